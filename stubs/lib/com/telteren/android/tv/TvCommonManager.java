/* Stand-in for the TV platform SDK's TvCommonManager (not available here): switches the TV's
 * input source. The choice is kept by the TvDevice stand-in (the same value ITvExtra's
 * getTvInputSource answers) and shown by widget.TvView. */
package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.TvOsType;

public class TvCommonManager {

    private static TvCommonManager sInstance;

    private TvCommonManager() {
    }

    public static synchronized TvCommonManager getInstance() {
        if (sInstance == null) {
            sInstance = new TvCommonManager();
        }
        return sInstance;
    }

    public void setInputSource(TvOsType.EnumInputSource source) {
        TvManager.getInstance().getTvDevice().setInputSource(source.ordinal());
    }

    public TvOsType.EnumInputSource getCurrentInputSource() {
        return TvOsType.EnumInputSource.values()[TvManager.getInstance().getTvDevice().getTvInputSource()];
    }
}
