/*
 * Adapts BLEHelper to the SDK's ISender.
 */
package com.galneren.xiaoitv.device;

import com.creative.base.ISender;

import java.io.IOException;

/**
 * The oximeter SDK's byte sink: writes its commands to the device through BLEHelper.
 */
public class SenderBLE implements ISender {

    private final BLEHelper mBleHelper;

    public SenderBLE(BLEHelper bleHelper) {
        mBleHelper = bleHelper;
    }

    @Override
    public void send(byte[] data) throws IOException {
        // False covers no link, a missing characteristic and a refused write alike; the exception
        // does not say which.
        if (!mBleHelper.write(data)) {
            throw new IOException("BLE write refused");
        }
    }
}
