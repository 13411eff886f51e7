/* Stand-in for the TV platform SDK's ITvExtraDataBase service interface (not available here): the
 * TV settings database, as TvExtraDataBaseManager calls it. Implemented by TvDevice. */
package com.telteren.android.tv;

import android.os.RemoteException;

public interface ITvExtraDataBase {
    int getMfc() throws RemoteException;
    int updateMfc(int mfc) throws RemoteException;
    int queryCurInputSrc() throws RemoteException;
    void updateCurInputSrc(int inputSource) throws RemoteException;
    void queryThreedVideoPara(int sourceType) throws RemoteException;
    void syncDirtyDataOnResume() throws RemoteException;
    void loadEssentialDataFromDB() throws RemoteException;
    int querySwitchUart() throws RemoteException;
    int queryCurCountry() throws RemoteException;
    void updateCurCountry(int country) throws RemoteException;
    void UpdateDB() throws RemoteException;
    String queryServiceName(short channelIndex) throws RemoteException;
    void updateServiceName(String serviceName, short channelIndex) throws RemoteException;
    String queryEventName(short channelIndex) throws RemoteException;
    void updateEventName(String eventName, short channelIndex) throws RemoteException;
    int getSurroundMode() throws RemoteException;
    int getThreeDSurroundCtrl() throws RemoteException;
    int queryTVOtherSetting(String tableName, int columnIdx) throws RemoteException;
    void updateTVOtherSetting(String tableName, int enable, int tuningInfo) throws RemoteException;
    int queryArcMode(int arcSource) throws RemoteException;
    void setDtvRoute(int dtvRoute) throws RemoteException;
    int getDtvRoute() throws RemoteException;
    void setRunBootWizard() throws RemoteException;
    int getRunBootWizard() throws RemoteException;
}
