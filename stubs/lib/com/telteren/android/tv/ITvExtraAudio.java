/* Stand-in for the TV platform SDK's ITvExtraAudio service interface (not available here): sound
 * settings, as TvExtraAudioManager calls them. Enums travel as ordinals. Implemented by TvDevice. */
package com.telteren.android.tv;

import android.os.RemoteException;

public interface ITvExtraAudio {
    boolean setSurroundMode(int mode) throws RemoteException;
    int getSurroundMode() throws RemoteException;
    boolean setMAXXBaseMode(int mode) throws RemoteException;
    int getMAXXBaseMode() throws RemoteException;
    boolean setBalance(int value) throws RemoteException;
    int getBalance() throws RemoteException;
    boolean setSoundMode(int mode) throws RemoteException;
    int getSoundMode() throws RemoteException;
    boolean setEqBand120(int value) throws RemoteException;
    int getEqBand120() throws RemoteException;
    boolean setEqBand120_haier(int value50, int value75, int value100) throws RemoteException;
    int getEqBand50_haier() throws RemoteException;
    int getEqBand75_haier() throws RemoteException;
    int getEqBand100_haier() throws RemoteException;
    boolean setEqBand500(int value) throws RemoteException;
    int getEqBand500() throws RemoteException;
    boolean setEqBand1500(int value) throws RemoteException;
    int getEqBand1500() throws RemoteException;
    boolean setEqBand1500_haier(int value1000, int value3000) throws RemoteException;
    int getEqBand1000_haier() throws RemoteException;
    int getEqBand3000_haier() throws RemoteException;
    boolean setEqBand5k(int value) throws RemoteException;
    int getEqBand5k() throws RemoteException;
    boolean setEqBand10k(int value) throws RemoteException;
    int getEqBand10k() throws RemoteException;
    boolean setEqBand10k_haier(int value10k, int value15k) throws RemoteException;
    int getEqBand10k_haier() throws RemoteException;
    int getEqBand15k_haier() throws RemoteException;
    boolean setAVCMode(boolean enable) throws RemoteException;
    boolean getAVCMode() throws RemoteException;
    boolean setThreeDSurroundCtrl(int mode) throws RemoteException;
    int getThreeDSurroundCtrl() throws RemoteException;
    boolean setSpdifOutMode(int mode) throws RemoteException;
    int getSpdifOutMode() throws RemoteException;
    boolean setBasicENV(int mode) throws RemoteException;
    int getBasicENV() throws RemoteException;
    boolean setVolume(int volume) throws RemoteException;
    int getVolume() throws RemoteException;
    boolean setSurroundBassModeUser(boolean enable) throws RemoteException;
    boolean getSurroundBassModeUser() throws RemoteException;
    boolean setSurroundDynamicModeUser(boolean enable) throws RemoteException;
    boolean getSurroundDynamicModeUser() throws RemoteException;
    boolean setSurroundVoiceModeUser(boolean enable) throws RemoteException;
    boolean getSurroundVoiceModeUser() throws RemoteException;
    boolean setSurroundTrebleModeUser(boolean enable) throws RemoteException;
    boolean getSurroundTrebleModeUser() throws RemoteException;
}
