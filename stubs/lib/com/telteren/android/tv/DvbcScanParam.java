/* Stand-in for the TV platform SDK's DvbcScanParam (not available here): the cable scan
 * parameters last given to dvbcsetScanParam, as the TV device stand-in keeps them. */
package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;

public class DvbcScanParam {
    public short u16SymbolRate;
    public EnumCabConstelType QAM_Type;
    public int u32NITFrequency;
    public int u32EndFrequency;
    public short u16NetworkID;

    public DvbcScanParam(short symbolRate, EnumCabConstelType qamType, int nitFrequency, int endFrequency, short networkId) {
        this.u16SymbolRate = symbolRate;
        this.QAM_Type = qamType;
        this.u32NITFrequency = nitFrequency;
        this.u32EndFrequency = endFrequency;
        this.u16NetworkID = networkId;
    }

    @Override
    public String toString() {
        return "DvbcScanParam{" + u16SymbolRate + ", " + QAM_Type + ", nit " + u32NITFrequency + ", end "
                + u32EndFrequency + ", nid " + u16NetworkID + "}";
    }
}
