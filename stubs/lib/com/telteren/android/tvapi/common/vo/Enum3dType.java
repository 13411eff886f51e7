/* Stand-in for the TV platform SDK's tvapi value types (not available here): 3D picture formats. */
package com.telteren.android.tvapi.common.vo;

public enum Enum3dType {
    E_3DTYPE_OFF,
    E_3DTYPE_SIDE_BY_SIDE,
    E_3DTYPE_TOP_BOTTOM,
    E_3DTYPE_FRAME_PACKING,
    E_3DTYPE_LINE_ALTERNATIVE,
    E_3DTYPE_FRAME_ALTERNATIVE,
    E_3DTYPE_2D_TO_3D,
}
