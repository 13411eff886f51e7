/*
 * Keeps one ReproduceRate, read from TvPictureManager when constructed, and pushes its edge rates
 * to the picture hardware. setReproduceRate(int) writes one value into all four edges, then the
 * private overload applies it to windows 1 to 4 in turn. Each apply packs the four edges into one
 * int, looks up the current mode's size and offset, connects PictureSkin, sets that window's
 * surface mode and stores the packed value back through SetReproduce.
 */
package com.galneren.xiaoitv.tvdisplayarea;

import com.telteren.android.tv.TvPictureManager;

public class TvDispAreaUtil {

	private PictureSkin mPictureSkin = PictureSkin.getInstance();
	private ReproduceRate mReproduceRate = null; // 当前的Reproduce参数
	private TvPictureManager mTvPictureManager = TvPictureManager.getInstance();

	public TvDispAreaUtil() {
		if (null == mReproduceRate) {
			mReproduceRate = new ReproduceRate(mTvPictureManager.GetReproduce());
		}
	}

	/**
	 * 将上下左右四个方向设为同一个值，并应用到窗口1-4
	 */
	public void setReproduceRate(int reproduce) {
		mReproduceRate._reduceRate.topRate = reproduce;
		mReproduceRate._reduceRate.bottomRate = reproduce;
		mReproduceRate._reduceRate.leftRate = reproduce;
		mReproduceRate._reduceRate.rightRate = reproduce;
		setReproduceRate(mReproduceRate, 1);
		setReproduceRate(mReproduceRate, 2);
		setReproduceRate(mReproduceRate, 3);
		setReproduceRate(mReproduceRate, 4);
	}

	/**
	 * Description: 将Reproduce参数应用到指定窗口 <br/>
	 *
	 * @param reproduceRate
	 * @param winID 窗口编号
	 */
	private void setReproduceRate(ReproduceRate reproduceRate, int winID) {
		ResolutionVO resVo = getResolutionInfo();
		// 上下左右四个值分别打包到一个int的四个字节中
		int reproduce = (reproduceRate._reduceRate.topRate << 24) + (reproduceRate._reduceRate.bottomRate << 16) + (reproduceRate._reduceRate.leftRate << 8)
				+ (reproduceRate._reduceRate.rightRate);

		//这里传入上下左右位移量
		mPictureSkin.Connect();
		// reproduce is top<<24 + bottom<<16 + left<<8 + right, so 5 on every edge gives
		// 0x05050505; each rate must stay within 0 to 255 or it carries into the neighbouring
		// byte. The interleave passed here comes from the rate object, not from resVo.
		mPictureSkin.setSurfaceResolutionMode(resVo.getWidth(), resVo.getHeight(), resVo.getHstart(), reproduceRate._reduceRate.interleave, winID, reproduce);
		mTvPictureManager.SetReproduce(reproduce);
	}

	// 获取当前分辨率
	private ResolutionVO getResolutionInfo() {
		int resolution = mTvPictureManager.GetResloution();
		// Unlisted codes fall back to 1920x1080 with offset 0xC0, the same as codes 12 and 13.
		if (resolution == 12) {
			return new ResolutionVO(1920, 1080, 0xC0, 0);
		} else if (resolution == 13) {
			return new ResolutionVO(1920, 1080, 0xC0, 0);
		} else if (resolution == 7) {
			return new ResolutionVO(1920, 1080, 0xC0, 1);
		} else if (resolution == 8) {
			return new ResolutionVO(1920, 1080, 0xC0, 1);
		} else if (resolution == 14) {
			return new ResolutionVO(3840, 2160, 0x157, 0);
		}
		else if (resolution == 21) {
			return new ResolutionVO(3840, 2160, 0x80, 0);
		} else if (resolution == 5) {
			return new ResolutionVO(1280, 720, 0x104, 0);
		} else if (resolution == 6) {
			return new ResolutionVO(1280, 720, 0x104, 0);
		} else if (resolution == 4) {
			return new ResolutionVO(720, 576, 0x84, 0);
		} else if (resolution == 2) {
			return new ResolutionVO(720, 576, 0x84, 1);
		} else if (resolution == 3) {
			return new ResolutionVO(720, 480, 0x7A, 0);
		} else if (resolution == 1) {
			return new ResolutionVO(720, 480, 0x7A, 1);
		} else {
			return new ResolutionVO(1920, 1080, 0xC0, 0);
		}

	}

	/**
	 * Returns the shared instance the setters mutate, so edits a caller makes to it, such as
	 * interleave, are used by the next apply.
	 */
	public ReproduceRate getReproduceRate() {
		if (null == mReproduceRate) {
			mReproduceRate = new ReproduceRate(mTvPictureManager.GetReproduce());
		}
		return mReproduceRate;
	}
}
