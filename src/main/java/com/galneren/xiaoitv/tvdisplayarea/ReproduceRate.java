/*
 * Splits a packed reproduce int into four edge rates, one byte each.
 */
package com.galneren.xiaoitv.tvdisplayarea;

/**
 * The display-area shrink of the four edges, unpacked from the picture manager's reproduce value
 * (top<<24 | bottom<<16 | left<<8 | right, one byte each). TvDispAreaUtil changes the rates in
 * place and packs them again.
 */
public class ReproduceRate {

	public static class ReduceRate {
		public int topRate = 0;
		public int bottomRate = 0;
		public int leftRate = 0;
		public int rightRate = 0;
		/**
		 * interleave is not filled from reproduce and stays 0 unless set by the caller.
		 */
		public int interleave = 0;
	}

	public ReduceRate _reduceRate = new ReduceRate();

	public ReproduceRate(int reproduce) {
		// The & 0xFF masks off sign extension: with a top byte of 0x80 or more, reproduce is
		// negative and >> 24 alone would give a negative rate. For example, 0x05030201 gives top
		// 5, bottom 3, left 2 and right 1.
		_reduceRate.topRate = (reproduce >> 24) & 0xFF;
		_reduceRate.bottomRate = (reproduce >> 16) & 0xFF;
		_reduceRate.leftRate = (reproduce >> 8) & 0xFF;
		_reduceRate.rightRate = reproduce & 0xFF;
	}
}
