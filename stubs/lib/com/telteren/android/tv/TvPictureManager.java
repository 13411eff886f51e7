/* Stand-in for the TV platform SDK's TvPictureManager (not available here): the display-area
 * ("reproduce") settings of the TV. A plain device: the packed reproduce value
 * (top<<24 | bottom<<16 | left<<8 | right) given to SetReproduce is kept and answered by
 * GetReproduce and getReproduceRate, and each window's surface mode given through
 * tvdisplayarea.PictureSkin is kept per window. GetResloution answers the output resolution code
 * (the codes TvDispAreaUtil reads: 1 480i, 3 480p, 2 576i, 4 576p, 5 720p, 7 1080i, 12 1080p,
 * 14 2160p): the one given to setResolution, else the one that fits the real screen size. */
package com.telteren.android.tv;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public class TvPictureManager {

    private static TvPictureManager sInstance;

    private int reproduce;
    private int resolution = -1;
    private final Map<Integer, int[]> surfaceModes = new HashMap<Integer, int[]>();

    private TvPictureManager() {
    }

    public static synchronized TvPictureManager getInstance() {
        if (sInstance == null) {
            sInstance = new TvPictureManager();
        }
        return sInstance;
    }

    public synchronized int GetReproduce() {
        return reproduce;
    }

    public synchronized void SetReproduce(int value) {
        reproduce = value;
    }

    /** The same packed reproduce value as GetReproduce. */
    public synchronized int getReproduceRate() {
        return reproduce;
    }

    public synchronized int GetResloution() {
        if (resolution >= 0) {
            return resolution;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int lines = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (lines >= 2160) return 14;
        if (lines >= 1080) return 12;
        if (lines >= 720) return 5;
        if (lines >= 576) return 4;
        return 3;
    }

    /** Stand-in input: the output resolution code the TV reports from now on. */
    public synchronized void setResolution(int code) {
        resolution = code;
    }

    /** Keeps the surface mode of one window: width, height, hstart, interleave, packed reproduce. */
    public synchronized boolean setSurfaceResolutionMode(int width, int height, int hstart, int interleave, int winId, int reproduce) {
        surfaceModes.put(winId, new int[]{width, height, hstart, interleave, reproduce});
        return true;
    }

    /** {width, height, hstart, interleave, packed reproduce} last kept for the window, or null. */
    public synchronized int[] getSurfaceResolutionMode(int winId) {
        int[] mode = surfaceModes.get(winId);
        return mode == null ? null : mode.clone();
    }
}
