/* Stand-in for the TV platform SDK's tvapi value types (not available here): the flags a program (channel) can carry. */
package com.telteren.android.tvapi.common.vo;

public enum EnumProgramAttribute {
    E_DELETE,
    E_LOCK,
    E_SKIP,
    E_FAVORITE,
    E_HIDE,
}
