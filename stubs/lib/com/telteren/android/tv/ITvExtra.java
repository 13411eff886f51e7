/* Stand-in for the TV platform SDK's ITvExtra service interface (not available here): general TV
 * calls, as TvExtraManager makes them. Enums travel as ordinals. Implemented by TvDevice. */
package com.telteren.android.tv;

import android.os.RemoteException;

import java.util.List;

public interface ITvExtra {
    List<String> getSpecPackList() throws RemoteException;
    boolean refreshSpecPackList() throws RemoteException;
    void chmodDB() throws RemoteException;
    boolean isVideoMute() throws RemoteException;
    boolean programSel(int programNumber, int programType) throws RemoteException;
    boolean programDown() throws RemoteException;
    boolean programUp() throws RemoteException;
    void setInputSource(int inputSource) throws RemoteException;
    int getCurrent3DFormat() throws RemoteException;
    void saveDtvInfo() throws RemoteException;
    boolean programReturn() throws RemoteException;
    boolean isHdmiSignalMode() throws RemoteException;
    boolean setPowerOnMusicMode(int mode) throws RemoteException;
    boolean resetToFactoryDefault() throws RemoteException;
    boolean dtvProgramSelByNOAntenna(int programNumber, int serviceType, int antennaType) throws RemoteException;
    int getTvInputSource() throws RemoteException;
    String getFactoryNameByDevice() throws RemoteException;
}
