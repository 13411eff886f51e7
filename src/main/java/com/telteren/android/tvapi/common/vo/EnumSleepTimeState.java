package com.telteren.android.tvapi.common.vo;

/**
 * <dl>
 * <dt><span class="strong">@Function</span></dt>
 * </dl>
 * The Sleep timer type value.
 *
 */
public enum EnumSleepTimeState {

    /** Sleep timer off */
	E_OFF,

    /** Sleep timer  5 min */
	E_5MIN,

    /** Sleep timer  10 min */
	E_10MIN,

    /** Sleep timer  15 min */
	E_15MIN,

    /** Sleep timer  30 min */
	E_30MIN,

    /** Sleep timer  45 min */
	E_45MIN,

    /** Sleep timer  60 min */
	E_60MIN,

    /** Sleep timer  90 min */
	E_90MIN,

    /** Sleep timer  120 min */
	E_120MIN,

    /** Sleep timer  180 min */
	E_180MIN,

    /** Sleep timer  240 min */
	E_240MIN,

    /** Sleep timer  Total */
	E_TOTAL
}
