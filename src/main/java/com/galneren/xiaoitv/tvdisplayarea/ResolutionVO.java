/*
 * Holds one display mode's width, height, horizontal start offset and interleave flag, all fixed
 * by the constructor; getters expose only width, height and hstart.
 */
package com.galneren.xiaoitv.tvdisplayarea;

public class ResolutionVO {
	private int width = 0;
	private int height = 0;
	private int hstart = 0;
	private int interleave = 0;

	private int orientation = 0;

	public ResolutionVO(int w, int h, int hs, int interleave) {
		width = w;
		height = h;
		hstart = hs;
		this.interleave = interleave;
	}

	private long value = 0;

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}
	
	public int getHstart() {
		return hstart;
	}
}
