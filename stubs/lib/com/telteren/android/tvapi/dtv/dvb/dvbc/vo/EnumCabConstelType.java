/* Stand-in for the TV platform SDK's tvapi value types (not available here): cable (DVB-C) modulations. */
package com.telteren.android.tvapi.dtv.dvb.dvbc.vo;

public enum EnumCabConstelType {
    E_CAB_QAM16,
    E_CAB_QAM32,
    E_CAB_QAM64,
    E_CAB_QAM128,
    E_CAB_QAM256,
    E_CAB_INVALID,
}
