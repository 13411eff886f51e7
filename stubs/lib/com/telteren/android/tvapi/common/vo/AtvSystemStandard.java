/* Stand-in for the TV platform SDK's tvapi value types (not available here): analogue TV sound systems. */
package com.telteren.android.tvapi.common.vo;

public class AtvSystemStandard {

    public enum EnumAtvSystemStandard {
        E_BG,
        E_DK,
        E_I,
        E_L,
        E_M,
        E_AUTO,
    }
}
