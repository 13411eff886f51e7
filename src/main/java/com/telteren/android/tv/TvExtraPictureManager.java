/*
 * Forwards picture settings (picture mode, colour temperature, backlight, OPC, overscan, MFC,
 * aspect ratio and DLC readings) from callers to a remote ITvExtraPicture service. A single lazily
 * created instance is shared, and the service handle is fetched from TvManager on first use and
 * cached in a static field. Each method converts enum arguments to their ordinals before the call
 * and turns returned ints back into enum constants by indexing values(). When the service is
 * unavailable or a RemoteException is thrown, the method returns false, 0 or null, or for setMfc
 * simply returns.
 */
package com.telteren.android.tv;

import android.os.RemoteException;
import android.util.Log;

import com.telteren.android.tvapi.common.vo.EnumVideoArcType;

/**
*TV picture manager class.
*/
public class TvExtraPictureManager {
	/**
	 * Tag used only by the log lines in setVideoArc and getVideoArc.
	 */
	private static final String TAG = "TvExtraPictureManager";
	/**
	 * 单例
	 */
	static TvExtraPictureManager mInstance = null;
	/**
	 * 获取单例
	 * 
	 * @return 返回单例类
	 */
	public static TvExtraPictureManager getInstance() {
		// The unsynchronized check skips taking the class lock once the instance exists, so later
		// calls only read the field.
		if (mInstance == null) {
			synchronized (TvExtraPictureManager.class) {
				// Checked again under the lock so that two threads that both saw null in the outer
				// check do not each construct an instance; the second thread to enter finds the
				// first one's object.
				if (mInstance == null) {
					mInstance = new TvExtraPictureManager();
				}
			}
		}
		return mInstance;
	}
	/**
	 * 采用单例模式不允许new
	 * 
	 */
	private TvExtraPictureManager() {
	}
	/**
	 * 服务接口
	 */
	private static ITvExtraPicture mService = null;

	/**
	 * 获取服务
	 * 
	 * @return 服务接口实例
	 */
	private static ITvExtraPicture getService() {
		// Once a non-null handle has been cached, every later call reuses it without asking
		// TvManager again.
		if (mService != null)
			return mService;
		// If TvManager hands back null, mService stays null and the next call asks TvManager again
		// rather than caching the failure.
		mService = TvManager.getInstance().getTvExtraPicture();
		return mService;
	}
	
	public boolean execVideoItemNoForUserMode(TvExtraEnum.EN_MS_VIDEOITEM eVideoItem,short i16PQRam){
		boolean bRet = false;
		// Every method in this class goes through getService(); while it returns null, the method
		// returns its initial value without a call.
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// A null eVideoItem throws NullPointerException from ordinal(); it escapes the method
			// because only RemoteException is caught.
			bRet=service.execVideoItemNoForUserMode(eVideoItem.ordinal(), i16PQRam);
		} catch (RemoteException e) {
			// After a remote failure bRet is still false, so a caller cannot tell a failed call
			// from a false answer from the service.
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean SetOPCMode(TvExtraEnum.EN_DB_OPC_Mode enDBOPCMode){
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// The service receives the enum's declaration position, so reordering the constants of
			// EN_DB_OPC_Mode changes which value is sent.
			bRet=service.SetOPCMode(enDBOPCMode.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean SetOPCUserMode(TvExtraEnum.EN_OPC_User_Mode enOPCUserMode){
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			bRet=service.SetOPCUserMode(enOPCUserMode.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean SetColorTempIdx(TvExtraEnum.EN_MS_COLOR_TEMP eColorTemp){
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			bRet = service.SetColorTempIdx(eColorTemp.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
		
	public short getVideoItemForCollate(TvExtraEnum.EN_MS_VIDEOITEM eVideoItem){
		short s16Ret = 0;
        ITvExtraPicture service = getService();
        if (service == null) return s16Ret;
        try {
            // The cast keeps only the low 16 bits of the returned value, so 70000 would come back
            // as 4464 (70000 - 65536).
            s16Ret = (short)service.getVideoItemForCollate(eVideoItem.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        return s16Ret;		
	}

	public short GetVideoItem(TvExtraEnum.EN_MS_VIDEOITEM eVideoItem){
		short s16Ret = 0;
		ITvExtraPicture service = getService();
		if (service == null) return s16Ret;
		try {
			s16Ret = (short)service.GetVideoItem(eVideoItem.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		// A result of 0 is also what the caller gets when the service is missing or the call
		// failed.
		return s16Ret;		
	}
	
	public TvExtraEnum.EN_MS_PICTURE GetPictureModeIdx(){
		TvExtraEnum.EN_MS_PICTURE  enPictureModeRet= null;
		ITvExtraPicture service = getService();
		if (service == null) return enPictureModeRet;
		try {
			int Ret = service.GetPictureModeIdx();
			// The returned int is used as an index into the enum's constants, so it must be
			// between 0 and the constant count minus one; any other value throws
			// ArrayIndexOutOfBoundsException, which the catch does not handle.
			enPictureModeRet = TvExtraEnum.EN_MS_PICTURE.values()[Ret];
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return enPictureModeRet;		
	}

	public TvExtraEnum.EN_MS_COLOR_TEMP GetColorTempIdx(){
		// Starts as null, so a null return means either the service was unavailable or the remote
		// call failed.
		TvExtraEnum.EN_MS_COLOR_TEMP  enRet = null;
		ITvExtraPicture service = getService();
		if (service == null) return enRet;
		try {
			int retTmp = service.GetColorTempIdx();
			enRet = TvExtraEnum.EN_MS_COLOR_TEMP.values()[retTmp];
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return enRet;	
	}

	public boolean SetPictureModeIdx(TvExtraEnum.EN_MS_PICTURE ePicMode){
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// Same ordinal encoding that GetPictureModeIdx decodes, so a mode set here reads back
			// as the same constant as long as the service stores the value unchanged.
			int Mode = ePicMode.ordinal();
			bRet = service.SetPictureModeIdx(Mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean SetOpcBacklight(short i16OpcBacklight){
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// The short argument is forwarded as is, with no range check on this side.
			bRet = service.SetOpcBacklight(i16OpcBacklight);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;		
	}
	
	public boolean SetBacklight(short u8Backlight){
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			bRet = service.SetBacklight(u8Backlight);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;	
	}
	
	public short GetBacklight(){
		short s16Ret = 0;
		ITvExtraPicture service = getService();
		if (service == null) return s16Ret;
		try {
			// Narrowed to short the same way as GetVideoItem.
			s16Ret = (short)service.GetBacklight();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return s16Ret;	
	}
	
    public TvExtraEnum.EN_MS_PICTURE GetOPCPictureMode(){
    	TvExtraEnum.EN_MS_PICTURE  enPictureModeRet= null;
		ITvExtraPicture service = getService();
		if (service == null) return enPictureModeRet;
		try {
			int Ret = service.GetOPCPictureMode();
			// Decoded against EN_MS_PICTURE, the same enum GetPictureModeIdx uses, with the same
			// index range requirement.
			enPictureModeRet = TvExtraEnum.EN_MS_PICTURE.values()[Ret];
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return enPictureModeRet;	
    }
    
    public TvExtraEnum.EN_OPC_User_Mode GetOPCUserMode(){
    	TvExtraEnum.EN_OPC_User_Mode  enOpcUserModeRet= null;
		ITvExtraPicture service = getService();
		if (service == null) return enOpcUserModeRet;
		try {
			int Ret = service.GetOPCUserMode();
			// Mirrors SetOPCUserMode, which sends the ordinal of EN_OPC_User_Mode.
			enOpcUserModeRet = TvExtraEnum.EN_OPC_User_Mode.values()[Ret];
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return enOpcUserModeRet;	
    }
        
    public short GetMinStep(){
    	short s16MinStepRet= 0;
		ITvExtraPicture service = getService();
		if (service == null) return s16MinStepRet;
		try {
			// setMinStep accepts an int but this getter narrows to short, so a stored 40000 would
			// read back as -25536.
			s16MinStepRet = (short)service.GetMinStep();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return s16MinStepRet;	
    } 
    
    public short GetMaxStep(){
    	short s16MaxStepRet= 0;
		ITvExtraPicture service = getService();
		if (service == null) return s16MaxStepRet;
		try {
			s16MaxStepRet = (short)service.GetMaxStep();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return s16MaxStepRet;	
    }
    
    public short GetOpcOffset(){
    	short s16GetOpcOffsetRet= 0;
		ITvExtraPicture service = getService();
		if (service == null) return s16GetOpcOffsetRet;
		try {
			s16GetOpcOffsetRet = (short)service.GetOpcOffset();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return s16GetOpcOffsetRet;	
    }
	
    public short GetMinBackLight(){
    	short s16GetMinBackLightRet= 0;
		ITvExtraPicture service = getService();
		if (service == null) return s16GetMinBackLightRet;
		try {
			s16GetMinBackLightRet = (short)service.GetMinBackLight();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return s16GetMinBackLightRet;	
    }    
    
    public TvExtraEnum.EN_DB_OPC_Mode GetOPCMode(){
    	TvExtraEnum.EN_DB_OPC_Mode enGetOPCMode= null;
		ITvExtraPicture service = getService();
		if (service == null) return enGetOPCMode;
		try {
			int Ret = service.GetOPCMode();
			// Mirrors SetOPCMode; the returned int must be a valid index into EN_DB_OPC_Mode.
			enGetOPCMode = TvExtraEnum.EN_DB_OPC_Mode.values()[Ret];
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return enGetOPCMode;	
    }
    
    public int getDlcHistogramMax(){
    	int iDlcHistogramMaxRet = 0;
		ITvExtraPicture service = getService();
		if (service == null) return iDlcHistogramMaxRet;
		try {
			// The DLC readings are returned as ints without narrowing, unlike the short getters
			// above.
			iDlcHistogramMaxRet = service.getDlcHistogramMax();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return iDlcHistogramMaxRet;	
    }
    
    public int getDlcLumTotalCount(){
    	int iDlcLumTotalCountRet = 0;
		ITvExtraPicture service = getService();
		if (service == null) return iDlcLumTotalCountRet;
		try {
			iDlcLumTotalCountRet = service.getDlcLumTotalCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return iDlcLumTotalCountRet;	
    }
    
    public int getDlcLumAverageTemporary(){
    	int iDlcLumAverageTemporaryRet = 0;
		ITvExtraPicture service = getService();
		if (service == null) return iDlcLumAverageTemporaryRet;
		try {
			iDlcLumAverageTemporaryRet = service.getDlcLumAverageTemporary();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return iDlcLumAverageTemporaryRet;	
    }
    
	public boolean setOverScanHsize(short hSize) {
		boolean Ret = false;
		ITvExtraPicture service = getService();
		if (service == null) return Ret;
		try {
			// Each overscan setter here takes a short, and its matching getter casts the service's
			// answer back to short.
			Ret = service.setOverScanHsize(hSize);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Ret;
	}
	
	public short getOverScanHsize() {
		short iOverScanHsizeRet = 0;
		ITvExtraPicture service = getService();
		if (service == null) return iOverScanHsizeRet;
		try {
			iOverScanHsizeRet = (short) service.getOverScanHsize();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return iOverScanHsizeRet;
	}
	
	
	public boolean setOverScanHposition(short hPosition) {
		boolean Ret = false;
		ITvExtraPicture service = getService();
		if (service == null) return Ret;
		try {
			Ret = service.setOverScanHposition(hPosition);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Ret;
	}
	
	public short getOverScanHposition() {
		short iOverScanHpositionRet = 0;
		ITvExtraPicture service = getService();
		if (service == null) return iOverScanHpositionRet;
		try {
			iOverScanHpositionRet = (short) service.getOverScanHposition();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return iOverScanHpositionRet;
	}
	
	
	public boolean setOverScanVsize(short vSize) {
		boolean Ret = false;
		ITvExtraPicture service = getService();
		if (service == null) return Ret;
		try {
			Ret = service.setOverScanVsize(vSize);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Ret;
	}
	
	public short getOverScanVsize() {
		short iOverScanVsizeRet = 0;
		ITvExtraPicture service = getService();
		if (service == null) return iOverScanVsizeRet;
		try {
			iOverScanVsizeRet = (short) service.getOverScanVsize();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return iOverScanVsizeRet;
	}
	
	
	public boolean setOverScanVposition(short vPosition) {
		boolean Ret = false;
		ITvExtraPicture service = getService();
		if (service == null) return Ret;
		try {
			Ret = service.setOverScanVposition(vPosition);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Ret;
	}
	
	public short getOverScanVposition() {
		short iOverScanVpositionRet = 0;
		ITvExtraPicture service = getService();
		if (service == null) return iOverScanVpositionRet;
		try {
			iOverScanVpositionRet = (short) service.getOverScanVposition();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return iOverScanVpositionRet;
	}
	
	/**
	 * Any mode other than E_MFC_ON, including null, reaches the else branch and sends 0.
	 */
	public void setMfc(TvExtraEnum.EnumMfcMode mfcmode) {
		ITvExtraPicture service = getService();
		if (service == null) return;
		try {
			// service-side MFC values: 2 turns MFC on, 0 turns it off
			if (mfcmode == TvExtraEnum.EnumMfcMode.E_MFC_ON) {
				service.setMfc(2);
			} else {
				service.setMfc(0);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public TvExtraEnum.EnumMfcMode getMfc() {
		TvExtraEnum.EnumMfcMode MfcRet = null;
		ITvExtraPicture service = getService();
		if (service == null) return MfcRet;
		try {
			// Service value read here is not on the same scale as setMfc: off is written as 0, so
			// reading back after setMfc(E_MFC_OFF) goes through the ordinal branch with index 0.
			int iMode = service.getMfc();
			// service value 2 means on, 3 means off; others map by ordinal
			if (iMode == 2) {
				MfcRet = TvExtraEnum.EnumMfcMode.E_MFC_ON;
			} else if (iMode == 3) {
				MfcRet = TvExtraEnum.EnumMfcMode.E_MFC_OFF;
			}else {
				// Any value other than 2 or 3 is used directly as an index, so it must be within
				// the EnumMfcMode constants or an uncaught ArrayIndexOutOfBoundsException follows.
				MfcRet = TvExtraEnum.EnumMfcMode.values()[iMode];
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return MfcRet;
	}
	
	public boolean setVideoArc(EnumVideoArcType eArcIdx) {
		// The log runs before the service check, so it is written even when the call is never
		// made; a null argument is logged and then throws NullPointerException at ordinal().
		Log.d(TAG, "setVideoArc(), paras eArcIdx = " + eArcIdx);
		boolean ret = false;
		ITvExtraPicture service = getService();
		if (service == null) return ret;
		try {
			ret = service.setVideoArc(eArcIdx.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	
	public EnumVideoArcType getVideoArc() {
		EnumVideoArcType var = null;
		ITvExtraPicture service = getService();
		if (service == null) return var;
		try {
			// The service's int is used as an index into EnumVideoArcType's constants, with the
			// same valid-range requirement as the other enum getters.
			var = EnumVideoArcType.values()[service.getVideoArc()];
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Logged after the try, so a missing service skips this line while a remote failure logs
		// null.
		Log.d(TAG, "getVideoArc(), return EnumVideoArcType " + var);
		return var;
	}
	
	public boolean setMinStep(int minstep) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// Unlike GetMinStep, the setter takes a full int and forwards it unchanged.
			bRet = service.setMinStep(minstep);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean setMaxStep(int maxstep) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			bRet = service.setMaxStep(maxstep);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}

	public boolean setOpcOffset(int opcoffset) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			bRet = service.setOpcOffset(opcoffset);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean setMinBackLight(int minbacklight) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			bRet = service.setMinBackLight(minbacklight);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	
	public boolean setOverScanHsizeByPara(int hSize, int sourceType, int arcMode) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// The source type and aspect mode are plain ints passed straight through, not enums,
			// so the caller is responsible for using the service's numbering.
			bRet = service.setOverScanHsizeByPara(hSize, sourceType, arcMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean setOverScanHpositionByPara(int hPosition, int sourceType, int arcMode) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// Same pass-through of sourceType and arcMode as setOverScanHsizeByPara; only the
			// adjusted dimension differs.
			bRet = service.setOverScanHpositionByPara(hPosition, sourceType, arcMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	
	public boolean setOverScanVsizeByPara(int vSize, int sourceType, int arcMode) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// Vertical-size counterpart of the by-parameter setters, forwarding all three ints
			// unchanged.
			bRet = service.setOverScanVsizeByPara(vSize, sourceType, arcMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public boolean setOverScanVpositionByPara(int vPosition, int sourceType, int arcMode) {
		boolean bRet = false;
		ITvExtraPicture service = getService();
		if (service == null) return bRet;
		try {
			// Vertical-position counterpart; returns false when the service is missing or the
			// remote call fails.
			bRet = service.setOverScanVpositionByPara(vPosition, sourceType, arcMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
    
}
