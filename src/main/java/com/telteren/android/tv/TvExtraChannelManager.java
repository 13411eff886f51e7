/*
 * Turns typed channel and tuning calls into calls on an ITvExtraChannel interface from TvManager,
 * behind one lazily created shared instance. These calls read video, program, mux and DVB-C scan
 * data and set scan type, antenna type, region, program attributes, program order and forced ATV
 * sound system. Every operation method gets the interface through getService, which caches the
 * first non-null lookup. Enum arguments are sent as ordinals and enum results are rebuilt through
 * values(). When the service is missing or a RemoteException is printed, object results are null,
 * boolean results false, and void methods return without any sign of failure.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.AtvSystemStandard;
import com.telteren.android.tvapi.common.vo.EnumProgramAttribute;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.VideoInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;
import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumChinaDvbcRegion;
import com.telteren.android.tvapi.dtv.dvb.vo.DvbMuxInfo;

/** Extra api in tv layer.
 *  This is category about channel
 *  @hide
 */

public class TvExtraChannelManager {
/**
 * Shared interface, null until TvManager returns one, so lookups repeat until then.
 */
private static ITvExtraChannel mService = null;
    static TvExtraChannelManager mInstance = null;
    private static final String TAG = "TvExtraChannelManager";

    private TvExtraChannelManager() {
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check stops two racing
     * threads from creating two instances.
     */
    public static TvExtraChannelManager getInstance() {
        if (mInstance == null) {
            synchronized (TvExtraChannelManager.class) {
                if (mInstance == null) {
                    mInstance = new TvExtraChannelManager();
                }
            }
        }
        return mInstance;
    }

   /**
    * A null answer from TvManager is stored but still fails the non-null test, so the next call
    * asks again.
    */
   private static ITvExtraChannel getService() {
        if (mService != null) {
            return mService;
        }
        mService = TvManager.getInstance().getTvExtraChannel();
        return mService;
    }

   /**
    * Returns the service's object as it comes. Null covers both a missing service and a failed
    * call, so callers must check for it.
    */
   public VideoInfo getVideoInfo() {
       VideoInfo status=null;
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return status;
       try {
           status = tvExtraChannel.getVideoInfo();
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return status;
   }

   /**
    * Null here also means either no service or a RemoteException.
    */
   public ProgramInfo getCurrProgramInfo() {
       ProgramInfo status=null;
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return status;
       try {
           status = tvExtraChannel.getCurrProgramInfo();
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return status;
   }

   /**
    * Sends the scan type's ordinal. Nothing is returned, so a missing service or a RemoteException
    * leaves the caller unaware the type was not set.
    */
   public void setUserScanType(TvExtraEnum.EN_TUNING_SCAN_TYPE scantype){
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return;
       try {
           tvExtraChannel.setUserScanType(scantype.ordinal());
       } catch (RemoteException e) {
           e.printStackTrace();
       }
   }

   /**
    * Index 0 yields the first EN_TUNING_SCAN_TYPE constant. An index outside the constant range
    * throws ArrayIndexOutOfBoundsException, which the catch does not handle.
    */
   public TvExtraEnum.EN_TUNING_SCAN_TYPE getUserScanType()
   {
       TvExtraEnum.EN_TUNING_SCAN_TYPE result = null;
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return result;
       try {
           int index = tvExtraChannel.getUserScanType();
           result = TvExtraEnum.EN_TUNING_SCAN_TYPE.values()[index];
           return result;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
    }

   /**
    * Only the attribute enum is encoded, as its ordinal. Program number, type, id and flag pass
    * through unchanged.
    */
   public void setProgramAttribute(EnumProgramAttribute enpa, int programNo, short programType, int programId, boolean bv){
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return;
       try {
           tvExtraChannel.setProgramAttribute(enpa.ordinal(), programNo, programType, programId, bv);
       } catch (RemoteException e) {
           e.printStackTrace();
       }
   }

   /**
    * Returns false with no service or on RemoteException.
    */
   public boolean saveAtvProgram(int currentProgramNo){
       ITvExtraChannel tvExtraChannel = getService();
       boolean bResult = false;
       if (tvExtraChannel == null) return bResult;
       try {
           bResult = tvExtraChannel.saveAtvProgram(currentProgramNo);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   public DvbMuxInfo getCurrentMuxInfo(){
       DvbMuxInfo status = null;
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return status;
       try {
           status = tvExtraChannel.getCurrentMuxInfo();
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return status;
   }

   /**
    * Sends the region's ordinal. getNitFrequencyByDtvRegion encodes the same enum the same way.
    */
   public void setChinaDvbcRegion(EnumChinaDvbcRegion enRegion){
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return;
       try {
           tvExtraChannel.setChinaDvbcRegion(enRegion.ordinal());
       } catch (RemoteException e) {
           e.printStackTrace();
       }
   }

   public void dtvSetAntennaType(TvExtraEnum.EN_ANTENNA_TYPE type) {
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return;
       try {
           tvExtraChannel.dtvSetAntennaType(type.ordinal());
       } catch (RemoteException e) {
           e.printStackTrace();
       }
   }

   /**
    * There is no return inside the try, but the outcome matches the other enum getters: the
    * decoded constant, or null on failure.
    */
   public TvExtraEnum.EN_ANTENNA_TYPE dtvGetAntennaType() {
       TvExtraEnum.EN_ANTENNA_TYPE result = null;
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return result;
       try {
           int index = tvExtraChannel.dtvGetAntennaType();
           result = TvExtraEnum.EN_ANTENNA_TYPE.values()[index];
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Both positions pass unchanged, with no bounds check here.
    */
   public void moveProgram(int progSourcePosition, int progTargetPosition) {
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return;
       try {
           tvExtraChannel.moveProgram(progSourcePosition, progTargetPosition);
       } catch (RemoteException e) {
           e.printStackTrace();
       }
   }

   public DvbcScanParam dvbcgetScanParam(){
       DvbcScanParam result = null;
       ITvExtraChannel tvExtraChannel = getService();
       if (tvExtraChannel == null) return result;
       try {
           result = tvExtraChannel.dvbcgetScanParam();
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
    }

   /**
    * Only the constellation is converted to its ordinal. Symbol rate, both frequencies and network
    * ID go out as given.
    */
   public boolean dvbcsetScanParam(short u16SymbolRate, EnumCabConstelType enConstellation,int u32nitFrequency,int u32EndFrequncy, short u16NetworkID) {
       ITvExtraChannel tvExtraChannel = getService();
       boolean bResult = false;
       if (tvExtraChannel == null) return bResult;
       try {
           bResult = tvExtraChannel.dvbcsetScanParam(u16SymbolRate, enConstellation.ordinal(), u32nitFrequency, u32EndFrequncy, u16NetworkID);
           return bResult;
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return bResult;
   }

   /**
    * Returns the service's array or null. An empty array from the service is passed on and is
    * distinct from the null used for failure.
    */
   public int[] getNitFrequencyByDtvRegion(EnumChinaDvbcRegion enRegion) {
       ITvExtraChannel tvExtraChannel = getService();
       int[] result = null;
       if (tvExtraChannel == null) return result;
       try {
           result = tvExtraChannel.getNitFrequencyByDtvRegion(enRegion.ordinal());
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * The index passes unchanged. Null means no service or a failed call.
    */
   public ProgramInfo getProgramInfoByIndex(int programIndex) {
       ITvExtraChannel tvExtraChannel = getService();
       ProgramInfo result = null;
       if (tvExtraChannel == null) return result;
       try {
           result = tvExtraChannel.getProgramInfoByIndex(programIndex);
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return result;
   }

   /**
    * Sends the ordinal of the nested EnumAtvSystemStandard constant. Returns false with no service
    * or on RemoteException.
    */
   public boolean setAtvForceSoundSystem(AtvSystemStandard.EnumAtvSystemStandard eSoundSystem) {
    ITvExtraChannel tvExtraChannel = getService();
    boolean bResult = false;
    if (tvExtraChannel == null) return bResult;
    try {
        bResult = tvExtraChannel.setAtvForceSoundSystem(eSoundSystem.ordinal());
        return bResult;
    } catch (RemoteException e) {
        e.printStackTrace();
    }
    return bResult;
    }
    }
