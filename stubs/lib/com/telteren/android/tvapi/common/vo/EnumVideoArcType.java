/* Stand-in for the TV platform SDK's tvapi value types (not available here): picture aspect ratio modes.
 * E_MAX counts the modes before it (TvExtraEnum sizes its overscan tables with it). */
package com.telteren.android.tvapi.common.vo;

public enum EnumVideoArcType {
    E_DEFAULT,
    E_16x9,
    E_4x3,
    E_AUTO,
    E_PANORAMA,
    E_JUST_SCAN,
    E_ZOOM1,
    E_ZOOM2,
    E_MAX,
}
