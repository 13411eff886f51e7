/*
 * Turns push-style GATT notifications into a blocking, pull-style stream. The service's callback
 * thread calls onReceive, which enqueues each packet, and the SDK's reader thread calls read,
 * which drains packets piece by piece. close puts the zero-length END on the queue, so a reader
 * blocked in take wakes up and returns -1. The helper must be constructed with a service because
 * the constructor attaches it.
 */
package com.galneren.xiaoitv.device;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The byte channel to the oximeter over BluetoothLeService: the bytes the device notifies are
 * queued here in arrival order for ReaderBLE, and SenderBLE's bytes are written through the
 * service. A new helper takes the service's place of the previous one, which is then closed.
 */
public class BLEHelper {

    /** Queued when the link closes; the reader then gets -1. */
    private static final byte[] END = new byte[0];

    private final BluetoothLeService mService;
    private final LinkedBlockingQueue<byte[]> mReceived = new LinkedBlockingQueue<byte[]>();
    /**
     * The packet being drained and the next position in it; touched only inside the synchronized
     * read.
     */
    private byte[] mCurrent;
    private int mOffset;

    public BLEHelper(BluetoothLeService service) {
        mService = service;
        mService.setBleHelper(this);
    }

    /** Called by the service with each value the device notifies. */
    void onReceive(byte[] data) {
        if (data != null && data.length > 0) {
            // Cloned so later changes to the caller's array cannot alter queued bytes; null and
            // empty values are dropped.
            mReceived.offer(data.clone());
        }
    }

    /** Called by the service when the link is closed or another helper replaces this one. */
    void close() {
        mReceived.offer(END);
    }

    /**
     * Waits for received bytes and copies up to buffer.length of them; -1 once the link is closed.
     */
    public synchronized int read(byte[] buffer) throws InterruptedException {
        // Once END has been taken it stays in mCurrent, so every later read returns -1 without
        // blocking.
        if (mCurrent == END) {
            return -1;
        }
        if (mCurrent == null || mOffset >= mCurrent.length) {
            mCurrent = mReceived.take();
            mOffset = 0;
            if (mCurrent == END) {
                return -1;
            }
        }
        // A 20-byte packet read with an 8-byte buffer comes out as 8, 8 and then 4. Only the next
        // read takes a new packet, so one read never spans two packets.
        int n = Math.min(buffer.length, mCurrent.length - mOffset);
        System.arraycopy(mCurrent, mOffset, buffer, 0, n);
        mOffset += n;
        return n;
    }

    /** Writes the bytes to the device; false when there is no link or the write is refused. */
    public boolean write(byte[] data) {
        return mService.write(data);
    }
}
