/* Stand-in for the TV platform SDK's tvapi value types (not available here): cable TV regions of China; each
 * region keeps its own NIT (network information) frequencies in the TV device stand-in. */
package com.telteren.android.tvapi.dtv.dvb.dvbc.vo;

public enum EnumChinaDvbcRegion {
    E_OTHERS,
    E_BEIJING,
    E_SHANGHAI,
    E_TIANJIN,
    E_CHONGQING,
    E_GUANGDONG,
    E_JIANGSU,
    E_ZHEJIANG,
    E_SHANDONG,
    E_SICHUAN,
    E_HUBEI,
    E_HUNAN,
}
