/* Stand-in for the TV platform SDK's tvapi value types (not available here): what plays at power on. */
package com.telteren.android.tvapi.common.vo;

public enum EnumPowerOnMusicMode {
    E_POWERON_MUSIC_OFF,
    E_POWERON_MUSIC_DEFAULT,
    E_POWERON_MUSIC_USER,
}
