/* Stand-in for the TV platform's service side (not available here): the TV device the ITvExtra*
 * interfaces, TvCommonManager and TvPictureManager talk to. There is no tuner or picture engine
 * here, so it is a plain device: every value set on it is kept (per method, and per argument where
 * the call names a channel, source, table or video item) and answered back by the matching
 * getter; enums arrive and leave as ordinals. Settings that two interfaces share (input source,
 * MFC, surround modes, DTV route/antenna type) are one value. UpdateDB/syncDirtyDataOnResume/
 * saveDtvInfo copy the live settings into a database snapshot, loadEssentialDataFromDB copies it
 * back. Programs exist once saveAtvProgram or setProgramAttribute names them. The signal format
 * (getVideoInfo) is null until setVideoInfo gives one. */
package com.telteren.android.tv;

import android.os.Build;

import com.telteren.android.tvapi.common.vo.EnumProgramAttribute;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.common.vo.VideoInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;
import com.telteren.android.tvapi.dtv.dvb.vo.DvbMuxInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TvDevice implements ITvExtra, ITvExtraAudio, ITvExtraChannel, ITvExtraDataBase, ITvExtraPicture {

    /** Told each time the input source is set, whichever interface set it. */
    public interface InputSourceListener {
        void onInputSourceChanged(TvOsType.EnumInputSource source);
    }

    /** TvExtraEnum.MEMBER_SERVICETYPE.E_SERVICETYPE_ATV: saveAtvProgram stores analogue programs. */
    private static final short SERVICE_TYPE_ATV = 0;
    private static final String INPUT_SOURCE = "inputSource";

    private final Map<String, Object> settings = new HashMap<String, Object>();
    private final Map<String, Object> database = new HashMap<String, Object>();
    private final List<ProgramInfo> programs = new ArrayList<ProgramInfo>();
    private final Map<Integer, List<Integer>> nitFrequencies = new HashMap<Integer, List<Integer>>();
    private final List<String> specPacks = new ArrayList<String>();
    private final List<InputSourceListener> listeners = new CopyOnWriteArrayList<InputSourceListener>();
    private ProgramInfo current;
    private ProgramInfo previous;
    private DvbcScanParam scanParam;
    private VideoInfo videoInfo;

    TvDevice() {
        // The box shows its own picture until a live input is chosen.
        settings.put(INPUT_SOURCE, TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal());
    }

    // ---- kept values ----

    private synchronized boolean put(String key, Object value) {
        settings.put(key, value);
        return true;
    }

    private synchronized int i(String key) {
        Object v = settings.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    private synchronized boolean b(String key) {
        Object v = settings.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    private synchronized String s(String key) {
        Object v = settings.get(key);
        return v instanceof String ? (String) v : null;
    }

    // ---- stand-in input and listeners ----

    /** The format of the signal on the current input, or null for no signal. */
    public synchronized void setVideoInfo(VideoInfo info) {
        videoInfo = info;
    }

    public void addInputSourceListener(InputSourceListener listener) {
        listeners.add(listener);
    }

    public void removeInputSourceListener(InputSourceListener listener) {
        listeners.remove(listener);
    }

    // ---- ITvExtra ----

    @Override
    public synchronized List<String> getSpecPackList() {
        return new ArrayList<String>(specPacks);
    }

    @Override
    public boolean refreshSpecPackList() {
        // the kept list is the only source there is, so it is always current
        return true;
    }

    @Override
    public void chmodDB() {
        // the database here is in memory and has no file modes to change
    }

    @Override
    public boolean isVideoMute() {
        return b("videoMute");
    }

    @Override
    public synchronized boolean programSel(int programNumber, int programType) {
        previous = current;
        current = new ProgramInfo(programNumber, (short) programType);
        return true;
    }

    @Override
    public boolean programDown() {
        return step(-1);
    }

    @Override
    public boolean programUp() {
        return step(1);
    }

    /** Moves to the next/previous program of the list that is not skipped, hidden or deleted. */
    private synchronized boolean step(int direction) {
        int size = programs.size();
        if (size == 0) {
            return false;
        }
        int index = current == null ? -1 : indexOf(current.number, current.serviceType);
        if (index < 0) {
            index = direction > 0 ? size - 1 : 0;
        }
        for (int n = 1; n <= size; n++) {
            ProgramInfo p = programs.get(((index + direction * n) % size + size) % size);
            if (!p.isSkip && !p.isHide && !p.isDelete) {
                previous = current;
                current = new ProgramInfo(p.number, p.serviceType);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInputSource(int inputSource) {
        put(INPUT_SOURCE, inputSource);
        TvOsType.EnumInputSource source = TvOsType.EnumInputSource.values()[inputSource];
        for (InputSourceListener listener : listeners) {
            listener.onInputSourceChanged(source);
        }
    }

    @Override
    public int getCurrent3DFormat() {
        return i("3dFormat");
    }

    @Override
    public void saveDtvInfo() {
        UpdateDB();
    }

    @Override
    public synchronized boolean programReturn() {
        if (previous == null) {
            return false;
        }
        ProgramInfo p = current;
        current = previous;
        previous = p;
        return true;
    }

    @Override
    public boolean isHdmiSignalMode() {
        int source = i(INPUT_SOURCE);
        return source == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal()
                || source == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI2.ordinal()
                || source == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI3.ordinal();
    }

    @Override
    public boolean setPowerOnMusicMode(int mode) {
        return put("powerOnMusicMode", mode);
    }

    @Override
    public boolean resetToFactoryDefault() {
        synchronized (this) {
            settings.clear();
            database.clear();
            programs.clear();
            nitFrequencies.clear();
            current = null;
            previous = null;
            scanParam = null;
        }
        setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal());
        return true;
    }

    @Override
    public boolean dtvProgramSelByNOAntenna(int programNumber, int serviceType, int antennaType) {
        put("dtvRoute", antennaType);
        return programSel(programNumber, serviceType);
    }

    @Override
    public int getTvInputSource() {
        return i(INPUT_SOURCE);
    }

    @Override
    public String getFactoryNameByDevice() {
        return Build.MANUFACTURER;
    }

    // ---- ITvExtraAudio ----

    @Override
    public boolean setSurroundMode(int mode) {
        return put("surroundMode", mode);
    }

    @Override
    public int getSurroundMode() {
        return i("surroundMode");
    }

    @Override
    public boolean setMAXXBaseMode(int mode) {
        return put("maxxBaseMode", mode);
    }

    @Override
    public int getMAXXBaseMode() {
        return i("maxxBaseMode");
    }

    @Override
    public boolean setBalance(int value) {
        return put("balance", value);
    }

    @Override
    public int getBalance() {
        return i("balance");
    }

    @Override
    public boolean setSoundMode(int mode) {
        return put("soundMode", mode);
    }

    @Override
    public int getSoundMode() {
        return i("soundMode");
    }

    @Override
    public boolean setEqBand120(int value) {
        return put("eqBand120", value);
    }

    @Override
    public int getEqBand120() {
        return i("eqBand120");
    }

    @Override
    public boolean setEqBand120_haier(int value50, int value75, int value100) {
        put("eqBand50", value50);
        put("eqBand75", value75);
        return put("eqBand100", value100);
    }

    @Override
    public int getEqBand50_haier() {
        return i("eqBand50");
    }

    @Override
    public int getEqBand75_haier() {
        return i("eqBand75");
    }

    @Override
    public int getEqBand100_haier() {
        return i("eqBand100");
    }

    @Override
    public boolean setEqBand500(int value) {
        return put("eqBand500", value);
    }

    @Override
    public int getEqBand500() {
        return i("eqBand500");
    }

    @Override
    public boolean setEqBand1500(int value) {
        return put("eqBand1500", value);
    }

    @Override
    public int getEqBand1500() {
        return i("eqBand1500");
    }

    @Override
    public boolean setEqBand1500_haier(int value1000, int value3000) {
        put("eqBand1000", value1000);
        return put("eqBand3000", value3000);
    }

    @Override
    public int getEqBand1000_haier() {
        return i("eqBand1000");
    }

    @Override
    public int getEqBand3000_haier() {
        return i("eqBand3000");
    }

    @Override
    public boolean setEqBand5k(int value) {
        return put("eqBand5k", value);
    }

    @Override
    public int getEqBand5k() {
        return i("eqBand5k");
    }

    @Override
    public boolean setEqBand10k(int value) {
        return put("eqBand10k", value);
    }

    @Override
    public int getEqBand10k() {
        return i("eqBand10k");
    }

    @Override
    public boolean setEqBand10k_haier(int value10k, int value15k) {
        put("eqBand10k_haier", value10k);
        return put("eqBand15k", value15k);
    }

    @Override
    public int getEqBand10k_haier() {
        return i("eqBand10k_haier");
    }

    @Override
    public int getEqBand15k_haier() {
        return i("eqBand15k");
    }

    @Override
    public boolean setAVCMode(boolean enable) {
        return put("avcMode", enable);
    }

    @Override
    public boolean getAVCMode() {
        return b("avcMode");
    }

    @Override
    public boolean setThreeDSurroundCtrl(int mode) {
        return put("threeDSurround", mode);
    }

    @Override
    public int getThreeDSurroundCtrl() {
        return i("threeDSurround");
    }

    @Override
    public boolean setSpdifOutMode(int mode) {
        return put("spdifOutMode", mode);
    }

    @Override
    public int getSpdifOutMode() {
        return i("spdifOutMode");
    }

    @Override
    public boolean setBasicENV(int mode) {
        return put("basicEnv", mode);
    }

    @Override
    public int getBasicENV() {
        return i("basicEnv");
    }

    @Override
    public boolean setVolume(int volume) {
        return put("volume", volume);
    }

    @Override
    public int getVolume() {
        return i("volume");
    }

    @Override
    public boolean setSurroundBassModeUser(boolean enable) {
        return put("surroundBassUser", enable);
    }

    @Override
    public boolean getSurroundBassModeUser() {
        return b("surroundBassUser");
    }

    @Override
    public boolean setSurroundDynamicModeUser(boolean enable) {
        return put("surroundDynamicUser", enable);
    }

    @Override
    public boolean getSurroundDynamicModeUser() {
        return b("surroundDynamicUser");
    }

    @Override
    public boolean setSurroundVoiceModeUser(boolean enable) {
        return put("surroundVoiceUser", enable);
    }

    @Override
    public boolean getSurroundVoiceModeUser() {
        return b("surroundVoiceUser");
    }

    @Override
    public boolean setSurroundTrebleModeUser(boolean enable) {
        return put("surroundTrebleUser", enable);
    }

    @Override
    public boolean getSurroundTrebleModeUser() {
        return b("surroundTrebleUser");
    }

    // ---- ITvExtraChannel ----

    @Override
    public synchronized VideoInfo getVideoInfo() {
        return videoInfo == null ? null
                : new VideoInfo(videoInfo.hResolution, videoInfo.vResolution, videoInfo.frameRate, videoInfo.interlaced);
    }

    @Override
    public synchronized ProgramInfo getCurrProgramInfo() {
        if (current == null) {
            return null;
        }
        int index = indexOf(current.number, current.serviceType);
        return index >= 0 ? programs.get(index).copy() : current.copy();
    }

    @Override
    public void setUserScanType(int scanType) {
        put("userScanType", scanType);
    }

    @Override
    public int getUserScanType() {
        return i("userScanType");
    }

    @Override
    public synchronized void setProgramAttribute(int attribute, int programNo, short programType, int programId, boolean value) {
        ProgramInfo p = program(programNo, programType);
        p.serviceId = programId;
        switch (EnumProgramAttribute.values()[attribute]) {
            case E_DELETE:
                p.isDelete = value;
                break;
            case E_LOCK:
                p.isLock = value;
                break;
            case E_SKIP:
                p.isSkip = value;
                break;
            case E_FAVORITE:
                p.favorite = value;
                break;
            case E_HIDE:
                p.isHide = value;
                break;
        }
    }

    @Override
    public synchronized boolean saveAtvProgram(int currentProgramNo) {
        program(currentProgramNo, SERVICE_TYPE_ATV);
        return true;
    }

    @Override
    public synchronized DvbMuxInfo getCurrentMuxInfo() {
        if (scanParam == null) {
            return null;
        }
        return new DvbMuxInfo(scanParam.u32NITFrequency, scanParam.u16SymbolRate, scanParam.QAM_Type, scanParam.u16NetworkID);
    }

    @Override
    public void setChinaDvbcRegion(int region) {
        put("dvbcRegion", region);
    }

    @Override
    public void dtvSetAntennaType(int type) {
        put("dtvRoute", type);
    }

    @Override
    public int dtvGetAntennaType() {
        return i("dtvRoute");
    }

    @Override
    public synchronized void moveProgram(int sourcePosition, int targetPosition) {
        if (sourcePosition < 0 || sourcePosition >= programs.size()
                || targetPosition < 0 || targetPosition >= programs.size()) {
            return;
        }
        programs.add(targetPosition, programs.remove(sourcePosition));
    }

    @Override
    public synchronized DvbcScanParam dvbcgetScanParam() {
        return scanParam == null ? null : new DvbcScanParam(scanParam.u16SymbolRate, scanParam.QAM_Type,
                scanParam.u32NITFrequency, scanParam.u32EndFrequency, scanParam.u16NetworkID);
    }

    /** Keeps the parameters, and the NIT frequency under the current cable region. */
    @Override
    public synchronized boolean dvbcsetScanParam(short symbolRate, int constellation, int nitFrequency, int endFrequency, short networkId) {
        scanParam = new DvbcScanParam(symbolRate, EnumCabConstelType.values()[constellation], nitFrequency, endFrequency, networkId);
        int region = i("dvbcRegion");
        List<Integer> list = nitFrequencies.get(region);
        if (list == null) {
            list = new ArrayList<Integer>();
            nitFrequencies.put(region, list);
        }
        if (!list.contains(nitFrequency)) {
            list.add(nitFrequency);
        }
        return true;
    }

    @Override
    public synchronized int[] getNitFrequencyByDtvRegion(int region) {
        List<Integer> list = nitFrequencies.get(region);
        int[] result = new int[list == null ? 0 : list.size()];
        for (int k = 0; k < result.length; k++) {
            result[k] = list.get(k);
        }
        return result;
    }

    @Override
    public synchronized ProgramInfo getProgramInfoByIndex(int programIndex) {
        return programIndex >= 0 && programIndex < programs.size() ? programs.get(programIndex).copy() : null;
    }

    @Override
    public boolean setAtvForceSoundSystem(int soundSystem) {
        return put("atvSoundSystem", soundSystem);
    }

    private int indexOf(int number, short type) {
        for (int k = 0; k < programs.size(); k++) {
            ProgramInfo p = programs.get(k);
            if (p.number == number && p.serviceType == type) {
                return k;
            }
        }
        return -1;
    }

    /** The kept program with this number and type; a new one is added at the end. */
    private ProgramInfo program(int number, short type) {
        int index = indexOf(number, type);
        if (index >= 0) {
            return programs.get(index);
        }
        ProgramInfo p = new ProgramInfo(number, type);
        programs.add(p);
        return p;
    }

    // ---- ITvExtraDataBase ----

    @Override
    public int getMfc() {
        return i("mfc");
    }

    @Override
    public int updateMfc(int mfc) {
        put("mfc", mfc);
        return mfc;
    }

    @Override
    public int queryCurInputSrc() {
        return i(INPUT_SOURCE);
    }

    @Override
    public void updateCurInputSrc(int inputSource) {
        setInputSource(inputSource);
    }

    @Override
    public void queryThreedVideoPara(int sourceType) {
        // makes this source's 3D video parameters the current ones
        put("threeDVideoParaSource", sourceType);
    }

    @Override
    public void syncDirtyDataOnResume() {
        UpdateDB();
    }

    @Override
    public void loadEssentialDataFromDB() {
        int before = i(INPUT_SOURCE);
        synchronized (this) {
            settings.putAll(database);
        }
        int after = i(INPUT_SOURCE);
        if (after != before) {
            setInputSource(after);
        }
    }

    @Override
    public int querySwitchUart() {
        return i("switchUart");
    }

    @Override
    public int queryCurCountry() {
        return i("country");
    }

    @Override
    public void updateCurCountry(int country) {
        put("country", country);
    }

    @Override
    public synchronized void UpdateDB() {
        database.putAll(settings);
    }

    @Override
    public String queryServiceName(short channelIndex) {
        return s("serviceName/" + channelIndex);
    }

    @Override
    public void updateServiceName(String serviceName, short channelIndex) {
        put("serviceName/" + channelIndex, serviceName);
    }

    @Override
    public String queryEventName(short channelIndex) {
        return s("eventName/" + channelIndex);
    }

    @Override
    public void updateEventName(String eventName, short channelIndex) {
        put("eventName/" + channelIndex, eventName);
    }

    /** Column 0 is the enable value, column 1 the tuning info, as updateTVOtherSetting gives them. */
    @Override
    public int queryTVOtherSetting(String tableName, int columnIdx) {
        return i("other/" + tableName + "/" + columnIdx);
    }

    @Override
    public void updateTVOtherSetting(String tableName, int enable, int tuningInfo) {
        put("other/" + tableName + "/0", enable);
        put("other/" + tableName + "/1", tuningInfo);
    }

    /** The aspect ratio last set (setVideoArc) while this source was the input. */
    @Override
    public int queryArcMode(int arcSource) {
        return i("arc/" + arcSource);
    }

    @Override
    public void setDtvRoute(int dtvRoute) {
        put("dtvRoute", dtvRoute);
    }

    @Override
    public int getDtvRoute() {
        return i("dtvRoute");
    }

    @Override
    public void setRunBootWizard() {
        put("runBootWizard", 1);
    }

    @Override
    public int getRunBootWizard() {
        return i("runBootWizard");
    }

    // ---- ITvExtraPicture ----

    @Override
    public boolean execVideoItemNoForUserMode(int videoItem, int value) {
        return put("videoItem/" + videoItem, value);
    }

    @Override
    public int getVideoItemForCollate(int videoItem) {
        return i("videoItem/" + videoItem);
    }

    @Override
    public int GetVideoItem(int videoItem) {
        return i("videoItem/" + videoItem);
    }

    @Override
    public boolean SetOPCMode(int mode) {
        return put("opcMode", mode);
    }

    @Override
    public int GetOPCMode() {
        return i("opcMode");
    }

    @Override
    public boolean SetOPCUserMode(int mode) {
        return put("opcUserMode", mode);
    }

    @Override
    public int GetOPCUserMode() {
        return i("opcUserMode");
    }

    @Override
    public int GetOPCPictureMode() {
        return i("pictureMode");
    }

    @Override
    public boolean SetColorTempIdx(int colorTemp) {
        return put("colorTemp", colorTemp);
    }

    @Override
    public int GetColorTempIdx() {
        return i("colorTemp");
    }

    @Override
    public boolean SetPictureModeIdx(int pictureMode) {
        return put("pictureMode", pictureMode);
    }

    @Override
    public int GetPictureModeIdx() {
        return i("pictureMode");
    }

    @Override
    public boolean SetOpcBacklight(int value) {
        return put("opcBacklight", value);
    }

    @Override
    public boolean SetBacklight(int value) {
        return put("backlight", value);
    }

    @Override
    public int GetBacklight() {
        return i("backlight");
    }

    @Override
    public boolean setMinStep(int value) {
        return put("minStep", value);
    }

    @Override
    public int GetMinStep() {
        return i("minStep");
    }

    @Override
    public boolean setMaxStep(int value) {
        return put("maxStep", value);
    }

    @Override
    public int GetMaxStep() {
        return i("maxStep");
    }

    @Override
    public boolean setOpcOffset(int value) {
        return put("opcOffset", value);
    }

    @Override
    public int GetOpcOffset() {
        return i("opcOffset");
    }

    @Override
    public boolean setMinBackLight(int value) {
        return put("minBackLight", value);
    }

    @Override
    public int GetMinBackLight() {
        return i("minBackLight");
    }

    /** Picture statistics; there is no picture engine here, so nothing has been measured (0). */
    @Override
    public int getDlcHistogramMax() {
        return i("dlcHistogramMax");
    }

    @Override
    public int getDlcLumTotalCount() {
        return i("dlcLumTotalCount");
    }

    @Override
    public int getDlcLumAverageTemporary() {
        return i("dlcLumAverage");
    }

    @Override
    public boolean setOverScanHsize(int value) {
        return put("overScanHsize", value);
    }

    @Override
    public int getOverScanHsize() {
        return i("overScanHsize");
    }

    @Override
    public boolean setOverScanHposition(int value) {
        return put("overScanHposition", value);
    }

    @Override
    public int getOverScanHposition() {
        return i("overScanHposition");
    }

    @Override
    public boolean setOverScanVsize(int value) {
        return put("overScanVsize", value);
    }

    @Override
    public int getOverScanVsize() {
        return i("overScanVsize");
    }

    @Override
    public boolean setOverScanVposition(int value) {
        return put("overScanVposition", value);
    }

    @Override
    public int getOverScanVposition() {
        return i("overScanVposition");
    }

    /** The ByPara setters keep one value per source type and aspect ratio. */
    @Override
    public boolean setOverScanHsizeByPara(int value, int sourceType, int arcMode) {
        return put("overScanHsize/" + sourceType + "/" + arcMode, value);
    }

    @Override
    public boolean setOverScanHpositionByPara(int value, int sourceType, int arcMode) {
        return put("overScanHposition/" + sourceType + "/" + arcMode, value);
    }

    @Override
    public boolean setOverScanVsizeByPara(int value, int sourceType, int arcMode) {
        return put("overScanVsize/" + sourceType + "/" + arcMode, value);
    }

    @Override
    public boolean setOverScanVpositionByPara(int value, int sourceType, int arcMode) {
        return put("overScanVposition/" + sourceType + "/" + arcMode, value);
    }

    @Override
    public void setMfc(int mfc) {
        put("mfc", mfc);
    }

    @Override
    public synchronized boolean setVideoArc(int arc) {
        settings.put("videoArc", arc);
        settings.put("arc/" + i(INPUT_SOURCE), arc);
        return true;
    }

    @Override
    public int getVideoArc() {
        return i("videoArc");
    }
}
