/*
 * Wraps the remote TV extra service in a lazily created singleton and forwards each call to the
 * ITvExtra handle that getService fetches from TvManager and caches statically. Each public method
 * gets the handle and returns a fallback when it is null. Otherwise it calls the service inside a
 * try that prints and swallows RemoteException, so after a failure the caller again gets the
 * fallback. Fallbacks are false for booleans, null for the list and enums, and "none" for the
 * factory name. Enum arguments are sent as ordinals, and enum results are rebuilt by indexing
 * values(), so both sides must number the constants alike.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.Enum3dType;
import com.telteren.android.tvapi.common.vo.EnumPowerOnMusicMode;
import com.telteren.android.tvapi.common.vo.TvOsType;

import java.util.List;

/**
 * TvExtraManager
 *
 * This class provides access to the TV extra service.  Use {@link #getInstance()} to get an instance
 * of the manager.
 */
public class TvExtraManager {
    private static final String TAG = "TvExtraManager";
    static TvExtraManager mInstance = null;
    /**
     * Shared handle cache. While it holds null, each getService call asks TvManager again.
     */
    private static ITvExtra mService = null;
    
    private TvExtraManager(){
    }
    public static TvExtraManager getInstance() {
        // The outer check avoids taking the class lock once the instance exists.
        if(null == mInstance){
        	synchronized( TvExtraManager.class ) {
        		//检查是否已存在
                 if(null == mInstance){
                     mInstance=new TvExtraManager();
                 }
            }
        }
        return mInstance;
    }
    private static ITvExtra getService() {
    	if (null != mService) {
    		return mService;
    	} else {
    		mService = TvManager.getInstance().getTvExtra();
    		return mService;
    	}
    }
    
        /**
         * Returns null rather than an empty list when the handle is missing or the call fails, so
         * callers must null-check.
         */
        public List<String> getSpecPackList() {
	            ITvExtra iTvExtra = getService();
	            List<String> list = null;
	            if (iTvExtra == null) return list;
	            try {
	                list = iTvExtra.getSpecPackList();
	            } catch (RemoteException ex) {
	                    ex.printStackTrace();
	            }
	            return list;
	    }

	    /**
	     * false covers a refresh the service reported as failed, a missing handle and a
	     * RemoteException alike; the caller cannot tell them apart.
	     */
	    public boolean refreshSpecPackList() {
	            ITvExtra iTvExtra = getService();
	            boolean bRet = false;
	            if (iTvExtra == null) return bRet;
	            try {
	                bRet = iTvExtra.refreshSpecPackList();
	            } catch (RemoteException ex) {
	                    ex.printStackTrace();
	            }
	            return bRet;
        }
        public void chmodDB() {
        	ITvExtra iTvExtra = getService();
         if (iTvExtra == null) return;
         try {
         	iTvExtra.chmodDB();
         } catch (RemoteException ex) {
                 ex.printStackTrace();
         }
        }
        
        public boolean isVideoMute() {
         boolean mbVideoMute = false;
         ITvExtra iTvExtra = getService();
         if (iTvExtra == null) return mbVideoMute;
         try {
         	mbVideoMute = iTvExtra.isVideoMute();
         } catch (RemoteException ex) {
                 ex.printStackTrace();
         }
         return mbVideoMute;
        }
        
        /**
         * prognumber and progtype pass through as plain ints with no range check.
         */
        public boolean programSel(int prognumber , int progtype) {
          boolean selectResult = false;
          ITvExtra iTvExtra = getService();
          if (iTvExtra == null) return selectResult;
          try {
          	  selectResult = iTvExtra.programSel(prognumber, progtype);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return selectResult;
        }
        
        public boolean programDown() {
          boolean downResult = false;
          ITvExtra iTvExtra = getService();
          if (iTvExtra == null) return downResult;
          try {
          	downResult = iTvExtra.programDown();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return downResult;
        }
        
        public boolean programUp() {
          boolean upResult = false;
          ITvExtra iTvExtra = getService();
          if (iTvExtra == null) return upResult;
          try {
          	upResult = iTvExtra.programUp();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return upResult;
        }
        
        public void setInputSource(TvOsType.EnumInputSource value) {
         ITvExtra iTvExtra = getService();
         if (iTvExtra == null) return;
         try {
         	// Sends the constant's ordinal. A null value throws NullPointerException, which is not
         	// caught, but only when the handle exists, because a missing handle returns first.
         	iTvExtra.setInputSource(value.ordinal());
         } catch (RemoteException ex) {
                 ex.printStackTrace();
         }
        }
        
        public Enum3dType getCurrent3DFormat() {
         ITvExtra iTvExtra = getService();
         Enum3dType threedFormat = null;
         if (iTvExtra == null) return threedFormat;
         try {
         	// Indexes values() with the returned number, so 0 gives the first constant. An
         	// out-of-range number throws ArrayIndexOutOfBoundsException, which passes the
         	// RemoteException catch and reaches the caller.
         	threedFormat = Enum3dType.values()[iTvExtra.getCurrent3DFormat()];
         } catch (RemoteException ex) {
                 ex.printStackTrace();
         }
         return threedFormat;
        }
        
        public void saveDtvInfo() {
         ITvExtra iTvExtra = getService();
         if (iTvExtra == null) return;
         try {
         	iTvExtra.saveDtvInfo();
         } catch (RemoteException ex) {
                 ex.printStackTrace();
         }
        }
        
        public boolean programReturn() {
         boolean downResult = false;
         ITvExtra iTvExtra = getService();
         if (iTvExtra == null) return downResult;
         try {
         	downResult = iTvExtra.programReturn();
         } catch (RemoteException ex) {
                 ex.printStackTrace();
         }
         return downResult;
        }
        
        public boolean isHdmiSignalMode() {
          boolean status = false;
          ITvExtra iTvExtra = getService();
          if (iTvExtra == null) return status;
          try {
          	  status = iTvExtra.isHdmiSignalMode();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return status;
        }
        public boolean setPowerOnMusicMode(EnumPowerOnMusicMode mode) {
            boolean status = false;
            ITvExtra iTvExtra = getService();
            if (iTvExtra == null) return status;
            try {
                // The mode travels as its ordinal, so a null mode throws NullPointerException
                // whenever the handle exists.
                status = iTvExtra.setPowerOnMusicMode(mode.ordinal());
            } catch (RemoteException ex) {
                    ex.printStackTrace();
            }
            return status;
        }
        
        public boolean resetToFactoryDefault() {
            boolean status = false;
            ITvExtra iTvExtra = getService();
            if (iTvExtra == null) return status;
            try {
                status = iTvExtra.resetToFactoryDefault();
            } catch (RemoteException ex) {
                    ex.printStackTrace();
            }
            return status;
        }

        public boolean dtvProgramSelByNOAntenna(int programNumber, TvExtraEnum.MEMBER_SERVICETYPE serviceType, TvExtraEnum.EN_ANTENNA_TYPE antennaType) {
            ITvExtra iTvExtra = getService();
            boolean status = false;
            if (iTvExtra == null) return status;
            try {
                // Both enums are sent as ordinals after programNumber, in the order service type
                // then antenna type. Reordering either enum's constants changes what the service
                // receives.
                status = iTvExtra.dtvProgramSelByNOAntenna(programNumber , serviceType.ordinal() , antennaType.ordinal());
            } catch (RemoteException ex) {
                    ex.printStackTrace();
            }
            return status;
        }
        
        public TvOsType.EnumInputSource getTvInputSource() {
            ITvExtra iTvExtra = getService();
            TvOsType.EnumInputSource inputSource = null;
            if (iTvExtra == null) return inputSource;
            try {
                // The reverse of setInputSource: the returned int indexes values(), so the
                // ordinals must match the service's numbering or the wrong source, or an
                // exception, results.
                inputSource = TvOsType.EnumInputSource.values()[iTvExtra.getTvInputSource()];
            } catch (RemoteException ex) {
                    ex.printStackTrace();
            }
            return inputSource;
        }

        public String getFactoryNameByDevice() {
            ITvExtra iTvExtra = getService();
            // Unlike the other wrappers, the fallback here is the string "none" rather than null.
            // A null sent back by the service is still returned as null.
            String result = "none";
            if (iTvExtra == null) return result;
            try {
                result = iTvExtra.getFactoryNameByDevice();
            } catch (RemoteException ex) {
                    ex.printStackTrace();
            }
            return result;
        }
}
