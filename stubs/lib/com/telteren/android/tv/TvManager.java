/* Stand-in for the TV platform SDK's TvManager (not available here): hands out the TV service
 * interfaces. All of them are the one TvDevice stand-in of this process, so a value set through one
 * manager is seen by the others. */
package com.telteren.android.tv;

public class TvManager {

    private static TvManager sInstance;

    private final TvDevice device = new TvDevice();

    private TvManager() {
    }

    public static synchronized TvManager getInstance() {
        if (sInstance == null) {
            sInstance = new TvManager();
        }
        return sInstance;
    }

    /** The device itself, for the stand-in managers and for feeding it input (setVideoInfo). */
    public TvDevice getTvDevice() {
        return device;
    }

    public ITvExtra getTvExtra() {
        return device;
    }

    public ITvExtraAudio getTvExtraAudio() {
        return device;
    }

    public ITvExtraChannel getTvExtraChannel() {
        return device;
    }

    public ITvExtraDataBase getTvExtraDataBase() {
        return device;
    }

    public ITvExtraPicture getTvExtraPicture() {
        return device;
    }
}
