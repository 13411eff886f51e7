/*
 * Adapts BLEHelper to the SDK's IReader, passing byte counts and the -1 end straight through.
 */
package com.galneren.xiaoitv.device;

import com.creative.base.IReader;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * The oximeter SDK's byte source: reads what the device notified through BLEHelper.
 */
public class ReaderBLE implements IReader {

    private final BLEHelper mBleHelper;

    public ReaderBLE(BLEHelper bleHelper) {
        mBleHelper = bleHelper;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return mBleHelper.read(buffer);
        } catch (InterruptedException e) {
            // An interrupt while waiting is surfaced as an IOException subtype, which IReader
            // allows.
            throw new InterruptedIOException("read interrupted");
        }
    }
}
