/*
 * Turns typed audio calls (surround, bass, sound mode, balance, EQ bands, AVC, SPDIF, setup
 * environment, volume and the four surround user toggles) into calls on an ITvExtraAudio interface
 * taken from TvManager, behind one lazily created shared instance. Every setting method fetches
 * the interface through getService, which caches it after the first non-null lookup. With no
 * interface, each method returns false, 0 or null at once. Enum arguments go out as their ordinal
 * and enum results are rebuilt by indexing values(), so both sides must keep the same constant
 * order. A RemoteException is printed and turned into the same default, so callers cannot tell a
 * failed call from a real false, zero or null result.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

/** Extra api in tv layer.
 *  This is category about audio
 *  @hide
 */
public class TvExtraAudioManager {
    /**
     * Interface shared by every caller of every method. It stays null until TvManager hands back a
     * non-null one, so until then each call repeats the lookup.
     */
    private static ITvExtraAudio mService = null;
    /**
     * Package-visible single instance, created on the first getInstance call and never replaced
     * afterwards.
     */
    static TvExtraAudioManager mInstance = null;
    private static final String TAG = "TvExtraAudioManager";

    /**
     * Private so the only instance is the one getInstance creates.
     */
    private TvExtraAudioManager() {
    }

    /**
     * The unlocked first check skips synchronization once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static TvExtraAudioManager getInstance() {
        if (mInstance == null) {
            synchronized (TvExtraAudioManager.class) {
                if (mInstance == null) {
                    mInstance = new TvExtraAudioManager();
                }
            }
        }
        return mInstance;
    }

   /**
    * Returns the cached interface, or asks TvManager for it. A null answer is stored but fails the
    * non-null test on the next call, so the lookup is retried. A non-null answer is reused from
    * then on.
    */
   private static ITvExtraAudio getService() {
        if (mService != null) {
            return mService;
        }
        mService = TvManager.getInstance().getTvExtraAudio();
        return mService;
    }


   /**
    * Sends the mode's ordinal, so the third constant goes out as 2. The null check on the service
    * comes first, so a null mode returns false when the service is missing. When the service is
    * present, a null mode throws NullPointerException, which the RemoteException catch does not
    * handle.
    */
   public boolean setSurroundMode(TvExtraEnum.EN_SURROUND_MODE SurroundMode) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setSurroundMode(SurroundMode.ordinal());
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Rebuilds the enum from the index the service returns: index 1 yields values()[1], the second
    * constant. An index below 0 or past the last constant throws ArrayIndexOutOfBoundsException,
    * which escapes the catch. Returns null with no service or on RemoteException.
    */
   public TvExtraEnum.EN_MAXXBASE_MODE getMAXXBaseMode() {
       TvExtraEnum.EN_MAXXBASE_MODE result = null;
       ITvExtraAudio tvExtraAudio = getService();
       if (tvExtraAudio == null) return result;
       try {
           int index = tvExtraAudio.getMAXXBaseMode();
           result = TvExtraEnum.EN_MAXXBASE_MODE.values()[index];
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Uses the same ordinal encoding as setSurroundMode. A false result may mean the service
    * refused the mode or the call never reached it.
    */
   public boolean setMAXXBaseMode(TvExtraEnum.EN_MAXXBASE_MODE MAXXBaseMode) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setMAXXBaseMode(MAXXBaseMode.ordinal());
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Passes the short to the service unchanged. No range check is made here.
    */
   public boolean setBalance(short BalanceValue) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setBalance(BalanceValue);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * The cast keeps only the low 16 bits of a wider value, so an int of 70000 would arrive as
    * 4464. The 0 returned on failure looks the same as a real centre value of 0.
    */
   public short getBalance() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getBalance();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Decodes with EN_SURROUND_MODE.values(), the same enum whose ordinal setSurroundMode sends. An
    * out-of-range index throws instead of returning null.
    */
   public TvExtraEnum.EN_SURROUND_MODE getSurroundMode() {
       TvExtraEnum.EN_SURROUND_MODE result = null;
       ITvExtraAudio tvExtraAudio = getService();
       if (tvExtraAudio == null) return result;
       try {
           int index = tvExtraAudio.getSurroundMode();
           result = TvExtraEnum.EN_SURROUND_MODE.values()[index];
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * An index the enum cannot hold throws ArrayIndexOutOfBoundsException instead of giving null.
    */
   public TvExtraEnum.EN_SOUND_MODE getSoundMode() {
       TvExtraEnum.EN_SOUND_MODE result = null;
       ITvExtraAudio tvExtraAudio = getService();
       if (tvExtraAudio == null) return result;
       try {
           int index = tvExtraAudio.getSoundMode();
           result = TvExtraEnum.EN_SOUND_MODE.values()[index];
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Sends the sound mode's ordinal. Returns false with no service or on RemoteException.
    */
   public boolean setSoundMode(TvExtraEnum.EN_SOUND_MODE SoundMode) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setSoundMode(SoundMode.ordinal());
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Passes the band value as a raw int with no clamping. The matching getter narrows the reply to
    * short, so values beyond short range would not survive a round trip.
    */
   public boolean setEqBand120(int eqValue) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand120(eqValue);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Sends three band values in one remote call and returns that single call's boolean. Partial
    * success cannot be seen from here.
    */
   public boolean setEqBand120_haier(int eqValue50, int eqValue75, int eqValue100) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand120_haier(eqValue50, eqValue75, eqValue100);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Like the other EQ getters, this narrows the reply to short and returns 0 with no service or
    * on RemoteException.
    */
   public short getEqBand120() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand120();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * A failed call and a stored value of 0 both come back as 0.
    */
   public short getEqBand50_haier() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand50_haier();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   public short getEqBand75_haier() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand75_haier();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   public short getEqBand100_haier() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand100_haier();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Same contract as the other single-band setters: the raw int goes out unchanged, and false
    * covers both refusal and failure.
    */
   public boolean setEqBand500(int eqValue) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand500(eqValue);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * The reply is narrowed to short, and 0 doubles as the failure value.
    */
   public short getEqBand500() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand500();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Passes the band value through without a range check.
    */
   public boolean setEqBand1500(int eqValue) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand1500(eqValue);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Two band values travel in one remote call, and one boolean reports the outcome for both.
    */
   public boolean setEqBand1500_haier(int eqValue1000, int eqValue3000) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand1500_haier(eqValue1000,eqValue3000);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * The reply is cast to short, and 0 is returned on failure.
    */
   public short getEqBand1500() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand1500();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * The reply is cast to short, and 0 is returned with no service or on RemoteException.
    */
   public short getEqBand1000_haier() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand1000_haier();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Same shape as the other band getters: narrowed to short, with 0 on failure.
    */
   public short getEqBand3000_haier() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand3000_haier();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Passes the raw int for this band.
    */
   public boolean setEqBand5k(int eqValue) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand5k(eqValue);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * The reply is narrowed to short, and 0 is the failure value.
    */
   public short getEqBand5k() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand5k();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Passes the raw int for this band, with no clamping.
    */
   public boolean setEqBand10k(int eqValue) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand10k(eqValue);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Both values go in one remote call, and the single boolean result covers the pair.
    */
   public boolean setEqBand10k_haier(int eqValue10k, int eqValue15k) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setEqBand10k_haier(eqValue10k, eqValue15k);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * The reply is cast to short, and 0 is returned on failure.
    */
   public short getEqBand10k() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand10k();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Its 0 failure value cannot be told apart from a stored 0.
    */
   public short getEqBand10k_haier() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand10k_haier();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * The reply is narrowed to short, and 0 is returned with no service or on RemoteException.
    */
   public short getEqBand15k_haier() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short) tvExtraAudio.getEqBand15k_haier();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }
   /**
    * Passes the flag unchanged. A false result does not show whether AVC ended up enabled, only
    * that the call did not report success.
    */
   public boolean setAVCMode(boolean AvcEnable) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setAVCMode(AvcEnable);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Returns false with no service or on RemoteException, the same value as a real disabled state.
    */
   public boolean getAVCMode() {
       ITvExtraAudio tvExtraAudio = getService();
       boolean result = false;
       if (tvExtraAudio == null) return result;
       try {
           result = tvExtraAudio.getAVCMode();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Takes EN_SURROUND_MODE, the same enum as setSurroundMode, but sends its ordinal through a
    * separate remote method.
    */
   public boolean setThreeDSurroundCtrl(TvExtraEnum.EN_SURROUND_MODE ThreeDSurroundCtrl) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setThreeDSurroundCtrl(ThreeDSurroundCtrl.ordinal());
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Decodes with EN_SURROUND_MODE.values(). An out-of-range index throws.
    */
   public TvExtraEnum.EN_SURROUND_MODE getThreeDSurroundCtrl() {
       TvExtraEnum.EN_SURROUND_MODE result = null;
       ITvExtraAudio tvExtraAudio = getService();
       if (tvExtraAudio == null) return result;
       try {
           int index = tvExtraAudio.getThreeDSurroundCtrl();
           result = TvExtraEnum.EN_SURROUND_MODE.values()[index];
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Sends the SPDIF mode's ordinal. Returns false with no service or on RemoteException.
    */
   public boolean setSpdifOutMode(TvExtraEnum.EN_SPDIF_MODE SpdifMode) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setSpdifOutMode(SpdifMode.ordinal());
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Rebuilds the SPDIF mode from the returned index, giving null on failure. An index outside the
    * constant range throws.
    */
   public TvExtraEnum.EN_SPDIF_MODE getSpdifOutMode() {
       TvExtraEnum.EN_SPDIF_MODE result = null;
       ITvExtraAudio tvExtraAudio = getService();
       if (tvExtraAudio == null) return result;
       try {
           int index = tvExtraAudio.getSpdifOutMode();
           result = TvExtraEnum.EN_SPDIF_MODE.values()[index];
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Sends the setup-environment mode's ordinal, so constant order must match on both sides.
    */
   public boolean setBasicENV(TvExtraEnum.EN_BASICSETUP_SETUPENV_MODE setupENVMode) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setBasicENV(setupENVMode.ordinal());
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Indexes EN_BASICSETUP_SETUPENV_MODE.values(). Returns null with no service or on
    * RemoteException.
    */
   public TvExtraEnum.EN_BASICSETUP_SETUPENV_MODE getBasicENV() {
       TvExtraEnum.EN_BASICSETUP_SETUPENV_MODE result = null;
       ITvExtraAudio tvExtraAudio = getService();
       if (tvExtraAudio == null) return result;
       try {
           int index = tvExtraAudio.getBasicENV();
           result = TvExtraEnum.EN_BASICSETUP_SETUPENV_MODE.values()[index];
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Passes the volume short unchanged, with no range check here.
    */
   public boolean setVolume(short volume) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setVolume(volume);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * The reply is narrowed to short. The 0 returned on failure cannot be told from a real zero
    * volume.
    */
   public short getVolume() {
       ITvExtraAudio tvExtraAudio = getService();
       short result = 0;
       if (tvExtraAudio == null) return result;
       try {
           result = (short)tvExtraAudio.getVolume();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Each surround user toggle (bass, dynamic, voice, treble) has its own setter, getter and
    * remote call. None of them reads or changes another here.
    */
   public boolean setSurroundBassModeUser(boolean EnableBassUser) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setSurroundBassModeUser(EnableBassUser);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }
   /**
    * Returns false with no service or on RemoteException, the same as a real off state.
    */
   public boolean getSurroundBassModeUser() {
       ITvExtraAudio tvExtraAudio = getService();
       boolean result = false;
       if (tvExtraAudio == null) return result;
       try {
           result = tvExtraAudio.getSurroundBassModeUser();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }
   /**
    * Passes the flag unchanged. False means refusal or failure.
    */
   public boolean setSurroundDynamicModeUser(boolean EnableDynamicUser) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setSurroundDynamicModeUser(EnableDynamicUser);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }
   /**
    * A false result may be a failure rather than the stored state.
    */
   public boolean getSurroundDynamicModeUser() {
       ITvExtraAudio tvExtraAudio = getService();
       boolean result = false;
       if (tvExtraAudio == null) return result;
       try {
           result = tvExtraAudio.getSurroundDynamicModeUser();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }
   /**
    * Passes the flag unchanged to its own remote method.
    */
   public boolean setSurroundVoiceModeUser(boolean EnableVoiceUser) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setSurroundVoiceModeUser(EnableVoiceUser);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }
   /**
    * Returns false on a missing service or on RemoteException.
    */
   public boolean getSurroundVoiceModeUser() {
       ITvExtraAudio tvExtraAudio = getService();
       boolean result = false;
       if (tvExtraAudio == null) return result;
       try {
           result = tvExtraAudio.getSurroundVoiceModeUser();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }
   /**
    * Passes the flag unchanged. False covers both refusal and failure.
    */
   public boolean setSurroundTrebleModeUser(boolean EnabletrebleUser) {
       ITvExtraAudio tvExtraAudio = getService();
       boolean bResult = false;
       if (tvExtraAudio == null) return bResult;
       try {
           bResult = tvExtraAudio.setSurroundTrebleModeUser(EnabletrebleUser);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }
   /**
    * Returns false with no service or on RemoteException, as with the other three toggles.
    */
   public boolean getSurroundTrebleModeUser() {
       ITvExtraAudio tvExtraAudio = getService();
       boolean result = false;
       if (tvExtraAudio == null) return result;
       try {
           result = tvExtraAudio.getSurroundTrebleModeUser();
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }
}
