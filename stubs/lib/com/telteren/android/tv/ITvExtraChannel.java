/* Stand-in for the TV platform SDK's ITvExtraChannel service interface (not available here):
 * programs and tuning, as TvExtraChannelManager calls them. Enums travel as ordinals. Implemented
 * by TvDevice. */
package com.telteren.android.tv;

import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.VideoInfo;
import com.telteren.android.tvapi.dtv.dvb.vo.DvbMuxInfo;

public interface ITvExtraChannel {
    VideoInfo getVideoInfo() throws RemoteException;
    ProgramInfo getCurrProgramInfo() throws RemoteException;
    void setUserScanType(int scanType) throws RemoteException;
    int getUserScanType() throws RemoteException;
    void setProgramAttribute(int attribute, int programNo, short programType, int programId, boolean value) throws RemoteException;
    boolean saveAtvProgram(int currentProgramNo) throws RemoteException;
    DvbMuxInfo getCurrentMuxInfo() throws RemoteException;
    void setChinaDvbcRegion(int region) throws RemoteException;
    void dtvSetAntennaType(int type) throws RemoteException;
    int dtvGetAntennaType() throws RemoteException;
    void moveProgram(int sourcePosition, int targetPosition) throws RemoteException;
    DvbcScanParam dvbcgetScanParam() throws RemoteException;
    boolean dvbcsetScanParam(short symbolRate, int constellation, int nitFrequency, int endFrequency, short networkId) throws RemoteException;
    int[] getNitFrequencyByDtvRegion(int region) throws RemoteException;
    ProgramInfo getProgramInfoByIndex(int programIndex) throws RemoteException;
    boolean setAtvForceSoundSystem(int soundSystem) throws RemoteException;
}
