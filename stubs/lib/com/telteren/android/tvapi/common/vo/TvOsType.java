/* Stand-in for the TV platform SDK's tvapi value types (not available here): the platform's common enums.
 * Constants are sent to the TV device stand-in as ordinals, so their order is the numbering. */
package com.telteren.android.tvapi.common.vo;

public class TvOsType {

    /** Signal inputs of the TV; STORAGE is the box's own picture (apps, media), not a live input. */
    public enum EnumInputSource {
        E_INPUT_SOURCE_VGA,
        E_INPUT_SOURCE_ATV,
        E_INPUT_SOURCE_CVBS,
        E_INPUT_SOURCE_SVIDEO,
        E_INPUT_SOURCE_YPBPR,
        E_INPUT_SOURCE_SCART,
        E_INPUT_SOURCE_HDMI,
        E_INPUT_SOURCE_HDMI2,
        E_INPUT_SOURCE_HDMI3,
        E_INPUT_SOURCE_DTV,
        E_INPUT_SOURCE_STORAGE,
        E_INPUT_SOURCE_NONE,
    }

    /** Audio and subtitle languages. */
    public enum EnumLanguage {
        E_CHINESE,
        E_ENGLISH,
        E_FRENCH,
        E_GERMAN,
        E_SPANISH,
        E_ITALIAN,
        E_RUSSIAN,
        E_JAPANESE,
        E_KOREAN,
        E_ARABIC,
        E_UNKNOWN,
    }
}
