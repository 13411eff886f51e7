/*
 * Holds one shared handle to the platform picture manager and passes each window's resolution and
 * edge-shrink value to it. getInstance gives the single instance. Connect fetches the manager once
 * and keeps it, and setSurfaceResolutionMode refuses to run until that has succeeded.
 */
package com.galneren.xiaoitv.tvdisplayarea;

import android.util.Log;

import com.telteren.android.tv.TvPictureManager;

/**
 * Sets the output surface of each TV window through the platform's picture manager. Connect()
 * must come first; TvDispAreaUtil calls it before every setSurfaceResolutionMode.
 */
public class PictureSkin {

	private static final String TAG = "PictureSkin";
	private static PictureSkin mInstance = null;

	private TvPictureManager mTvPictureManager = null;

	private PictureSkin() {
	}

	/**
	 * Lazy creation is synchronized, so callers on several threads get the same instance and
	 * therefore share one manager handle.
	 */
	public static synchronized PictureSkin getInstance() {
		if (mInstance == null) {
			mInstance = new PictureSkin();
		}
		return mInstance;
	}

	/**
	 * Gets the platform picture manager; false when the platform has none.
	 */
	public boolean Connect() {
		// Repeated calls reuse the stored manager and fetch again only while it is null.
		if (mTvPictureManager == null) {
			mTvPictureManager = TvPictureManager.getInstance();
		}
		return mTvPictureManager != null;
	}

	/**
	 * Gives one window its resolution (width, height, horizontal start, interleave) and the packed
	 * reproduce value of its four edges. False when not connected.
	 */
	public boolean setSurfaceResolutionMode(int width, int height, int hstart, int interleave, int winId, int reproduce) {
		if (mTvPictureManager == null) {
			Log.w(TAG, "setSurfaceResolutionMode before Connect");
			return false;
		}
		// The reproduce value is logged in hex so its four edge bytes are readable: 0x0a0a0505
		// means top 10, bottom 10, left 5 and right 5.
		Log.d(TAG, "win " + winId + ": " + width + "x" + height + " hstart " + hstart + " interleave " + interleave
				+ " reproduce 0x" + Integer.toHexString(reproduce));
		// The result is the manager's own success flag.
		return mTvPictureManager.setSurfaceResolutionMode(width, height, hstart, interleave, winId, reproduce);
	}
}
