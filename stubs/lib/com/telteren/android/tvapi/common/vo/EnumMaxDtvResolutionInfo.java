/* Stand-in for the TV platform SDK's tvapi value types (not available here): digital TV video formats.
 * E_MAX counts the formats before it (TvExtraEnum sizes its DTV overscan table with it). */
package com.telteren.android.tvapi.common.vo;

public enum EnumMaxDtvResolutionInfo {
    E_DTV_480I_60,
    E_DTV_480P_60,
    E_DTV_576I_50,
    E_DTV_576P_50,
    E_DTV_720P_50,
    E_DTV_720P_60,
    E_DTV_1080I_50,
    E_DTV_1080I_60,
    E_DTV_1080P_50,
    E_DTV_1080P_60,
    E_DTV_2160P_50,
    E_DTV_2160P_60,
    E_MAX,
}
