/*
 * Defines shared constants, enumerations and mutable value holders for television settings,
 * covering picture, sound, 3D, overscan, factory calibration, CI, CEC, location and subtitle data.
 * The short constants from 0 to 54 number setting tables, and T_MAX_IDX gives their count. Many
 * enums end in a *_NUM, *_MAX or *_COUNT constant whose ordinal equals the number of values listed
 * before it. Several holder classes use those ordinals to size arrays in their constructors and
 * fill every slot with a default object, so after construction any index below the sentinel's
 * ordinal is in range and non-null. Apart from constructors there are no methods and no shared
 * static state, and the only call-order need is that callers allocate the arrays T_MS_VIDEO leaves
 * unset before reading them.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.EnumMaxDtvResolutionInfo;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;
import com.telteren.android.tvapi.common.vo.TvOsType;

import java.lang.reflect.Array;

public class TvExtraEnum {
    /**
     * The table index constants run from 0 to 54 without gaps or repeats, so each names a distinct
     * slot in an array sized by T_MAX_IDX. They are shorts, so using one as an array index widens
     * it to int without any cast.
     */
    public static final short T_3DInfo_IDX = 0;
    public static final short T_3DSetting_IDX = 1;
    public static final short T_BlockSysSetting_IDX = 2;
    public static final short T_CECSetting_IDX = 3;
    public static final short T_CISetting_IDX = 4;
    public static final short T_DB_VERSION_IDX = 5;
    public static final short T_DvbtPresetting_IDX = 6;

    public static final short T_EpgTimer_IDX = 7;
    public static final short T_FavTypeName_IDX = 8;
    public static final short T_InputSource_Type_IDX = 9;

    public static final short T_IsdbSysSetting_IDX = 10;
    public static final short T_IsdbUserSetting_IDX = 11;
    public static final short T_MediumSetting_IDX = 12;
    public static final short T_MfcMode_IDX = 13;
    public static final short T_NRMode_IDX = 14;
    public static final short T_NitInfo_IDX = 15;
    public static final short T_Nit_TSInfo_IDX = 16;
    public static final short T_OADInfo_IDX = 17;
    public static final short T_OADInfo_UntDescriptor_IDX = 18;

    /**
     * Number 19 follows T_OADInfo_UntDescriptor_IDX at 18 and keeps the run unbroken; the
     * constant's spelling is used as written wherever it is referenced.
     */
    public static final short T_CISettineUpInfo_IDX = 19;
    public static final short T_PicMode_Setting_IDX = 20;
    public static final short T_PipSetting_IDX = 21;
    public static final short T_SoundMode_Setting_IDX = 22;
    public static final short T_SoundSetting_IDX = 23;
    public static final short T_SubtitleSetting_IDX = 24;
    public static final short T_SystemSetting_IDX = 25;
    public static final short T_ThreeDVideoMode_IDX = 26;
    public static final short T_TimeSetting_IDX = 27;
    public static final short T_USER_COLORTEMP_IDX = 28;
    public static final short T_USER_COLORTEMP_EX_IDX = 29;
    public static final short T_UserLocationSetting_IDX = 30;
    public static final short T_UserMMSetting_IDX = 31;
    public static final short T_UserOverScanMode_IDX = 32;
    public static final short T_UserPCModeSetting_IDX = 33;
    public static final short T_VideoSetting_IDX = 34;
    public static final short T_ThreeDVideoRouterSetting_IDX = 35;
    public static final short T_ADCAdjust_IDX = 36;
    public static final short T_FacrotyColorTemp_IDX = 37;
    public static final short T_FacrotyColorTempEx_IDX = 38;
    public static final short T_FactoryExtern_IDX = 39;
    public static final short T_NonStarndardAdjust_IDX = 40;
    public static final short T_SSCAdjust_IDX = 41;
    public static final short T_NonLinearAdjust_IDX = 42;
    public static final short T_OverscanAdjust_IDX = 43;
    public static final short T_PEQAdjust_IDX = 44;
    public static final short T_Factory_DB_VERSION_IDX = 45;
    public static final short T_HDMIOverscanSetting_IDX = 46;
    public static final short T_YPbPrOverscanSetting_IDX = 47;
    public static final short T_DTVOverscanSetting_IDX = 48;
    public static final short T_FactoryAudioSetting_IDX = 49;

    public static final short T_ATVOverscanSetting_IDX = 50;
    public static final short T_ATVDefaultPrograms_IDX = 51;
    public static final short T_DTVDefaultPrograms_IDX = 52;
    public static final short T_NonLinearAdjust3D_IDX = 53;
    public static final short T_FacrotyColorTempEx3D_IDX = 54;

    /**
     * Equals the count of the constants above (0 through 54 is 55 values), so it is a valid array
     * length and never a valid index itself. Adding a table means giving it 55 and raising this to
     * 56.
     */
    public static final short T_MAX_IDX = 55;

    /**
     * E_ROUTE_MAX is ordinal 3, equal to the three routes listed before it, so it can size a
     * per-route array.
     */
    public enum EN_ANTENNA_TYPE {
        E_ROUTE_DTMB, E_ROUTE_DVBC, E_ROUTE_DVBT, E_ROUTE_MAX,
    }
    /**
     * A two-state switch: E_MFC_OFF is ordinal 0 and E_MFC_ON is ordinal 1, so a boolean maps onto
     * it by ordinal.
     */
    public enum EnumMfcMode {
        E_MFC_OFF, E_MFC_ON
    }

    /**
     * The trailing numbers in the comments are ordinals, which come from declaration order alone.
     * Inserting a constant shifts every later value, including the unnumbered
     * MSRV_DTV_SS_CI_PLUS_AUTHENTICATION at 2.
     */
    public enum EnumScreenMode {
        MSRV_DTV_SS_INVALID_SERVICE, // 0
        MSRV_DTV_SS_NO_CI_MODULE, // 1
        MSRV_DTV_SS_CI_PLUS_AUTHENTICATION,
        MSRV_DTV_SS_SCRAMBLED_PROGRAM, // 3

        MSRV_DTV_SS_CH_BLOCK, // 4
        MSRV_DTV_SS_PARENTAL_BLOCK, // 5
        MSRV_DTV_SS_AUDIO_ONLY, // 6
        MSRV_DTV_SS_DATA_ONLY, // 7

        MSRV_DTV_SS_COMMON_VIDEO, // 8

        MSRV_DTV_SS_UNSUPPORTED_FORMAT, // 9

        MSRV_DTV_SS_INVALID_PMT, // 10 Invalid PMT

        /**
         * Ordinal 11 and past the last real state, so it can serve as a count of screen states.
         */
        MSRV_DTV_SS_MAX,
    }

    /**
     * Has no count sentinel. E_TS_NONE at ordinal 0 sets the idle state apart from the four ATV
     * states (1 to 4) and the four DTV states (5 to 8).
     */
    public enum TV_TS_STATUS {
        E_TS_NONE,
        E_TS_ATV_MANU_TUNING_LEFT,
        E_TS_ATV_MANU_TUNING_RIGHT,
        E_TS_ATV_AUTO_TUNING,
        E_TS_ATV_SCAN_PAUSING,
        E_TS_DTV_MANU_TUNING,
        E_TS_DTV_AUTO_TUNING,
        E_TS_DTV_FULL_TUNING,
        E_TS_DTV_SCAN_PAUSING,
    }

    /**
     * Five sync states ordered 0 to 4. E_SIGNALPROC_NOSYNC is the 0 value, so a zero read back by
     * ordinal means no sync.
     */
    public enum EnumSignalProgSyncStatus {
        E_SIGNALPROC_NOSYNC,
        E_SIGNALPROC_STABLE_SUPPORT_MODE,
        E_SIGNALPROC_STABLE_UN_SUPPORT_MODE,
        E_SIGNALPROC_UNSTABLE,
        E_SIGNALPROC_AUTO_ADJUST,
    }

    /**
     * A plain holder for one video format. The constructor copies its four arguments without
     * checks, so enScanType may be null if a caller passes null.
     */
    public static class ST_VIDEO_INFO {
        public short s16HResolution;
        public short s16VResolution;
        public short s16FrameRate;
        public EN_SCAN_TYPE enScanType;

        public ST_VIDEO_INFO(short s16HResolution, short s16VResolution, short s16FrameRate, EN_SCAN_TYPE enScanType) {
            this.s16HResolution = s16HResolution;
            this.s16VResolution = s16VResolution;
            this.s16FrameRate = s16FrameRate;
            this.enScanType = enScanType;
        }
    }

    /**
     * E_PROGRESSIVE is ordinal 0 and E_INTERLACED is ordinal 1; code that stores the scan type as
     * a number depends on this order.
     */
    public enum EN_SCAN_TYPE {
        E_PROGRESSIVE,
        E_INTERLACED,
    }

    /**
     * The inline numbers mark ordinals; values without a comment still take the next ordinal.
     * E_3D_INPUT_NORMAL_2D_HW is 17, which makes E_3D_INPUT_TYPE_NUM 18, the number of input
     * layouts.
     */
    public enum EN_3D_INPUT_TYPE {
        E_3D_INPUT_FRAME_PACKING, // 0
        E_3D_INPUT_FIELD_ALTERNATIVE,
        E_3D_INPUT_LINE_ALTERNATIVE,
        E_3D_INPUT_SIDE_BY_SIDE_FULL, // 3

        E_3D_INPUT_L_DEPTH, // 4
        E_3D_INPUT_L_DEPTH_GRAPHICS_GRAPHICS_DEPTH,
        E_3D_INPUT_TOP_BOTTOM,
        E_3D_INPUT_SIDE_BY_SIDE_HALF, // 7

        E_3D_INPUT_CHECK_BORAD, // 8
        E_3D_INPUT_MODE_USER,
        E_3D_INPUT_FRAME_ALTERNATIVE,
        E_3D_INPUT_SIDE_BY_SIDE_HALF_INTERLACE, // 11

        E_3D_INPUT_FRAME_PACKING_OPT, // 12
        E_3D_INPUT_TOP_BOTTOM_OPT, // 13
        E_3D_INPUT_NORMAL_2D, // 14 common 2D
        E_3D_INPUT_NORMAL_2D_INTERLACE, //15 common 2D  interlace
        E_3D_INPUT_NORMAL_2D_INTERLACE_PTP, //16 common 2D  interlace  PTP
        E_3D_INPUT_NORMAL_2D_HW, // HW common 2D

        /**
         * Ordinal 18, used as a count and not as a real input type.
         */
        E_3D_INPUT_TYPE_NUM
    }

    /**
     * Has no count sentinel, so code that needs the number of modes has to use values().length,
     * which is 3.
     */
    public enum MAPI_VIDEO_3D_ARC_Type {
        E_3D_AR_FULL, // No matter what the input image size and format,
        // force it to be display to ful screen
        E_3D_AR_AUTO, // Auto detect input format and fill into center view,
        // then set the corresponding ratio.
        E_3D_AR_CENTER, // No matter what the input image size and format,
        // force it to be display to center with none scale
    }

    /**
     * E_3D_OUTPUT_MODE_NONE at ordinal 0 means no 3D output. E_3D_OUTPUT_LINE_ALTERNATIVE_HW is 8,
     * so E_3D_OUTPUT_TYPE_NUM is 9.
     */
    public enum EN_3D_OUTPUT_TYPE {
        E_3D_OUTPUT_MODE_NONE,
        E_3D_OUTPUT_LINE_ALTERNATIVE,
        E_3D_OUTPUT_TOP_BOTTOM,
        E_3D_OUTPUT_SIDE_BY_SIDE_HALF, // 3
        E_3D_OUTPUT_FRAME_ALTERNATIVE, // 4
        E_3D_OUTPUT_FRAME_L,
        E_3D_OUTPUT_FRAME_R,
        E_3D_OUTPUT_FRAME_ALTERNATIVE_NOFRC, // 7

        E_3D_OUTPUT_LINE_ALTERNATIVE_HW, // 8
        E_3D_OUTPUT_TYPE_NUM,
    }

    /**
     * The fields have package access and no getters, so only code in com.telteren.android.tv can
     * read them after construction. The constructor stores all three values as given.
     */
    public static class ST_MAPI_3D_INFO {
        boolean bEnable3D;
        EN_3D_INPUT_TYPE enInput3DMode;
        EN_3D_OUTPUT_TYPE enOutput3DMode;

        public ST_MAPI_3D_INFO(boolean bEnable3D, EN_3D_INPUT_TYPE enInput3DMode,
                EN_3D_OUTPUT_TYPE enOutput3DMode) {
            this.bEnable3D = bEnable3D;
            this.enInput3DMode = enInput3DMode;
            this.enOutput3DMode = enOutput3DMode;
        }
    }

    /**
     * Each country's ordinal is its position in the list. E_URUGUAY is 38 and the unnumbered
     * entries go on from E_PERU at 39 to E_OTHERS at 57, so E_COUNTRY_NUM is 58.
     */
    public enum MEMBER_COUNTRY {
        E_AUSTRALIA,
        E_AUSTRIA, // 1
        E_BELGIUM, // 2
        E_BULGARIA, // 3
        E_CROATIA, // 4
        E_CZECH, // 5
        E_DENMARK, // 6
        E_FINLAND, // 7
        E_FRANCE, // 8
        E_GERMANY, // 9
        E_GREECE, // 10
        E_HUNGARY, // 11
        E_ITALY, // 12
        E_LUXEMBOURG, // 13
        E_NETHERLANDS, // 14
        E_NORWAY, // 15
        E_POLAND, // 16
        E_PORTUGAL, // 17
        E_RUMANIA, // 18
        E_RUSSIA, // 19
        E_SERBIA, // 20
        E_SLOVENIA, // 21
        E_SPAIN, // 22
        E_SWEDEN, // 23
        E_SWITZERLAND, // 24
        E_UK, // 25
        E_NEWZEALAND, // 26
        E_ARAB, // 27
        E_ESTONIA, // 28
        E_HEBREW, // 29
        E_LATVIA, // 30
        E_SLOVAKIA, // 31
        E_TURKEY, // 32
        E_IRELAND, // 33
        E_JAPAN, // 34
        E_PHILIPPINES, // 35
        E_THAILAND, // 36
        E_MALDIVES, // 37
        E_URUGUAY, // 38
        E_PERU,
        E_ARGENTINA,
        E_CHILE,
        E_VENEZUELA,
        E_ECUADOR,
        E_COSTARICA,
        E_PARAGUAY,
        E_BOLIVIA,
        E_BELIZE,
        E_NICARAGUA,
        E_GUATEMALA,
        E_CHINA,
        E_TAIWAN,
        E_BRAZIL,
        E_CANADA,
        E_MEXICO,
        E_US,
        E_SOUTHKOREA,
        E_OTHERS,
        E_COUNTRY_NUM,
    };

    /**
     * E_SERVICETYPE_INVALID is the final constant at ordinal 5, but it is a value and not a count,
     * so a per-type array built from it would leave out INVALID itself.
     */
    public enum MEMBER_SERVICETYPE {
        E_SERVICETYPE_ATV, // 0
        E_SERVICETYPE_DTV,
        E_SERVICETYPE_RADIO,
        E_SERVICETYPE_DATA,
        E_SERVICETYPE_UNITED_TV,
        E_SERVICETYPE_INVALID
    };

    /**
     * Scan scope selector: ATV only, DTV only, or both, in ordinals 0, 1 and 2.
     */
    public enum EN_TUNING_SCAN_TYPE {
        E_SCAN_ATV,
        E_SCAN_DTV,
        E_SCAN_ALL,
    };

    /**
     * The event codes are ordinals, as the inline numbers show, from EV_DTV_CHANNELNAME_READY at 0
     * to EV_HBBTV_UI_EVENT at 44. A new event must be appended at the end or every numbered
     * comment after it stops matching.
     */
    public enum EnumDeskEvent {
        EV_DTV_CHANNELNAME_READY,
        EV_ATV_AUTO_TUNING_SCAN_INFO,
        EV_ATV_MANUAL_TUNING_SCAN_INFO,
        EV_DTV_AUTO_TUNING_SCAN_INFO,
        EV_DTV_PROGRAM_INFO_READY,
        EV_SIGNAL_LOCK, //5
        EV_SIGNAL_UNLOCK,
        EV_POPUP_DIALOG,
        EV_SCREEN_SAVER_MODE,
        EV_CI_LOAD_CREDENTIAL_FAIL,
        EV_EPGTIMER_SIMULCAST, //10
        EV_HBBTV_STATUS_MODE,
        EV_MHEG5_STATUS_MODE,
        EV_MHEG5_RETURN_KEY,
        EV_OAD_HANDLER,
        EV_OAD_DOWNLOAD, //15
        EV_PVR_NOTIFY_PLAYBACK_TIME, // 16
        EV_PVR_NOTIFY_PLAYBACK_SPEED_CHANGE, // 17
        EV_PVR_NOTIFY_RECORD_TIME, // 18
        EV_PVR_NOTIFY_RECORD_SIZE, // 19
        EV_PVR_NOTIFY_RECORD_STOP, // 20
        EV_PVR_NOTIFY_PLAYBACK_STOP, // 21
        EV_PVR_NOTIFY_PLAYBACK_BEGIN, // 22
        EV_PVR_NOTIFY_TIMESHIFT_OVERWRITES_BEFORE, // 23
        EV_PVR_NOTIFY_TIMESHIFT_OVERWRITES_AFTER, // 24
        EV_PVR_NOTIFY_OVER_RUN, // 25
        EV_PVR_NOTIFY_USB_REMOVED, // 26
        EV_PVR_NOTIFY_CI_PLUS_PROTECTION, // 27
        EV_PVR_NOTIFY_PARENTAL_CONTROL, // 28
        EV_PVR_NOTIFY_ALWAYS_TIMESHIFT_PROGRAM_READY, // 29
        EV_PVR_NOTIFY_ALWAYS_TIMESHIFT_PROGRAM_NOTREADY, // 30
        EV_PVR_NOTIFY_CI_PLUS_RETENTION_LIMIT_UPDATE,
        EV_DTV_AUTO_UPDATE_SCAN,
        EV_TS_CHANGE,
        EV_POPUP_SCAN_DIALOGE_LOSS_SIGNAL,
        EV_POPUP_SCAN_DIALOGE_NEW_MULTIPLEX,
        EV_POPUP_SCAN_DIALOGE_FREQUENCY_CHANGE,
        EV_RCT_PRESENCE, // 37
        EV_CHANGE_TTX_STATUS, // 38
        EV_DTV_PRI_COMPONENT_MISSING, // 39
        EV_AUDIO_MODE_CHANGE, // 40

        EV_MHEG5_EVENT_HANDLER,
        EV_OAD_TIMEOUT, // 42
        EV_GINGA_STATUS_MODE, // 43
        EV_HBBTV_UI_EVENT
    }

    /**
     * Factory video-decoder tuning values with no constructor, so every field starts at 0 until a
     * caller fills it. Each name is kept as written.
     */
    public static class MS_Factory_NS_VD_SET {
        public short u8AFEC_D4;
        public short u8AFEC_D8_Bit3210;
        public short u8AFEC_D5_Bit2;
        public short u8AFEC_D7_LOW_BOUND;
        public short u8AFEC_D7_HIGH_BOUND;
        public short u8AFEC_D9_Bit0;
        public short u8AFEC_A0;
        public short u8AFEC_A1;
        public short u8AFEC_66_Bit76;
        public short u8AFEC_6E_Bit7654;
        public short u8AFEC_6E_Bit3210;
        public short u8AFEC_43;
        public short u8AFEC_44;
        public short u8AFEC_CB;
    }

    /**
     * Factory tuning parameters, some as int and some as short. The explicit constructor sets each
     * field; only VifAgcRefNegative gets a non-default value.
     */
    public static class MS_Factory_NS_VIF_SET {
        public short VifTop;
        public int VifVgaMaximum;
        public int GainDistributionThr;
        public short VifAgcVgaBase;
        public short ChinaDescramblerBox;
        public short VifCrKp1;
        public short VifCrKi1;
        public short VifCrKp2;
        public short VifCrKi2;
        public short VifCrKp;
        public short VifCrKi;
        public int VifCrLockThr;
        public int VifCrThr;
        public boolean VifCrKpKiAdjust;
        public short VifDelayReduce;
        public boolean VifOverModulation;
        public int VifClampgainClampOvNegative;
        public int VifClampgainGainOvNegative;
        public short VifACIAGCREF;
        public short VifAgcRefNegative;
        public boolean VifAsiaSignalOption;
        public short VifVersion;

        /**
         * The zero and false assignments repeat Java's field defaults and change nothing. The one
         * line that sets real state is the 0x60 for VifAgcRefNegative.
         */
        public MS_Factory_NS_VIF_SET() {
            VifTop = 0;
            VifVgaMaximum = 0;
            GainDistributionThr = 0;
            VifAgcVgaBase = 0;
            ChinaDescramblerBox = 0;
            VifCrKp1 = 0;
            VifCrKi1 = 0;
            VifCrKp2 = 0;
            VifCrKi2 = 0;
            VifCrKp = 0;
            VifCrKi = 0;
            VifCrLockThr = 0;
            VifCrThr = 0;
            VifCrKpKiAdjust = false;
            VifDelayReduce = 0;
            VifOverModulation = false;
            VifClampgainClampOvNegative = 0;
            VifClampgainGainOvNegative = 0;
            VifACIAGCREF = 0;
            // 0x60 is 96 in decimal and fits in a short, so the int literal is accepted here
            // without a cast.
            VifAgcRefNegative = 0x60;
            VifAsiaSignalOption = false;
            VifVersion = 0;
        }
    }

    /**
     * The checksum starts at 0 because the constructor never assigns it. The grid holds one window
     * entry per HDMI timing and aspect-ratio type.
     */
    public static class MS_FACTORY_HDMI_OVERSCAN_SETTING {
        public int u16CheckSum;
        public ST_MAPI_VIDEO_WINDOW_INFO[][] stVideoWinInfo;

        public MS_FACTORY_HDMI_OVERSCAN_SETTING() {
            // The row count is E_HDMI_MAX's ordinal, 46, one row per HDMI timing. The column count
            // is EnumVideoArcType.E_MAX's ordinal.
            stVideoWinInfo = new ST_MAPI_VIDEO_WINDOW_INFO[MAX_HDMI_Resolution_Info.E_HDMI_MAX.ordinal()][EnumVideoArcType.E_MAX.ordinal()];
            for(int i=0; i<MAX_HDMI_Resolution_Info.E_HDMI_MAX.ordinal(); i++) {
                for(int j=0; j<EnumVideoArcType.E_MAX.ordinal(); j++) {
                    // Each cell gets its own object, so callers can change one cell's fields
                    // without affecting the others. No slot is null after construction.
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    }

    /**
     * Same layout as the HDMI overscan setting, with rows keyed by YPbPr timing in place of HDMI
     * timing.
     */
    public static class MS_FACTORY_YPbPr_OVERSCAN_SETTING {
        public int u16CheckSum;
        public ST_MAPI_VIDEO_WINDOW_INFO[][] stVideoWinInfo;

        public MS_FACTORY_YPbPr_OVERSCAN_SETTING() {
            // E_YPbPr_MAX has ordinal 13, so there are 13 rows. For example,
            // E_YPbPr1080p_25.ordinal() is 12 and picks the last row.
            stVideoWinInfo = new ST_MAPI_VIDEO_WINDOW_INFO[MAX_YPbPr_Resolution_Info.E_YPbPr_MAX.ordinal()][EnumVideoArcType.E_MAX.ordinal()];
            for(int i=0; i<MAX_YPbPr_Resolution_Info.E_YPbPr_MAX.ordinal(); i++) {
                for(int j=0; j<EnumVideoArcType.E_MAX.ordinal(); j++) {
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    }

    /**
     * Same layout as the other overscan settings, with one row per DTV resolution entry in
     * EnumMaxDtvResolutionInfo.
     */
    public static class MS_FACTORY_DTV_OVERSCAN_SETTING {
        public int u16CheckSum;
        public ST_MAPI_VIDEO_WINDOW_INFO[][] stVideoWinInfo;

        public MS_FACTORY_DTV_OVERSCAN_SETTING() {
            // Both dimensions come from the ordinals of E_MAX constants in the vo package, so the
            // grid's size follows those enums.
            stVideoWinInfo = new ST_MAPI_VIDEO_WINDOW_INFO[EnumMaxDtvResolutionInfo.E_MAX.ordinal()][EnumVideoArcType.E_MAX.ordinal()];
            for(int i=0; i<EnumMaxDtvResolutionInfo.E_MAX.ordinal(); i++) {
                for(int j=0; j<EnumVideoArcType.E_MAX.ordinal(); j++) {
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    }

    /**
     * Overscan grid keyed by analog video signal type and aspect-ratio type.
     */
    public static class MS_FACTORY_VD_OVERSCAN_SETTING {
        public int u16CheckSum;
        public ST_MAPI_VIDEO_WINDOW_INFO[][] stVideoWinInfo;

        public MS_FACTORY_VD_OVERSCAN_SETTING() {
            // SIG_NUMS has ordinal 6, giving six rows for SIG_NTSC through SIG_PAL_NC. SIG_NONE
            // comes after it at ordinal 7, past the last row, so it cannot index this grid.
            stVideoWinInfo = new ST_MAPI_VIDEO_WINDOW_INFO[EN_VD_SIGNALTYPE.SIG_NUMS.ordinal()][EnumVideoArcType.E_MAX.ordinal()];
            for(int i=0; i<EN_VD_SIGNALTYPE.SIG_NUMS.ordinal(); i++) {
                for(int j=0; j<EnumVideoArcType.E_MAX.ordinal(); j++) {
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    }

    /**
     * Unlike most enums here, a value follows the count sentinel. SIG_NONE lies outside the 0 to 5
     * range used for arrays.
     */
    public enum EN_VD_SIGNALTYPE {
        SIG_NTSC, SIG_PAL, SIG_SECAM, SIG_NTSC_443,
        SIG_PAL_M, SIG_PAL_NC,
        SIG_NUMS, SIG_NONE,
    }

    //For Ypbpr resolution infos define
    public enum MAX_YPbPr_Resolution_Info {
        E_YPbPr480i_60,
        E_YPbPr480p_60,
        E_YPbPr576i_50,
        E_YPbPr576p_50,
        E_YPbPr720p_60,
        E_YPbPr720p_50,
        E_YPbPr1080i_60,
        E_YPbPr1080i_50,
        E_YPbPr1080p_60,
        E_YPbPr1080p_50,
        E_YPbPr1080p_30,
        E_YPbPr1080p_24,
        E_YPbPr1080p_25,
        E_YPbPr_MAX,
    };

    //For Hdmi resolution infos define
    public enum MAX_HDMI_Resolution_Info {
        /**
         * E_HDMI480i_60 is ordinal 0. The numbered comments continue from 12 to 45, and the
         * PC-mode timings fill ordinals 16 to 43.
         */
        E_HDMI480i_60,
        E_HDMI480p_60,
        E_HDMI576i_50,
        E_HDMI576p_50,
        E_HDMI720p_60,
        E_HDMI720p_50,
        E_HDMI1080i_60,
        E_HDMI1080i_50,
        E_HDMI1080p_60,
        E_HDMI1080p_50,
        E_HDMI1080p_30,
        E_HDMI1080p_24,
        E_HDMI1440x480i_60,   //12
        E_HDMI1440x480p_60,   //13
        E_HDMI1440x576i_50,   //14
        E_HDMI1440x576p_50,   //15
        E_HDMI_PC_640_480_60,         //16 //PC mode
        E_HDMI_PC_640_480_72,         //17
        E_HDMI_PC_640_480_75,         //18
        E_HDMI_PC_640_480_85,         //19
        E_HDMI_PC_720_400_60,         //20
        E_HDMI_PC_800_600_56,         //21
        E_HDMI_PC_800_600_60,         //22
        E_HDMI_PC_800_600_72,         //23
        E_HDMI_PC_800_600_75,         //24
        E_HDMI_PC_800_600_85,         //25
        E_HDMI_PC_1024_768_50,        //26
        E_HDMI_PC_1024_768_60,        //27
        E_HDMI_PC_1024_768_70,        //28
        E_HDMI_PC_1024_768_75,        //29
        E_HDMI_PC_1024_768_85,        //30
        E_HDMI_PC_1152_864_70,        //31
        E_HDMI_PC_1152_864_75,        //32
        E_HDMI_PC_1152_864_85,        //33
        E_HDMI_PC_1280_960_60,        //34
        E_HDMI_PC_1280_960_75,        //35
        E_HDMI_PC_1280_960_85,        //36
        E_HDMI_PC_1280_800_60,        //37
        E_HDMI_PC_1280_768_60,        //38
        E_HDMI_PC_1280_1024_60,       //39
        E_HDMI_PC_1280_1024_75,       //40
        E_HDMI_PC_1280_1024_85,       //41
        E_HDMI_PC_1360_768_60,        //42
        E_HDMI_PC_1366_768_60,        //43
        E_HDMI2160p_24,        //44
        E_HDMI2160p_30,        //45
        /**
         * Ordinal 46, which sizes the HDMI overscan grid's rows.
         */
        E_HDMI_MAX,
    };

    /**
     * Default window for every overscan grid cell: capture starts at 0, and each of the four crop
     * fields starts at 50.
     */
    public static class ST_MAPI_VIDEO_WINDOW_INFO {
        public int u16H_CapStart = 0;
        public int u16V_CapStart = 0;

        /**
         * Each of the four crop fields starts at the same value of 50, so a new cell is symmetric
         * until a caller changes it.
         */
        public short u8HCrop_Left = 50;
        public short u8HCrop_Right = 50;
        public short u8VCrop_Up = 50;
        public short u8VCrop_Down = 50;
    }

    /**
     * Spread-spectrum settings. Both enable flags start false, and six span and step fields start
     * at 0x80 (128).
     */
    public static class MS_FACTORY_SSC_SET {
        public boolean Lvds_SscEnable = false;
        public boolean Miu_SscEnable = false;
        public int Lvds_SscSpan = 0x80;
        public int Lvds_SscStep = 0x80;
        public int Miu0_SscSpan = 0x80;
        public int Miu0_SscStep = 0x80;
        public int Miu1_SscSpan = 0x80;
        public int Miu1_SscStep = 0x80;
        /**
         * These two have no initializer, so they start at 0, unlike the other span and step
         * fields, which start at 128.
         */
        public int Miu2_SscSpan;
        public int Miu2_SscStep;
    }

    /**
     * A PEQ table with a checksum that the constructor leaves at 0.
     */
    public static class ST_FACTORY_PEQ_SETTING {
        public int u16CheckSum;
        public AUDIO_PEQ_PARAM[] stPEQParam;

        public ST_FACTORY_PEQ_SETTING() {
            // The band count is a fixed local 3, not taken from any enum, so the array length
            // stays at 3 even if the band definitions change.
            int PEQBandNum = 3;
            stPEQParam = new AUDIO_PEQ_PARAM[PEQBandNum];
            for(int i=0; i<PEQBandNum; i++) {
                // All three elements start with the same field values, including Band 3, so the
                // bands are told apart only by array position until a caller writes them.
                stPEQParam[i] = new AUDIO_PEQ_PARAM();
            }
        }
    }

    /**
     * The defaults are Band 3, Gain 120, Foh 80, Fol 45 and QValue 80. Every new instance starts
     * with exactly these.
     */
    public static class AUDIO_PEQ_PARAM {
        public int Band = 3;
        public int Gain = 120;
        public int Foh = 80;
        public int Fol = 45;
        public int QValue = 80;
    }

    /**
     * Ordinal order matters: each value's ordinal picks its entry in MS_NLA_SETTING's point array,
     * from volume at 0 to hue at 5.
     */
    public enum MS_NLA_SET_INDEX {
        EN_NLA_VOLUME, // Nonlinear -- VOLUME
        EN_NLA_BRIGHTNESS, // Nonlinear -- BRIGHTNESS
        EN_NLA_CONTRAST, // Nonlinear -- CONTRAST
        EN_NLA_SATURATION, // Nonlinear -- SATURATION
        EN_NLA_SHARPNESS, // Nonlinear -- SHARPNESS
        EN_NLA_HUE, // Nonlinear -- HUE

        /**
         * Ordinal 6, the length of the nonlinear point array.
         */
        EN_NLA_NUMS,
    }

    /**
     * Five control points, all starting at 128, so a new curve is flat at that value across every
     * point.
     */
    public static class MS_NLA_POINT {
        public short u8OSD_V0 = 128;
        public short u8OSD_V25 = 128;
        public short u8OSD_V50 = 128;
        public short u8OSD_V75 = 128;
        public short u8OSD_V100 = 128;
    }

    /**
     * Holds one curve per MS_NLA_SET_INDEX value, plus a selected index. The checksum starts at 0.
     */
    public static class MS_NLA_SETTING {
        public int u16CheckSum;
        public MS_NLA_POINT[] stNLASetting;
        public MS_NLA_SET_INDEX msNlaSetIndex;

        public MS_NLA_SETTING () {
            // Six curves are allocated, one for each index from EN_NLA_VOLUME to EN_NLA_HUE, and
            // none of them is null.
            stNLASetting = new MS_NLA_POINT[MS_NLA_SET_INDEX.EN_NLA_NUMS.ordinal()];
            for(int i=0; i<MS_NLA_SET_INDEX.EN_NLA_NUMS.ordinal(); i++) {
                stNLASetting[i] = new MS_NLA_POINT();
            }
            // The selected index starts at the first curve, volume.
            msNlaSetIndex = MS_NLA_SET_INDEX.EN_NLA_VOLUME;
        }
    }

    /**
     * E_FACTORY_COMMAND_NUM is ordinal 4 and counts the four commands before it.
     */
    public enum EN_SYSTEM_FACTORY_DB_COMMAND {
        E_FACTORY_COLOR_TEMP_SET,
        E_FACTORY_VIDEO_ADC_SET,
        E_FACTORY_RESTORE_DEFAULT,
        E_USER_RESTORE_DEFAULT, // back to default
        E_FACTORY_COMMAND_NUM
    }

    /**
     * CI factory settings. enCredentialMode and bPerformanceMonitor keep their Java defaults of 0
     * and false.
     */
    public static class ST_FACTORY_CI_SETTING {
        public short enCredentialMode;
        public boolean bPerformanceMonitor;
        public int u16CheckSum;
        public short[] u8CIFunctionDebugLevel;

        public ST_FACTORY_CI_SETTING() {
            // EN_CI_FUNCTION_DEBUG_COUNT has ordinal 17, so there are 17 debug levels, including
            // one for EN_CI_FUNCTION_DEFAULT at 16.
            u8CIFunctionDebugLevel = new short[EN_CI_FUNCTION.EN_CI_FUNCTION_DEBUG_COUNT.ordinal()];
            for(int i=0; i<EN_CI_FUNCTION.EN_CI_FUNCTION_DEBUG_COUNT.ordinal(); i++) {
                // 0x80 is an int constant that fits in a short, so it is assigned to the short
                // element without a cast. Every level starts at 128.
                u8CIFunctionDebugLevel[i] = 0x80;
            }
        }
    }

    /**
     * Each function's ordinal is its slot in the debug level array; EN_CI_FUNCTION_AUTH is 15 and
     * EN_CI_FUNCTION_DEFAULT is 16.
     */
    public enum EN_CI_FUNCTION {
        EN_CI_FUNCTION_RM,
        EN_CI_FUNCTION_APPINFO,
        EN_CI_FUNCTION_CAS,
        EN_CI_FUNCTION_HC,
        EN_CI_FUNCTION_DT,
        EN_CI_FUNCTION_MMI,
        EN_CI_FUNCTION_LSC,
        EN_CI_FUNCTION_CC,
        EN_CI_FUNCTION_HLC,
        EN_CI_FUNCTION_CU,
        EN_CI_FUNCTION_OP,
        EN_CI_FUNCTION_SAS,
        EN_CI_FUNCTION_APPMMI,
        EN_CI_FUNCTION_PMT,
        EN_CI_FUNCTION_HSS,
        EN_CI_FUNCTION_AUTH, // CI plus authentication protocol
        EN_CI_FUNCTION_DEFAULT, // end of ci functions
        EN_CI_FUNCTION_DEBUG_COUNT
    }

    /**
     * PICTURE_NUMS is ordinal 7, counting the seven picture modes from PICTURE_DYNAMIC to
     * PICTURE_SPORTS.
     */
    public enum EN_MS_PICTURE {
        PICTURE_DYNAMIC,
        PICTURE_NORMAL,
        PICTURE_SOFT,
        PICTURE_USER,
        PICTURE_VIVID,
        PICTURE_NATURAL,
        PICTURE_SPORTS,
        PICTURE_NUMS,
    };

    /**
     * E_INPUT_SOURCE_NUM has ordinal 9 and sizes the source dimension of T_MS_COLOR_TEMPEX.
     * E_INPUT_SOURCE_NONE comes after it at 10, so it is not a valid column there.
     */
    public enum EN_MS_COLOR_TEMP_INPUT_SOURCE {
        E_INPUT_SOURCE_VGA,
        E_INPUT_SOURCE_ATV,
        E_INPUT_SOURCE_CVBS,
        E_INPUT_SOURCE_SVIDEO,
        E_INPUT_SOURCE_YPBPR,
        E_INPUT_SOURCE_SCART,
        E_INPUT_SOURCE_HDMI,
        E_INPUT_SOURCE_DTV,
        E_INPUT_SOURCE_OTHERS,
        E_INPUT_SOURCE_NUM,
        E_INPUT_SOURCE_NONE,
    }

    /**
     * MS_COLOR_TEMP_NUM has ordinal 5 and sets how many color-temperature entries T_MS_COLOR_TEMP
     * and T_MS_COLOR_TEMPEX allocate, including both user presets.
     */
    public enum EN_MS_COLOR_TEMP {
        MS_COLOR_TEMP_COOL,
        MS_COLOR_TEMP_NATURE,
        MS_COLOR_TEMP_WARM,
        MS_COLOR_TEMP_USER,
        MS_COLOR_TEMP_USER2,
        MS_COLOR_TEMP_NUM,
    };

    /**
     * MS_VIDEOITEM_NUM is ordinal 6 and counts brightness through backlight.
     */
    public enum EN_MS_VIDEOITEM {
        MS_VIDEOITEM_BRIGHTNESS,
        MS_VIDEOITEM_CONTRAST,
        MS_VIDEOITEM_SATURATION,
        MS_VIDEOITEM_SHARPNESS,
        MS_VIDEOITEM_HUE,
        MS_VIDEOITEM_BACKLIGHT,
        MS_VIDEOITEM_NUM,
    };

    /**
     * MS_NR_AUTO exists here at ordinal 4 but not in EN_MS_MPEG_NR, so the two cannot be converted
     * to each other by ordinal at the top of the range.
     */
    public enum EN_MS_NR {
        MS_NR_OFF,
        MS_NR_LOW,
        MS_NR_MIDDLE,
        MS_NR_HIGH,
        MS_NR_AUTO,
        MS_NR_NUM
    };

    public enum EN_MS_MPEG_NR {
        MS_MPEG_NR_OFF,
        MS_MPEG_NR_LOW,
        MS_MPEG_NR_MIDDLE,
        MS_MPEG_NR_HIGH,
        MS_MPEG_NR_NUM
    };

    /**
     * Shared by the four advanced picture fields of T_MS_PICTURE; MS_NUM is ordinal 5.
     */
    public enum EN_MS_PIC_ADV {
        MS_OFF,
        MS_LOW,
        MS_MIDDLE,
        MS_HIGH,
        MS_AUTO,
        MS_NUM
    };

    /**
     * The constructor takes brightness before contrast, in the order the fields are declared,
     * unlike T_MS_PICTURE, which takes contrast first.
     */
    public static class T_MS_4BL_COLOR {
        public int checkFlag; // check sum
        public short brightness;
        public short contrast;
        public short saturation;
        public short sharpness;
        public short hue;

        public T_MS_4BL_COLOR(int checkFlag, short brightness, short contrast, short saturation, short sharpness, short hue) {
            this.checkFlag = checkFlag;
            this.brightness = brightness;
            this.contrast = contrast;
            this.saturation = saturation;
            this.sharpness = sharpness;
            this.hue = hue;
        }
    };

    /**
     * The checksum field has package access and is not public like the other two, so code outside
     * the package sees only the two sub values.
     */
    public static class T_MS_SUB_COLOR {
        // check sum
        @SuppressWarnings("unused")
        int Checksum;
        public short SubBrightness;
        public short SubContrast;

        public T_MS_SUB_COLOR(int checksum, short subBrightness, short subContrast) {
            Checksum = checksum;
            SubBrightness = subBrightness;
            SubContrast = subContrast;
        }
    };

    /**
     * Pairs the general and MPEG noise-reduction levels; the constructor does not check them, so
     * either may be null.
     */
    public static class T_MS_NR_MODE {
        public EN_MS_NR eNR;
        public EN_MS_MPEG_NR eMPEG_NR;

        public T_MS_NR_MODE(EN_MS_NR eNR, EN_MS_MPEG_NR eMPEG_NR){
            this.eNR=eNR;
            this.eMPEG_NR=eMPEG_NR;
        }
    };

    public enum EN_MS_FILM {
        MS_FILM_OFF,
        MS_FILM_ON,
        MS_FILM_NUM
    }/* EN_MS_FILM */;

    public enum EN_MS_Dynamic_Contrast {
        MS_Dynamic_Contrast_OFF,
        MS_Dynamic_Contrast_ON,
        MS_Dynamic_Contrast_NUM,
    };

    /**
     * Audio modes ordered from E_AUDIOMODE_INVALID_ at 0 to E_AUDIOMODE_LEFT_RIGHT_ at 18, with no
     * count sentinel.
     */
    public enum AUDIOMODE_TYPE_ {
        E_AUDIOMODE_INVALID_,
        E_AUDIOMODE_MONO_,
        E_AUDIOMODE_FORCED_MONO_,
        E_AUDIOMODE_G_STEREO_,
        E_AUDIOMODE_K_STEREO_,
        E_AUDIOMODE_MONO_SAP_,
        E_AUDIOMODE_STEREO_SAP_,
        E_AUDIOMODE_DUAL_A_,
        E_AUDIOMODE_DUAL_B_,
        E_AUDIOMODE_DUAL_AB_,
        E_AUDIOMODE_NICAM_MONO_,
        E_AUDIOMODE_NICAM_STEREO_,
        E_AUDIOMODE_NICAM_DUAL_A_,
        E_AUDIOMODE_NICAM_DUAL_B_,
        E_AUDIOMODE_NICAM_DUAL_AB_,
        E_AUDIOMODE_HIDEV_MONO_,
        E_AUDIOMODE_LEFT_LEFT_,
        E_AUDIOMODE_RIGHT_RIGHT_,
        E_AUDIOMODE_LEFT_RIGHT_,
    };

    /**
     * The commented hex values match the ordinals from 0x00 to 0x08, so the ordinal of each
     * standard equals the number shown beside it, and E_MAPI_VIDEOSTANDARD_MAX is 9.
     */
    public enum MAPI_AVD_VideoStandardType {
        E_MAPI_VIDEOSTANDARD_PAL_BGHI, // = 0x00,     ///< PAL-BGHI
        E_MAPI_VIDEOSTANDARD_NTSC_M, // = 0x01,     ///< NTSC-M
        E_MAPI_VIDEOSTANDARD_SECAM, // = 0x02,     ///< SECAM
        E_MAPI_VIDEOSTANDARD_NTSC_44, // = 0x03,    ///< NTSC-44
        E_MAPI_VIDEOSTANDARD_PAL_M, // = 0x04,     ///< PAL-M
        E_MAPI_VIDEOSTANDARD_PAL_N, // = 0x05,     ///< PAL-N
        E_MAPI_VIDEOSTANDARD_PAL_60, // = 0x06,    ///< PAL-60
        E_MAPI_VIDEOSTANDARD_NOTSTANDARD, //=0x07,
        E_MAPI_VIDEOSTANDARD_AUTO, // = 0x08,    ///< auto detection
        E_MAPI_VIDEOSTANDARD_MAX,
    };

    /**
     * Only NTSC at 0 and PAL at 1 have fixed values noted; AUTO takes ordinal 2.
     */
    public enum MAPI_VIDEO_OUT_VE_SYS {
        MAPI_VIDEO_OUT_VE_NTSC, // = 0
        MAPI_VIDEO_OUT_VE_PAL, // = 1
        MAPI_VIDEO_OUT_VE_AUTO,
    };

    /**
     * DISPLAY_RES_MAX_NUM is ordinal 23, counting the panel, DAC, VGA and TTL output formats
     * listed before it.
     */
    public enum EN_DISPLAY_RES_TYPE {
        DISPLAY_SEC32_LE32A_FULLHD,
        DISPLAY_RES_SXGA,
        DISPLAY_RES_WXGA,
        DISPLAY_RES_WXGA_PLUS,
        DISPLAY_RES_WSXGA,
        DISPLAY_RES_FULL_HD,
        DISPLAY_DACOUT_576I,
        DISPLAY_DACOUT_576P,
        DISPLAY_DACOUT_720P_50,
        DISPLAY_DACOUT_1080P_24,
        DISPLAY_DACOUT_1080P_25,
        DISPLAY_DACOUT_1080I_50,
        DISPLAY_DACOUT_1080P_50,
        DISPLAY_DACOUT_480I,
        DISPLAY_DACOUT_480P,
        DISPLAY_DACOUT_720P_60,
        DISPLAY_DACOUT_1080P_30,
        DISPLAY_DACOUT_1080I_60,
        DISPLAY_DACOUT_1080P_60,
        DISPLAY_DACOUT_AUTO,
        DISPLAY_CMO_CMO260J2_WUXGA,
        DISPLAY_VGAOUT_640x480P_60,
        DISPLAY_TTLOUT_480X272_60,
        DISPLAY_RES_MAX_NUM,
    };

    /**
     * One picture preset: six levels plus a color temperature and four advanced-mode enums.
     */
    public static class T_MS_PICTURE {
        public short backlight;
        public short contrast;
        public short brightness;
        public short saturation;
        public short sharpness;
        public short hue;
        public EN_MS_COLOR_TEMP eColorTemp;
        public EN_MS_PIC_ADV eVibrantColour;
        public EN_MS_PIC_ADV ePerfectClear;
        public EN_MS_PIC_ADV eDynamicContrast;
        public EN_MS_PIC_ADV eDynamicBacklight;

        /**
         * The argument order is backlight, contrast, brightness, saturation, sharpness, hue, so
         * passing brightness second puts it in the contrast field. The five enums follow in field
         * order.
         */
        public T_MS_PICTURE(short backlight, short con, short bri, short sat, short sha,short hue,
                            EN_MS_COLOR_TEMP colortemp, EN_MS_PIC_ADV evcolor, EN_MS_PIC_ADV epClear, EN_MS_PIC_ADV edcontrast, EN_MS_PIC_ADV edbackling ) {
            this.backlight=backlight;
            this.contrast=con;
            this.brightness=bri;
            this.saturation=sat;
            this.sharpness=sha;
            this.hue=hue;
            this.eColorTemp=colortemp;
            this.eVibrantColour= evcolor;
            this.ePerfectClear=epClear;
            this.eDynamicContrast=edcontrast;
            this.eDynamicBacklight=edbackling;
        }
    };

    /**
     * Groups the ten 3D video options into one value; each field's type is one of the
     * EN_ThreeD_Video_* enums below.
     */
    public static class ThreeD_Video_MODE {
        public EN_ThreeD_Video eThreeDVideo;
        public EN_ThreeD_Video_SELFADAPTIVE_DETECT eThreeDVideoSelfAdaptiveDetect;
        public EN_ThreeD_Video_SELFADAPTIVE_LEVEL eThreeDVideoSelfAdaptiveLevel;
        public EN_ThreeD_Video_DISPLAYFORMAT eThreeDVideoDisplayFormat;
        public EN_ThreeD_Video_3DTO2D eThreeDVideo3DTo2D;
        public EN_ThreeD_Video_3DDEPTH eThreeDVideo3DDepth;
        public EN_ThreeD_Video_3DOFFSET eThreeDVideo3DOffset;
        public EN_ThreeD_Video_AUTOSTART eThreeDVideoAutoStart;
        public EN_ThreeD_Video_3DOUTPUTASPECT eThreeDVideo3DOutputAspect;
        public EN_ThreeD_Video_LRVIEWSWITCH eThreeDVideoLRViewSwitch;

        /**
         * The ten arguments are stored in the order the fields are declared, without copying or
         * null checks.
         */
        public ThreeD_Video_MODE(EN_ThreeD_Video eThreeDVideo,EN_ThreeD_Video_SELFADAPTIVE_DETECT eDetect,
                                 EN_ThreeD_Video_SELFADAPTIVE_LEVEL eLevel,EN_ThreeD_Video_DISPLAYFORMAT eDisplayFormat,
                                 EN_ThreeD_Video_3DTO2D eTo2D,EN_ThreeD_Video_3DDEPTH eDepth,EN_ThreeD_Video_3DOFFSET eOffset,
                                 EN_ThreeD_Video_AUTOSTART eAutoStart,EN_ThreeD_Video_3DOUTPUTASPECT eOutputAspect,
                                 EN_ThreeD_Video_LRVIEWSWITCH eLRViewSwitch){
            this.eThreeDVideo=eThreeDVideo;
            this.eThreeDVideoSelfAdaptiveDetect=eDetect;
            this.eThreeDVideoSelfAdaptiveLevel=eLevel;
            this.eThreeDVideoDisplayFormat=eDisplayFormat;
            this.eThreeDVideo3DTo2D=eTo2D;
            this.eThreeDVideo3DDepth=eDepth;
            this.eThreeDVideo3DOffset=eOffset;
            this.eThreeDVideoAutoStart=eAutoStart;
            this.eThreeDVideo3DOutputAspect=eOutputAspect;
            this.eThreeDVideoLRViewSwitch=eLRViewSwitch;
        }
    };

    /**
     * EXCHANGE at 0 and NOTEXCHANGE at 1, so a stored 0 means the left and right views are
     * swapped.
     */
    public enum EN_ThreeD_Video_LRVIEWSWITCH {
        DB_ThreeD_Video_LRVIEWSWITCH_EXCHANGE,
        DB_ThreeD_Video_LRVIEWSWITCH_NOTEXCHANGE,
        DB_ThreeD_Video_LRVIEWSWITCH_COUNT
    };

    public enum EN_ThreeD_Video_3DOUTPUTASPECT {
        DB_ThreeD_Video_3DOUTPUTASPECT_FULLSCREEN,
        DB_ThreeD_Video_3DOUTPUTASPECT_CENTER,
        DB_ThreeD_Video_3DOUTPUTASPECT_AUTOADAPTED,
        DB_ThreeD_Video_3DOUTPUTASPECT_COUNT
    };

    public enum EN_ThreeD_Video_AUTOSTART {
        DB_ThreeD_Video_AUTOSTART_OFF,
        DB_ThreeD_Video_AUTOSTART_2D,
        DB_ThreeD_Video_AUTOSTART_3D,
        DB_ThreeD_Video_AUTOSTART_COUNT
    };

    /**
     * Levels 0 to 31 give 32 steps, so DB_ThreeD_Video_3DOFFSET_COUNT is ordinal 32.
     */
    public enum EN_ThreeD_Video_3DOFFSET {
        DB_ThreeD_Video_3DOFFSET_LEVEL_0,
        DB_ThreeD_Video_3DOFFSET_LEVEL_1,
        DB_ThreeD_Video_3DOFFSET_LEVEL_2,
        DB_ThreeD_Video_3DOFFSET_LEVEL_3,
        DB_ThreeD_Video_3DOFFSET_LEVEL_4,
        DB_ThreeD_Video_3DOFFSET_LEVEL_5,
        DB_ThreeD_Video_3DOFFSET_LEVEL_6,
        DB_ThreeD_Video_3DOFFSET_LEVEL_7,
        DB_ThreeD_Video_3DOFFSET_LEVEL_8,
        DB_ThreeD_Video_3DOFFSET_LEVEL_9,
        DB_ThreeD_Video_3DOFFSET_LEVEL_10,
        DB_ThreeD_Video_3DOFFSET_LEVEL_11,
        DB_ThreeD_Video_3DOFFSET_LEVEL_12,
        DB_ThreeD_Video_3DOFFSET_LEVEL_13,
        DB_ThreeD_Video_3DOFFSET_LEVEL_14,
        DB_ThreeD_Video_3DOFFSET_LEVEL_15,
        DB_ThreeD_Video_3DOFFSET_LEVEL_16,
        DB_ThreeD_Video_3DOFFSET_LEVEL_17,
        DB_ThreeD_Video_3DOFFSET_LEVEL_18,
        DB_ThreeD_Video_3DOFFSET_LEVEL_19,
        DB_ThreeD_Video_3DOFFSET_LEVEL_20,
        DB_ThreeD_Video_3DOFFSET_LEVEL_21,
        DB_ThreeD_Video_3DOFFSET_LEVEL_22,
        DB_ThreeD_Video_3DOFFSET_LEVEL_23,
        DB_ThreeD_Video_3DOFFSET_LEVEL_24,
        DB_ThreeD_Video_3DOFFSET_LEVEL_25,
        DB_ThreeD_Video_3DOFFSET_LEVEL_26,
        DB_ThreeD_Video_3DOFFSET_LEVEL_27,
        DB_ThreeD_Video_3DOFFSET_LEVEL_28,
        DB_ThreeD_Video_3DOFFSET_LEVEL_29,
        DB_ThreeD_Video_3DOFFSET_LEVEL_30,
        DB_ThreeD_Video_3DOFFSET_LEVEL_31,
        DB_ThreeD_Video_3DOFFSET_COUNT
    };

    /**
     * Same 32-step layout as the offset enum, with DB_ThreeD_Video_3DDEPTH_COUNT at ordinal 32.
     */
    public enum EN_ThreeD_Video_3DDEPTH {
        DB_ThreeD_Video_3DDEPTH_LEVEL_0,
        DB_ThreeD_Video_3DDEPTH_LEVEL_1,
        DB_ThreeD_Video_3DDEPTH_LEVEL_2,
        DB_ThreeD_Video_3DDEPTH_LEVEL_3,
        DB_ThreeD_Video_3DDEPTH_LEVEL_4,
        DB_ThreeD_Video_3DDEPTH_LEVEL_5,
        DB_ThreeD_Video_3DDEPTH_LEVEL_6,
        DB_ThreeD_Video_3DDEPTH_LEVEL_7,
        DB_ThreeD_Video_3DDEPTH_LEVEL_8,
        DB_ThreeD_Video_3DDEPTH_LEVEL_9,
        DB_ThreeD_Video_3DDEPTH_LEVEL_10,
        DB_ThreeD_Video_3DDEPTH_LEVEL_11,
        DB_ThreeD_Video_3DDEPTH_LEVEL_12,
        DB_ThreeD_Video_3DDEPTH_LEVEL_13,
        DB_ThreeD_Video_3DDEPTH_LEVEL_14,
        DB_ThreeD_Video_3DDEPTH_LEVEL_15,
        DB_ThreeD_Video_3DDEPTH_LEVEL_16,
        DB_ThreeD_Video_3DDEPTH_LEVEL_17,
        DB_ThreeD_Video_3DDEPTH_LEVEL_18,
        DB_ThreeD_Video_3DDEPTH_LEVEL_19,
        DB_ThreeD_Video_3DDEPTH_LEVEL_20,
        DB_ThreeD_Video_3DDEPTH_LEVEL_21,
        DB_ThreeD_Video_3DDEPTH_LEVEL_22,
        DB_ThreeD_Video_3DDEPTH_LEVEL_23,
        DB_ThreeD_Video_3DDEPTH_LEVEL_24,
        DB_ThreeD_Video_3DDEPTH_LEVEL_25,
        DB_ThreeD_Video_3DDEPTH_LEVEL_26,
        DB_ThreeD_Video_3DDEPTH_LEVEL_27,
        DB_ThreeD_Video_3DDEPTH_LEVEL_28,
        DB_ThreeD_Video_3DDEPTH_LEVEL_29,
        DB_ThreeD_Video_3DDEPTH_LEVEL_30,
        DB_ThreeD_Video_3DDEPTH_LEVEL_31,
        DB_ThreeD_Video_3DDEPTH_COUNT
    };

    /**
     * NONE at 0 through AUTO at 5; the count sentinel is ordinal 6.
     */
    public enum EN_ThreeD_Video_3DTO2D {
        DB_ThreeD_Video_3DTO2D_NONE,
        DB_ThreeD_Video_3DTO2D_SIDE_BY_SIDE,
        DB_ThreeD_Video_3DTO2D_TOP_BOTTOM,
        DB_ThreeD_Video_3DTO2D_FRAME_PACKING,
        DB_ThreeD_Video_3DTO2D_LINE_ALTERNATIVE,
        DB_ThreeD_Video_3DTO2D_AUTO,
        DB_ThreeD_Video_3DTO2D_COUNT
    };

    /**
     * Unlike the 3D-to-2D enum, this one has 2DTO3D at 5, so AUTO moves to 6 and the count to 7;
     * the two cannot be swapped by ordinal.
     */
    public enum EN_ThreeD_Video_DISPLAYFORMAT {
        DB_ThreeD_Video_DISPLAYFORMAT_NONE,
        DB_ThreeD_Video_DISPLAYFORMAT_SIDE_BY_SIDE,
        DB_ThreeD_Video_DISPLAYFORMAT_TOP_BOTTOM,
        DB_ThreeD_Video_DISPLAYFORMAT_FRAME_PACKING,
        DB_ThreeD_Video_DISPLAYFORMAT_LINE_ALTERNATIVE,
        DB_ThreeD_Video_DISPLAYFORMAT_2DTO3D,
        DB_ThreeD_Video_DISPLAYFORMAT_AUTO,
        DB_ThreeD_Video_DISPLAYFORMAT_COUNT
    };

    /**
     * The sentinel name is the same as in the display-format enum, but here its ordinal is 3. Each
     * enum keeps its own constant, so the value depends on which type it is read from.
     */
    public enum EN_ThreeD_Video_SELFADAPTIVE_LEVEL {
        DB_ThreeD_Video_SELF_ADAPTIVE_LOW,
        DB_ThreeD_Video_SELF_ADAPTIVE_MIDDLE,
        DB_ThreeD_Video_SELF_ADAPTIVE_HIGH,
        DB_ThreeD_Video_DISPLAYFORMAT_COUNT
    };

    /**
     * Three detect modes, OFF at 0, with the shared sentinel name at ordinal 3.
     */
    public enum EN_ThreeD_Video_SELFADAPTIVE_DETECT {
        DB_ThreeD_Video_SELF_ADAPTIVE_DETECT_OFF,
        DB_ThreeD_Video_SELF_ADAPTIVE_DETECT_RIGHT_NOW,
        DB_ThreeD_Video_SELF_ADAPTIVE_DETECT_WHEN_SOURCE_CHANGE,
        DB_ThreeD_Video_DISPLAYFORMAT_COUNT
    };

    /**
     * DB_ThreeD_Video_OFF is ordinal 0, and DB_ThreeD_Video_COUNT at 9 counts the eight 3D formats
     * plus off.
     */
    public enum EN_ThreeD_Video {
        DB_ThreeD_Video_OFF,
        DB_ThreeD_Video_2D_TO_3D,
        DB_ThreeD_Video_SIDE_BY_SIDE,
        DB_ThreeD_Video_TOP_BOTTOM,
        DB_ThreeD_Video_FRAME_INTERLEAVING,
        DB_ThreeD_Video_PACKING_1080at24p,
        DB_ThreeD_Video_PACKING_720at60p,
        DB_ThreeD_Video_PACKING_720at50p,
        DB_ThreeD_Video_CHESS_BOARD,
        DB_ThreeD_Video_COUNT
    };

    /**
     * CLOSE at 0 and OPEN at 1, with a count of 2; the watch-mode enum below uses the same layout.
     */
    public enum EN_DB_EYE_DELAY_MODE {
        DB_EYE_DELAY_CLOSE,
        DB_EYE_DELAY_OPEN,
        DB_EYE_DELAY_NUM,
    };

    public enum EN_DB_EYE_WATCH_MODE {
        DB_EYE_WATCH_CLOSE,
        DB_EYE_WATCH_OPEN,
        DB_EYE_WATCH_NUM,
    };

    public enum EN_DB_OPC_DYNAMIC_CONTROL {
        DB_OPC_DYNAMIC_CONTROL_OFF,
        DB_OPC_DYNAMIC_CONTROL_ON,
        DB_OPC_DYNAMIC_CONTROL_NUM,
    };

    /**
     * Eleven levels numbered 0 to 10, and the ordinal of each equals the number in its name. There
     * is no count sentinel.
     */
    public enum EN_OPC_User_Mode {
        DB_OPC_USER_LEVEL_0,
        DB_OPC_USER_LEVEL_1,
        DB_OPC_USER_LEVEL_2,
        DB_OPC_USER_LEVEL_3,
        DB_OPC_USER_LEVEL_4,
        DB_OPC_USER_LEVEL_5,
        DB_OPC_USER_LEVEL_6,
        DB_OPC_USER_LEVEL_7,
        DB_OPC_USER_LEVEL_8,
        DB_OPC_USER_LEVEL_9,
        DB_OPC_USER_LEVEL_10,
    };

    /**
     * No count sentinel; DB_OPC_USER is the last of five modes at ordinal 4.
     */
    public enum EN_DB_OPC_Mode {
        DB_OPC_DYNAMIC,
        DB_OPC_DAYLIGHT,
        DB_OPC_NORMAL,
        DB_OPC_NIGHT,
        DB_OPC_USER,
    };

    /**
     * The six gain and offset fields are shorts, so callers passing int values must cast them, as
     * T_MS_COLOR_TEMP does.
     */
    public static class T_MS_COLOR_TEMP_DATA {
        public short redgain;
        public short greengain;
        public short bluegain;
        public short redoffset;
        public short greenoffset;
        public short blueoffset;

        public T_MS_COLOR_TEMP_DATA(short redgain, short greengain, short bluegain, short redoffset, short greenoffset,short blueoffset){
            this.redgain=redgain;
            this.greengain=greengain;
            this.bluegain=bluegain;
            this.redoffset=redoffset;
            this.greenoffset=greenoffset;
            this.blueoffset=blueoffset;
        }
    };

    /**
     * ADC calibration table with one gain/offset entry per E_ADC_SET_INDEX value; the checksum
     * starts at 0.
     */
    public static class MS_ADC_SETTING {

        public int u16CheckSum;
        public T_MS_CALIBRATION_DATA[] stAdcGainOffsetSetting;

        public MS_ADC_SETTING() {
            // ADC_SET_NUMS is ordinal 8, so eight entries are created from VGA through YPBPR3_HD,
            // each with all six values at 128.
            stAdcGainOffsetSetting = new T_MS_CALIBRATION_DATA[E_ADC_SET_INDEX.ADC_SET_NUMS.ordinal()];
            for (int i = 0; i < E_ADC_SET_INDEX.ADC_SET_NUMS.ordinal(); i++) {
                stAdcGainOffsetSetting[i] = new T_MS_CALIBRATION_DATA(128, 128, 128, 128, 128, 128);
            }
        }
    }

    public enum E_ADC_SET_INDEX {
        ADC_SET_VGA,
        ADC_SET_YPBPR_SD,
        ADC_SET_YPBPR_HD,
        ADC_SET_SCART_RGB,
        ADC_SET_YPBPR2_SD,
        ADC_SET_YPBPR2_HD,
        ADC_SET_YPBPR3_SD,
        ADC_SET_YPBPR3_HD,
        ADC_SET_NUMS
    }

    /**
     * Same six fields as T_MS_COLOR_TEMP_DATA, but typed int, so int literals pass with no cast.
     */
    public static class T_MS_CALIBRATION_DATA {
        public int redgain;
        public int greengain;
        public int bluegain;
        public int redoffset;
        public int greenoffset;
        public int blueoffset;

        public T_MS_CALIBRATION_DATA(int redgain, int greengain, int bluegain, int redoffset, int greenoffset,int blueoffset){
            this.redgain=redgain;
            this.greengain=greengain;
            this.bluegain=bluegain;
            this.redoffset=redoffset;
            this.greenoffset=greenoffset;
            this.blueoffset=blueoffset;
        }
    }

    /**
     * One color-temperature entry per EN_MS_COLOR_TEMP value, five in all.
     */
    public static class T_MS_COLOR_TEMP {
        public T_MS_COLOR_TEMP_DATA[] astColorTemp;
        public int u16CheckSum; // value should be 0xFFFF

        public T_MS_COLOR_TEMP() {

            astColorTemp = new T_MS_COLOR_TEMP_DATA[EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal()];
            for (int i = 0; i < EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal(); i++) {
                // Java does not narrow int arguments in a method call, so each 128 needs an
                // explicit short cast to match this constructor.
                astColorTemp[i] = new T_MS_COLOR_TEMP_DATA((short) 128, (short) 128, (short) 128, (short) 128, (short) 128, (short) 128);
            }
            // Stored as an int, 0xFFFF is 65535; in a short the same bits would read as -1.
            u16CheckSum = 0xFFFF;
        }
    }

    /**
     * A two-level table of color temperature by input source, set to defaults on construction.
     */
    public static class T_MS_COLOR_TEMPEX {
        public T_MS_COLOR_TEMPEX_DATA[][] astColorTempEx;
        public int u16CheckSum; // value should be 0xFFFF

        public T_MS_COLOR_TEMPEX() {

            // The first index is color temperature (5) and the second is input source (9), so 45
            // entries are created; for example
            // astColorTempEx[MS_COLOR_TEMP_WARM.ordinal()][E_INPUT_SOURCE_HDMI.ordinal()] is
            // [2][6].
            astColorTempEx = new T_MS_COLOR_TEMPEX_DATA[EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal()][EN_MS_COLOR_TEMP_INPUT_SOURCE.E_INPUT_SOURCE_NUM.ordinal()];
            for (int i = 0; i < EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal(); i++) {
                for (int j = 0; j < EN_MS_COLOR_TEMP_INPUT_SOURCE.E_INPUT_SOURCE_NUM.ordinal(); j++) {
                    astColorTempEx[i][j] = new T_MS_COLOR_TEMPEX_DATA(128, 128, 128, 128, 128, 128);
                }
            }
            u16CheckSum = 0xFFFF;
        }
    }

    public static class T_MS_COLOR_TEMPEX_DATA {

        public int redgain;
        public int greengain;
        public int bluegain;
        public int redoffset;
        public int greenoffset;
        public int blueoffset;

        public T_MS_COLOR_TEMPEX_DATA(int redgain, int greengain, int bluegain, int redoffset, int greenoffset,int blueoffset) {
            this.redgain = redgain;
            this.greengain = greengain;
            this.bluegain = bluegain;
            this.redoffset = redoffset;
            this.greenoffset = greenoffset;
            this.blueoffset = blueoffset;
        }

    }

    /**
     * Has no constructor, so every reference field starts null, including the astPicture and
     * eNRMode arrays; a caller must create and fill them before indexing. CheckSum starts at 0.
     */
    public static class T_MS_VIDEO {
        //Picture
        public T_MS_PICTURE[] astPicture;
        public int CheckSum;
        public EN_MS_PICTURE ePicture;
        public EN_DISPLAY_TVFORMAT eTvFormat;
        public T_MS_NR_MODE[] eNRMode;
        public EnumVideoArcType enARCType;
        public EN_MS_FILM eFilm;
        public EN_MS_Dynamic_Contrast eDynamic_Contrast;

        //Color
        public T_MS_4BL_COLOR g_ast4BLColor;
        public T_MS_SUB_COLOR g_astSubColor;


        public AUDIOMODE_TYPE_ LastAudioStandardMode;
        public MAPI_AVD_VideoStandardType LastVideoStandardMode;
        public MAPI_VIDEO_OUT_VE_SYS tvsys;
        public EN_DISPLAY_RES_TYPE fOutput_RES;

        //Overscan
        public T_MS_OVERSCAN_SETTING_USER stUserOverScanMode;

        //ThreeDVideoMode
        public ThreeD_Video_MODE ThreeDVideoMode;
        }

    /**
     * The constructor takes position before ratio and horizontal before vertical, in the order the
     * fields are declared.
     */
    public static class T_MS_OVERSCAN_SETTING_USER {
        public short OverScanHposition;
        public short OverScanVposition;

        public short OverScanHRatio;
        public short OverScanVRatio;
        public  T_MS_OVERSCAN_SETTING_USER(short overScanHposition,short overScanVposition,short overScanHRatio,short overScanVRatio) {
            this.OverScanHposition = overScanHposition;
            this.OverScanVposition = overScanVposition;
            this.OverScanHRatio = overScanHRatio;
            this.OverScanVRatio = overScanVRatio;
        }
    }


    /**
     * DISPLAY_TVFORMAT_COUNT is ordinal 3, after 4:3, 16:9 SD and 16:9 HD.
     */
    public enum EN_DISPLAY_TVFORMAT {
        DISPLAY_TVFORMAT_4TO3,
        DISPLAY_TVFORMAT_16TO9SD,
        DISPLAY_TVFORMAT_16TO9HD,
        DISPLAY_TVFORMAT_COUNT,
    }

    /**
     * eMFC has package access and no accessor, so only code in com.telteren.android.tv can read
     * the stored mode.
     */
    public static class MFC_MODE {
        EN_MFC eMFC;

        public MFC_MODE(EN_MFC eMode) {
            eMFC = eMode;
        }
    }

    /**
     * MS_MFC_COUNT is ordinal 3. This enum has three levels where EnumMfcMode has two, so they do
     * not match by ordinal above 1.
     */
    public enum EN_MFC {
        MS_MFC_OFF,
        MS_MFC_LOW,
        MS_MFC_HIGH,
        MS_MFC_COUNT,
    }

    /**
     * The three values are in the same order as EN_SPDIF_MODE (PCM 0, OFF 1, raw or non-PCM 2), so
     * converting between the two by ordinal keeps the meaning.
     */
    public enum SPDIF_TYPE {
        MSAPI_AUD_SPDIF_PCM_,//SPDIF_MODE_PCM
        MSAPI_AUD_SPDIF_OFF_,//SPDIF_MODE_OFF
        MSAPI_AUD_SPDIF_NONPCM_,//SPDIF_MODE_RAW
    }

    /**
     * User sound state. Only some fields get values in the constructor; the rest keep Java
     * defaults, so Volume is 0, the enum and language fields are null, and u16CheckSum is 0.
     */
    public static class MS_USER_SOUND_SETTING {
        public EN_SOUND_MODE SoundMode;
        public int Balance;
        public short Volume;
        public EN_AUD_MODE enSoundAudioChannel;
        public boolean bEnableAVC;
        public short CH1PreScale;
        public short MUTE_Flag;
        public boolean bEnableBassUser;
        public boolean bEnableDynamicUser;
        public boolean bEnableVoiceUser;
        public boolean bEnableTrebleUser;
        public EN_SPDIF_MODE spdifMode;
        public EN_SURROUND_MODE_TYPE SurroundModeType;
        public EN_SURROUND_MODE SurroundMode;
        public EN_SURROUND_MODE ThreeDSurroundCtrl;
        //Audyssey
        public EN_AUDYSSEY_EQ_MODE AudysseyEQ;
        public EN_AUDYSSEY_DYNAMIC_VOLUME_MODE AudysseyDynamicVolume;
        public EN_SURROUND_SYSTEM_TYPE SurroundSoundMode;
        public EN_MAXXBASE_MODE MaxxBass;
        public short Primary_Flag;
        public EN_BASICSETUP_SETUPENV_MODE setupENV;

        public EN_SOUND_AD_OUTPUT ADOutput;
        public boolean bEnableAD;
        public short ADVolume;
        public short HPVolume;/*for Headphone control*/
        public short	Speaker_Delay;
        public short	SPDIF_Delay;
        public TvOsType.EnumLanguage enSoundAudioLan1;
        public TvOsType.EnumLanguage enSoundAudioLan2;
        public int u16CheckSum;

        /**
         * Sets the sound mode, balance 50, the four user flags and AVC to false, SPDIF to raw,
         * surround type off, and desktop placement. Everything else is left for the caller to
         * fill.
         */
        public MS_USER_SOUND_SETTING() {
            SoundMode = EN_SOUND_MODE.SOUND_MODE_STANDARD;
            Balance = 50;
            bEnableAVC = false		;
            bEnableBassUser = false	;
            bEnableDynamicUser = false	;
            bEnableVoiceUser = false;
            bEnableTrebleUser = false		;
            // PDIF_MODE_RAW is ordinal 2, which matches MSAPI_AUD_SPDIF_NONPCM_ in SPDIF_TYPE.
            spdifMode = EN_SPDIF_MODE.PDIF_MODE_RAW;
            this.SurroundModeType = EN_SURROUND_MODE_TYPE.E_SURROUND_MODE_TYPE_OFF;
            this.setupENV=EN_BASICSETUP_SETUPENV_MODE.E_BASICSETUP_SETUPENV_MODE_DESKTOP;
        }
    }

    public enum EN_SOUND_AD_OUTPUT {
        AD_SPEAKER,
        AD_HEADPHONE,
        AD_BOTH,
    }

    public enum EN_SURROUND_TYPE {
        SURROUND_MODE_MOUNTAIN,
        SURROUND_MODE_CHAMPAIGN,
        SURROUND_MODE_CITY,
        SURROUND_MODE_THEATER,
        SURROUND_MODE_NUM,
    }

    /**
     * WALLMOUNT is ordinal 0 and DESKTOP is 1, the reverse of EN_SETTING_ENV, so the two cannot be
     * converted by ordinal.
     */
    public enum EN_BASICSETUP_SETUPENV_MODE {
        E_BASICSETUP_SETUPENV_MODE_WALLMOUNT,
        E_BASICSETUP_SETUPENV_MODE_DESKTOP,
        E_BASICSETUP_SETUPENV_MODE_NUM,
    }

    /**
     * DESKTOP is ordinal 0 here and 1 in EN_BASICSETUP_SETUPENV_MODE.
     */
    public enum EN_SETTING_ENV {
        E_SETTING_ENV_DESKTOP,
        E_SETTING_ENV_WALL_MOUNT,
        E_SETTING_ENV_NUM,
    }

    public enum EN_AUDYSSEY_DYNAMIC_VOLUME_MODE {
        AUDYSSEY_DYNAMIC_VOLUME_OFF,
        AUDYSSEY_DYNAMIC_VOLUME_ON,
        AUDYSSEY_DYNAMIC_VOLUME_NUM,
    }

    /**
     * The four base levels repeat as a second set at ordinals 4 to 7, and the count is 8.
     */
    public enum EN_MAXXBASE_MODE {
        E_MAXXBASE_MODE_OFF,
        E_MAXXBASE_MODE_LOW,
        E_MAXXBASE_MODE_MIDDLE,
        E_MAXXBASE_MODE_HIGHT,
        E_MAXXBASE_MODE_OFF1,
        E_MAXXBASE_MODE_LOW1,
        E_MAXXBASE_MODE_MIDDLE1,
        E_MAXXBASE_MODE_HIGHT1,
        E_MAXXBASE_MODE_NUM,
    }

    public enum EN_SURROUND_MODE_LEVEL {
        E_SURROUND_MODE_LEVEL_OFF,
        E_SURROUND_MODE_LEVEL_LOW,
        E_SURROUND_MODE_LEVEL_MIDDLE,
        E_SURROUND_MODE_LEVEL_HIGH,
        E_SURROUND_MODE_LEVEL_MUSIC,
        E_SURROUND_MODE_LEVEL_SPORTS,
        E_SURROUND_MODE_LEVEL_MOVIE,
        E_SURROUND_MODE_LEVEL_NUM,
    }

    public enum EN_SURROUND_MODE_TYPE {
        E_SURROUND_MODE_TYPE_OFF,
        E_SURROUND_MODE_TYPE_SMALLROOM,
        E_SURROUND_MODE_TYPE_HALL,
        E_SURROUND_MODE_TYPE_SPORTS,
        E_SURROUND_MODE_TYPE_MOVIE,
        E_SURROUND_MODE_TYPE_NUM,
    }

    /**
     * OFF is the last real value here, at ordinal 7, while in EN_SURROUND_MODE it is 0, so a zero
     * ordinal means church here and off there.
     */
    public enum EN_SURROUND_MODE_MODIFY {
        E_SURROUND_MODE_CHURCH,
        E_SURROUND_MODE_GAME,
        E_SURROUND_MODE_HALL,
        E_SURROUND_MODE_MOVIE,
        E_SURROUND_MODE_SMALLROOM,
        E_SURROUND_MODE_SPORTS,
        E_SURROUND_MODE_WIDE,
        E_SURROUND_MODE_OFF,
        E_SURROUND_MODE_NUM,
    }

    /**
     * ON is ordinal 0 and OFF is 1, the reverse of EN_3DSURROUND_MODE, so a stored 0 means
     * opposite things in the two enums.
     */
    public enum EN_THREEDSURROUND_MODE {
        E_SURROUND_MODE_ON,
        E_SURROUND_MODE_OFF
    }

    /**
     * Used for both SurroundMode and ThreeDSurroundCtrl in the user sound setting; OFF at 0 is
     * what those fields would read as when stored as a zero ordinal.
     */
    public enum EN_SURROUND_MODE {
        E_SURROUND_MODE_OFF,
        E_SURROUND_MODE_ON,
        E_SURROUND_MODE_MOVIE,
        E_SURROUND_MODE_SPORTS,
        E_SURROUND_MODE_MUSIC,
        E_SURROUND_MODE_6D,
        E_SURROUND_MODE_NUM,
    };

    public enum EN_AUDYSSEY_EQ_MODE {
        AUDYSSEY_EQ_OFF,
        AUDYSSEY_EQ_ON,
        AUDYSSEY_EQ_NUM,
    }

    public enum EN_SURROUND_SYSTEM_TYPE {
        SURROUND_SYSTEM_OFF,
        SURROUND_SYSTEM_BBE,
        SURROUND_SYSTEM_SRS,
        SURROUND_SYSTEM_VDS,
        SURROUND_SYSTEM_VSPK,
        SURROUND_SYSTEM_SURROUNDMAX,
        SURROUND_SYSTEM_NUMS,
    }

    /**
     * Equalizer and tone preset. The constructor sets only bass, treble and twelve band fields.
     */
    public static class SoundModeSeting {
        public short Bass;
        public short EqBand1;
        public short EqBand2;
        public short EqBand3;
        public short EqBand4;
        public short EqBand5;
        public short EqBand6;
        public short EqBand7;
        public short Balance;
        public EN_AUD_MODE enSoundAudioChannel;
        public short Treble;
        public short EqBand50;
        public short EqBand75;
        public short EqBand100;
        public short EqBand1000;
        public short EqBand3000;
        public short EqBand10k;
        public short EqBand15k;
        public boolean UserMode;

        /**
         * Arguments go Bass, treble, EqBand1 to EqBand5, then EqBand50 to EqBand15k, with Eq3000
         * stored in EqBand3000. EqBand6, EqBand7, Balance, enSoundAudioChannel and UserMode keep
         * their defaults of 0, null and false.
         */
        public SoundModeSeting(short Bass, short treble, short EqBand1, short EqBand2, short EqBand3, short EqBand4, short EqBand5,
                               short EqBand50,short EqBand75, short EqBand100,short EqBand1000,short Eq3000,short EqBand10k,short EqBand15k) {
            this.Bass = Bass;
            this.Treble = treble;
            this.EqBand1 = EqBand1;
            this.EqBand2 = EqBand2;
            this.EqBand3 = EqBand3;
            this.EqBand4 = EqBand4;
            this.EqBand5 = EqBand5;
            this.EqBand50=EqBand50;
            this.EqBand75 = EqBand75;
            this.EqBand100=EqBand100;
            this.EqBand1000=EqBand1000;
            this.EqBand3000=Eq3000;
            this.EqBand10k=EqBand10k;
            this.EqBand15k=EqBand15k;
        }
    }

    /**
     * LR at 0 sends both channels unchanged; LL and RR follow, and the count is 3.
     */
    public enum EN_AUD_MODE {
        AUD_MODE_LR,
        AUD_MODE_LL,
        AUD_MODE_RR,
        AUD_MODE_NUM,
    }

    /**
     * Ordinals run PCM 0, OFF 1, RAW 2; MS_USER_SOUND_SETTING starts at RAW.
     */
    public enum EN_SPDIF_MODE {
        PDIF_MODE_PCM,
        PDIF_MODE_OFF,
        PDIF_MODE_RAW,
    };

    public enum EN_3DSURROUND_MODE {
        E_3DSURROUND_MODE_OFF,
        E_3DSURROUND_MODE_ON,
    }

    /**
     * SOUND_MODE_STANDARD at ordinal 0 is the default the user sound constructor picks;
     * SOUND_MODE_NUM is 7.
     */
    public enum EN_SOUND_MODE {
        SOUND_MODE_STANDARD,
        SOUND_MODE_MUSIC,
        SOUND_MODE_MOVIE,
        SOUND_MODE_NEWS,
        SOUND_MODE_USER,
        SOUND_MODE_ONSITE1,
        SOUND_MODE_ONSITE2,
        SOUND_MODE_NUM,
    }/* EN_SOUND_MODE */;

    /**
     * Stores a location number with a manual longitude and latitude as ints; the constructor does
     * not check ranges.
     */
    public static class MS_USER_LOCATION_SETTING
    {
        public int mLocationNo;
        public int mManualLongitude; //for manual input of location
        public int mManualLatitude; //for manual input of location
        public  MS_USER_LOCATION_SETTING(int locationNo,int manualLongitude,int manualLatitude){
            this.mLocationNo=locationNo;
            this.mManualLongitude=manualLongitude;
            this.mManualLatitude=manualLatitude;
        }
    }

    /**
     * OFF, DEFAULT and USER at 0 to 2; the music enum below has the same layout.
     */
    public enum EN_MS_POWERON_LOGO {
        MS_POWERON_LOGO_OFF,
        MS_POWERON_LOGO_DEFAULT,
        MS_POWERON_LOGO_USER,
        MS_POWERON_LOGO_NUM,
    }

    public enum EN_MS_POWERON_MUSIC {
        MS_POWERON_MUSIC_OFF,
        MS_POWERON_MUSIC_DEFAULT,
        MS_POWERON_MUSIC_USER,
        MS_POWERON_MUSIC_NUM,
    }

    public enum EN_MS_OFFLINE_DET_MODE {
        MS_OFFLINE_DET_OFF,
        MS_COFFLINE_DET_INDICATION,
        MS_COFFLINE_DET_AUTO,
        MS_OFFLINE_DET_NUM,
    }/*EN_MS_OFFLINE_DET_MODE*/;

    /**
     * The constructor takes both languages, then the hard-of-hearing flag, and the enable flag
     * last, even though the enable flag is declared first.
     */
    public static class MS_USER_SUBTITLE_SETTING {
        public boolean fEnableSubTitle;
        public TvOsType.EnumLanguage SubtitleDefaultLanguage;
        public TvOsType.EnumLanguage SubtitleDefaultLanguage_2;
        public boolean fHardOfHearing;
        public MS_USER_SUBTITLE_SETTING(TvOsType.EnumLanguage eLang1, TvOsType.EnumLanguage eLang2,boolean bHearing,boolean bSubtitle){
            this.SubtitleDefaultLanguage=eLang1;
            this.SubtitleDefaultLanguage_2=eLang2;
            this.fHardOfHearing=bHearing;
            this.fEnableSubTitle = bSubtitle;
        }

    }/* MS_USER_SUBTITLE_SETTING */

    public enum EN_MS_CHANNEL_SWITCH_MODE {
        MS_CHANNEL_SWM_BLACKSCREEN,
        MS_CHANNEL_SWM_FREEZE,
        MS_CHANNEL_SWM_NUM,
    };

    /**
     * MS_SUPER_MIN takes ordinal 0, so OFF is 1 and ON is 2, not the 0 and 1 of the other on/off
     * enums here.
     */
    public enum EN_MS_SUPER {
        MS_SUPER_MIN,
        MS_SUPER_OFF,
        MS_SUPER_ON,
        MS_SUPER_NUM
    }

    public enum EN_SATELLITE_PLATFORM {
        EN_SATEPF_OTHER,
        EN_SATEPF_HDPLUS,
        EN_SATEPF_FREESAT,
    };

    /**
     * EN_CABLEOP_OTHER is ordinal 0 and the count sentinel is 8.
     */
    public enum EN_CABLE_OPERATORS {
        EN_CABLEOP_OTHER,
        EN_CABLEOP_CDSMATV,
        EN_CABLEOP_CDCABLE,
        EN_CABLEOP_COMHEM,
        EN_CABLEOP_UPC,
        EN_CABLEOP_YOUSEE,
        EN_CABLEOP_CABLEREADY,
        EN_CABLEOP_ZIGGO,
        EN_CABLEOP_NUM,
    }
    /**
     * CEC settings: a checksum and four status values, all set from constructor arguments with no
     * defaults or checks.
     */
    public static class MS_CEC_SETTING
    {
        public int mCheckSum;
        public short mCECStatus;
        public short mAutoStandby;
        public short mARCStatus;
        public short mAudioModeStatus;

        public  MS_CEC_SETTING(int checkSum,short cecStatus,short autoStandby,short arcStatus,short audioModeStatus){
            this.mCheckSum=checkSum;
            this.mCECStatus=cecStatus;
            this.mAutoStandby=autoStandby;
            this.mARCStatus=arcStatus;
            this.mAudioModeStatus=audioModeStatus;
        }
    }
}
