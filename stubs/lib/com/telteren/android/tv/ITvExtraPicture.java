/* Stand-in for the TV platform SDK's ITvExtraPicture service interface (not available here):
 * picture settings, as TvExtraPictureManager calls them. Enums travel as ordinals. Implemented by
 * TvDevice. */
package com.telteren.android.tv;

import android.os.RemoteException;

public interface ITvExtraPicture {
    boolean execVideoItemNoForUserMode(int videoItem, int value) throws RemoteException;
    int getVideoItemForCollate(int videoItem) throws RemoteException;
    int GetVideoItem(int videoItem) throws RemoteException;
    boolean SetOPCMode(int mode) throws RemoteException;
    int GetOPCMode() throws RemoteException;
    boolean SetOPCUserMode(int mode) throws RemoteException;
    int GetOPCUserMode() throws RemoteException;
    int GetOPCPictureMode() throws RemoteException;
    boolean SetColorTempIdx(int colorTemp) throws RemoteException;
    int GetColorTempIdx() throws RemoteException;
    boolean SetPictureModeIdx(int pictureMode) throws RemoteException;
    int GetPictureModeIdx() throws RemoteException;
    boolean SetOpcBacklight(int value) throws RemoteException;
    boolean SetBacklight(int value) throws RemoteException;
    int GetBacklight() throws RemoteException;
    boolean setMinStep(int value) throws RemoteException;
    int GetMinStep() throws RemoteException;
    boolean setMaxStep(int value) throws RemoteException;
    int GetMaxStep() throws RemoteException;
    boolean setOpcOffset(int value) throws RemoteException;
    int GetOpcOffset() throws RemoteException;
    boolean setMinBackLight(int value) throws RemoteException;
    int GetMinBackLight() throws RemoteException;
    int getDlcHistogramMax() throws RemoteException;
    int getDlcLumTotalCount() throws RemoteException;
    int getDlcLumAverageTemporary() throws RemoteException;
    boolean setOverScanHsize(int value) throws RemoteException;
    int getOverScanHsize() throws RemoteException;
    boolean setOverScanHposition(int value) throws RemoteException;
    int getOverScanHposition() throws RemoteException;
    boolean setOverScanVsize(int value) throws RemoteException;
    int getOverScanVsize() throws RemoteException;
    boolean setOverScanVposition(int value) throws RemoteException;
    int getOverScanVposition() throws RemoteException;
    boolean setOverScanHsizeByPara(int value, int sourceType, int arcMode) throws RemoteException;
    boolean setOverScanHpositionByPara(int value, int sourceType, int arcMode) throws RemoteException;
    boolean setOverScanVsizeByPara(int value, int sourceType, int arcMode) throws RemoteException;
    boolean setOverScanVpositionByPara(int value, int sourceType, int arcMode) throws RemoteException;
    void setMfc(int mfc) throws RemoteException;
    int getMfc() throws RemoteException;
    boolean setVideoArc(int arc) throws RemoteException;
    int getVideoArc() throws RemoteException;
}
