/*
 * Wraps the remote TV extra-database service in a single shared instance and forwards each call to
 * the ITvExtraDataBase handle that TvManager supplies. getInstance creates the instance lazily.
 * getService fetches the handle on first use and caches it in a static field, so all callers share
 * one handle. Each public method gets the handle, returns a fallback (0, null or nothing) when it
 * is absent, and otherwise passes its arguments through unchanged and returns the service's
 * answer. No call order is required, and the only state kept is the two cached static references.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.EnumVideoArcType;

/**
 * TvExtraDataBaseManager
 *
 * This class provides access to the TV extra database service.  Use {@link #getInstance()} to get an instance
 * of the manager.
 */
public class TvExtraDataBaseManager {
    private static final String TAG = "TvExtraDataBaseManager";
    /**
     * Holds the single instance. It is package-visible, but in this file only getInstance assigns
     * it.
     */
    static TvExtraDataBaseManager mInstance = null;
    /**
     * Cached service handle shared by every caller. While it is null, each getService call asks
     * TvManager again.
     */
    private static ITvExtraDataBase mService = null;
    
    private TvExtraDataBaseManager(){
    }
    public static TvExtraDataBaseManager getInstance() {
        // Double-checked creation: the outer test skips the class lock once the instance exists.
        // The inner test, made under the lock, stops two threads that both saw null from each
        // building an instance.
        if (null == mInstance) {
        synchronized (TvExtraDataBaseManager.class) {
            if (null == mInstance) {
                mInstance = new TvExtraDataBaseManager();
            }
          }
        }
        return mInstance;
    }
    
    /**
     * A null answer from TvManager is stored as null, so the next call retries. Once a non-null
     * handle is stored, nothing in this class replaces it, so it is reused from then on.
     */
    private static ITvExtraDataBase getService() {
    	if (null != mService) {
    		return mService;
    	} else {
    		mService = TvManager.getInstance().getTvExtraDataBase();
    		return mService;
    	}
    }
    
        public int getMfc() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          // Every wrapper here follows one rule: while the handle is null, or after a
          // RemoteException (caught and logged), the method returns its initial value. Here that
          // is 0, which a caller cannot tell apart from a real 0 sent by the service. Other
          // exceptions reach the caller.
          int eMFC = 0;
          if (iTvExtraDataBase == null) return eMFC;
          try {
          	    eMFC = iTvExtraDataBase.getMfc();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return eMFC;
        }

        /**
         * The input source travels as a raw int here. TvExtraManager instead converts
         * TvOsType.EnumInputSource through its ordinal.
         */
        public int queryCurInputSrc() {      
          ITvExtraDataBase iTvExtraDataBase = getService();
          int eCUR_INPUTSOURCE = 0;
          if (iTvExtraDataBase == null) return eCUR_INPUTSOURCE;
          try {
          	eCUR_INPUTSOURCE = iTvExtraDataBase.queryCurInputSrc();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return eCUR_INPUTSOURCE;
        }

        /**
         * Forwards eMFC unchanged and returns the service's int result. No range check is made on
         * eMFC before sending it.
         */
        public int updateMfc(int eMFC) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          int result = 0;
          if (iTvExtraDataBase == null) return result;
          try {
              result = iTvExtraDataBase.updateMfc(eMFC);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return result;
        }

        /**
         * Void wrappers like this one give the caller no sign that the handle was missing or the
         * call failed; they just return.
         */
        public void queryThreedVideoPara(int srcType) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.queryThreedVideoPara(srcType);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
      
        public void syncDirtyDataOnResume() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.syncDirtyDataOnResume();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
      
        public void loadEssentialDataFromDB() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.loadEssentialDataFromDB();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
      
        /**
         * Pairs with queryCurInputSrc. The int passes through with no range check, so the service
         * alone decides what values are valid.
         */
        public void updateCurInputSrc(int mCurInputSrc) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.updateCurInputSrc(mCurInputSrc);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
      
        public int querySwitchUart() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          int switchuart = 0;
          if (iTvExtraDataBase == null) return switchuart;
          try {
              switchuart = iTvExtraDataBase.querySwitchUart();
          }catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return switchuart;
        }
      
        /**
         * Pairs with updateCurCountry. Both pass the country as a plain int.
         */
        public int queryCurCountry() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          int mCurCountry = 0;
          if (iTvExtraDataBase == null) return mCurCountry;
          try {
              mCurCountry = iTvExtraDataBase.queryCurCountry();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return mCurCountry;
        }
      
        public void updateCurCountry(int mCurCountry) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.updateCurCountry(mCurCountry);
          }  catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }

        /**
         * Takes no arguments and returns nothing, so a caller cannot learn whether the update ran.
         */
        public void UpdateDB() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
         	  iTvExtraDataBase.UpdateDB();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
        
        /**
         * Returns null, not an empty string, when the handle is missing or the call fails. Callers
         * must null-check before using the name.
         */
        public String queryServiceName(short channelIndex) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          String serviceName = null;
          if (iTvExtraDataBase == null) return serviceName;
          try {
              serviceName = iTvExtraDataBase.queryServiceName(channelIndex);
          }  catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return serviceName;
        }
        
        public String queryEventName(short channelIndex) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          String eventName = null;
          if (iTvExtraDataBase == null) return eventName;
          try {
        	  eventName = iTvExtraDataBase.queryEventName(channelIndex);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return eventName;
        }
        
        /**
         * Neither serviceName nor channelIndex is checked here. A null name or an out-of-range
         * index is sent to the service as it is.
         */
        public void updateServiceName(String serviceName , short channelIndex) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.updateServiceName(serviceName, channelIndex);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
        
        public void updateEventName(String eventName , short channelIndex) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.updateEventName(eventName, channelIndex);
          }  catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
        
        public int getSurroundMode() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          int mode = 0;
          if (iTvExtraDataBase == null) return mode;
          try {
              mode = iTvExtraDataBase.getSurroundMode();
          }  catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return mode;        
        }
        
        public int getThreeDSurroundCtrl() {
          ITvExtraDataBase iTvExtraDataBase = getService();
          int result = 0;
          if (iTvExtraDataBase == null) return result;
          try {
              result = iTvExtraDataBase.getThreeDSurroundCtrl();
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return result;        
        }

        /**
         * tableName and columnIdx pass through unchecked. A 0 result may be a real stored setting
         * or a fallback.
         */
        public int queryTVOtherSetting(String tableName, int columnIdx) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          int result = 0;
          if (iTvExtraDataBase == null) return result;
          try {
              result = iTvExtraDataBase.queryTVOtherSetting(tableName, columnIdx);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return result;
        }
        
        public void updateTVOtherSetting(String tableName, int enable, int tuningInfo) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
              iTvExtraDataBase.updateTVOtherSetting(tableName , enable , tuningInfo);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }

        public EnumVideoArcType queryArcMode(int mArcSrc) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          EnumVideoArcType mArcType = null;
          if (iTvExtraDataBase == null) return mArcType;
          try {
         	  // The service answers with an ordinal, which is mapped to the enum by indexing
         	  // values(). For example, 2 yields the third constant. A number outside the enum's
         	  // range throws ArrayIndexOutOfBoundsException, which is not a RemoteException and so
         	  // reaches the caller.
         	  mArcType = EnumVideoArcType.values()[iTvExtraDataBase.queryArcMode(mArcSrc)];
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
          return mArcType;
        }
        
        public void setDtvRoute(int dtvRoute) {
          ITvExtraDataBase iTvExtraDataBase = getService();
          if (iTvExtraDataBase == null) return;
          try {
         	  iTvExtraDataBase.setDtvRoute(dtvRoute);
          } catch (RemoteException ex) {
                  ex.printStackTrace();
          }
        }
        
        /**
         * Pairs with setDtvRoute. Both pass the route as a plain int with no range check.
         */
        public int getDtvRoute() {
            ITvExtraDataBase iTvExtraDataBase = getService();  
            int dtvRoute = 0;
            if (iTvExtraDataBase == null) return dtvRoute;
            try {
           	  dtvRoute = iTvExtraDataBase.getDtvRoute();
            } catch (RemoteException ex) {
                    ex.printStackTrace();
            }
            return dtvRoute;
        }
        
        /**
         * Takes no argument, so what it records is decided by the service. getRunBootWizard below
         * returns an int that falls back to 0.
         */
        public void setRunBootWizard() {
            ITvExtraDataBase iTvExtraDataBase = getService();
            if (iTvExtraDataBase == null) return;
            try {
           		iTvExtraDataBase.setRunBootWizard();
            } catch (RemoteException ex) {
                    ex.printStackTrace();
            }
        }
        
        public int getRunBootWizard() {
	    ITvExtraDataBase iTvExtraDataBase = getService();
	    int isRunBootWizard = 0;
	    if (iTvExtraDataBase == null) return isRunBootWizard;
	    try {
	   	isRunBootWizard = iTvExtraDataBase.getRunBootWizard();
	    } catch (RemoteException ex) {
	            ex.printStackTrace();
	    }
	    return isRunBootWizard;
        }
}
