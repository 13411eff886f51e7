package com.telteren.android.tvapi.common.vo;

/**
 * <dt><span class="strong">@Function</span></dt>
 * </dl>
 * The audio volume source type value.
 *
 */
public enum EnumAudioVolumeSourceType{

     /** Speaker Volume */
    E_VOL_SOURCE_SPEAKER_OUT,

     /**HP Volume */
    E_VOL_SOURCE_HP_OUT,

     /**Line out */
    E_VOL_SOURCE_LINE_OUT ,

    /** Scart1 Volume*/
    E_VOL_SOURCE_SCART1_OUT ,

     /**Scart2 Volume */
    E_VOL_SOURCE_SCART2_OUT ,

    /** S/PDIF out */
    E_VOL_SOURCE_SPDIF_OUT ,

     /**PCM Capture 1 out */
    E_VOL_SOURCE_PCM_CAPTURE1 ,

    /** PCM Capture 2 out */
    E_VOL_SOURCE_PCM_CAPTURE2 ,

    /** COMPENSATION */
    E_VOL_SOURCE_COMPENSATION

}
