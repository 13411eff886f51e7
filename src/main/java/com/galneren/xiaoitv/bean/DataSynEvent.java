/*
 * Carries one of several unrelated payloads as an event object: a did and fid pair, an aid, apid
 * and style_id triple, a Wi-Fi scan result with a name, or a single int. Each constructor fills
 * only its own group of fields and leaves the rest at Java defaults (null or 0). A receiver
 * therefore has to know which constructor built the event before it reads a getter. The setters
 * let any field be changed afterwards.
 */
package com.galneren.xiaoitv.bean;

import android.net.wifi.ScanResult;

public class DataSynEvent {
    private String did;
    private String fid;
    private String aid;
    private String apid;
    private int    style_id;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getInt() {
        return mInt;
    }

    public void setInt(int mInt) {
        this.mInt = mInt;
    }

    /**
     * Set only by the single-int constructor or setInt, so it stays 0 for events built any other
     * way.
     */
    private int mInt;
    private String          mWifiName;
    private ScanResult      mScanResult;
    public String getWifiName() {
        return mWifiName;
    }

    public void setWifiName(String mWifiName) {
        this.mWifiName = mWifiName;
    }

    public ScanResult getScanResult() {
        return mScanResult;
    }

    public void setScanResult(ScanResult mScanResult) {
        this.mScanResult = mScanResult;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public DataSynEvent(String did, String fid) {
        this.did = did;
        this.fid = fid;
    }

    public DataSynEvent(String aid, String apid, int style_id) {
        this.aid = aid;
        this.apid = apid;
        this.style_id = style_id;
    }

    public DataSynEvent(ScanResult mScanResult, String mWifiName) {
        this.mScanResult = mScanResult;
        this.mWifiName = mWifiName;
    }

    public DataSynEvent(int mInt) {
        this.mInt = mInt;
    }
}
