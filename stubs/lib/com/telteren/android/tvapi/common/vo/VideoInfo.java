/* Stand-in for the TV platform SDK's tvapi value types (not available here): the format of the signal on the
 * current input. */
package com.telteren.android.tvapi.common.vo;

public class VideoInfo {
    public int hResolution;
    public int vResolution;
    public int frameRate;
    public boolean interlaced;

    public VideoInfo() {
    }

    public VideoInfo(int hResolution, int vResolution, int frameRate, boolean interlaced) {
        this.hResolution = hResolution;
        this.vResolution = vResolution;
        this.frameRate = frameRate;
        this.interlaced = interlaced;
    }

    @Override
    public String toString() {
        return hResolution + "x" + vResolution + (interlaced ? "i" : "p") + frameRate;
    }
}
