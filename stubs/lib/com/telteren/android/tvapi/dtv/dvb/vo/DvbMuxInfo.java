/* Stand-in for the TV platform SDK's tvapi value types (not available here): a DVB multiplex (the tuned
 * frequency and how it is modulated). */
package com.telteren.android.tvapi.dtv.dvb.vo;

import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;

public class DvbMuxInfo {
    /** kHz */
    public int frequency;
    /** kSymbols/s */
    public int symbolRate;
    public EnumCabConstelType modulation;
    public int networkId;

    public DvbMuxInfo(int frequency, int symbolRate, EnumCabConstelType modulation, int networkId) {
        this.frequency = frequency;
        this.symbolRate = symbolRate;
        this.modulation = modulation;
        this.networkId = networkId;
    }

    @Override
    public String toString() {
        return "DvbMuxInfo{" + frequency + "kHz, " + symbolRate + "kS/s, " + modulation + ", nid " + networkId + "}";
    }
}
