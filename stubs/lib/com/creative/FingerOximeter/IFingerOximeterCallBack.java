/* Stand-in for the creative oximeter SDK's IFingerOximeterCallBack (not available here): what
 * FingerOximeter reports from its reader thread. See FingerOximeter for the frames behind each
 * call. */
package com.creative.FingerOximeter;

import com.creative.base.BaseDate;

import java.util.List;

public interface IFingerOximeterCallBack {

    /** Firmware major/minor and hardware major/minor version of the device. */
    void OnGetDeviceVer(int softMajor, int softMinor, int hardMajor, int hardMinor);

    /**
     * One measurement: SpO2 in % (0 = not detected, -1 = sensor error), pulse rate per minute
     * (0 = not detected, -1 = sensor error), perfusion index, finger in place, measuring mode,
     * battery voltage.
     */
    void OnGetSpO2Param(int nSpO2, int nPR, float fPI, boolean nStatus, int nMode, float nPower);

    void OnGetSpO2Wave(List<BaseDate.Wave> waves);

    /** Reading from the device failed or its link closed while running. */
    void OnConnectLose();
}
