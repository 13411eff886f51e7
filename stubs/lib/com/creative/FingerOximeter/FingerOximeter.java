/* Stand-in for the creative oximeter SDK's FingerOximeter (not available here). The real SDK
 * speaks the vendor's own protocol; this stand-in speaks the plain one below, so any device (or a
 * test) that sends these frames over the reader is an oximeter to the app.
 *
 * Frame, both directions:  0xAA 0x55 <cmd> <len> <len payload bytes> <sum>
 *   sum = (cmd + len + every payload byte) & 0xFF. Bytes before 0xAA 0x55 and frames with a wrong
 *   sum are skipped.
 * Device -> app:
 *   cmd 0x01, len 6  measurement -> OnGetSpO2Param
 *       [0] SpO2 %, signed byte (0 = not detected, 0xFF = -1 sensor error)
 *       [1..2] pulse rate per minute, signed 16 bit big-endian (0 = not detected, 0xFFFF = -1)
 *       [3] perfusion index x10, unsigned (25 -> 2.5)
 *       [4] bit 0: finger in place (nStatus); bits 1..7: measuring mode (nMode)
 *       [5] battery voltage x10, unsigned (30 -> 3.0)
 *   cmd 0x02, len n  n wave samples -> OnGetSpO2Wave; each byte: bit 7 pulse beat, bits 0..6 height
 *   cmd 0x03, len 4  version -> OnGetDeviceVer(soft major, soft minor, hard major, hard minor)
 * App -> device:
 *   cmd 0x81, len 0  start sending (written by Start():  AA 55 81 00 81)
 *   cmd 0x82, len 0  stop sending  (written by Stop():   AA 55 82 00 82)
 * Example: SpO2 97, pulse 72, PI 2.5, finger in, mode 0, 3.0 V = AA 55 01 06 61 00 48 19 01 1E E8.
 *
 * Start() runs a reader thread that calls the callback for each frame; Stop() ends it. When
 * reading fails or the reader reports its end while running, OnConnectLose() is called. */
package com.creative.FingerOximeter;

import android.util.Log;

import com.creative.base.BaseDate;
import com.creative.base.IReader;
import com.creative.base.ISender;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FingerOximeter {

    private static final String TAG = "FingerOximeter";

    public static final int CMD_PARAM = 0x01;
    public static final int CMD_WAVE = 0x02;
    public static final int CMD_VERSION = 0x03;
    public static final int CMD_START = 0x81;
    public static final int CMD_STOP = 0x82;

    private final IReader reader;
    private final ISender sender;
    private final IFingerOximeterCallBack callBack;

    private volatile boolean running;
    private Thread thread;

    // frame parser state
    private int pos;          // bytes of the current frame seen so far
    private int cmd;
    private int len;
    private int sum;
    private byte[] payload;

    public FingerOximeter(IReader reader, ISender sender, IFingerOximeterCallBack callBack) {
        this.reader = reader;
        this.sender = sender;
        this.callBack = callBack;
    }

    public synchronized void Start() {
        if (running) {
            return;
        }
        running = true;
        pos = 0;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop();
            }
        }, "FingerOximeter");
        thread.start();
    }

    public synchronized void Stop() {
        if (!running) {
            return;
        }
        running = false;
        send(CMD_STOP);
        thread.interrupt();
        thread = null;
    }

    private void readLoop() {
        send(CMD_START);
        byte[] buffer = new byte[256];
        while (running) {
            int n;
            try {
                n = reader.read(buffer);
            } catch (IOException e) {
                n = -1;
                if (running) {
                    Log.w(TAG, "read failed: " + e);
                }
            }
            if (n < 0) {
                if (running) {
                    running = false;
                    callBack.OnConnectLose();
                }
                return;
            }
            for (int i = 0; i < n && running; i++) {
                feed(buffer[i] & 0xFF);
            }
        }
    }

    private void send(int command) {
        try {
            sender.send(new byte[]{(byte) 0xAA, 0x55, (byte) command, 0, (byte) command});
        } catch (IOException e) {
            Log.w(TAG, "send " + Integer.toHexString(command) + " failed: " + e);
        }
    }

    private void feed(int b) {
        switch (pos) {
            case 0:
                if (b == 0xAA) pos = 1;
                return;
            case 1:
                pos = b == 0x55 ? 2 : (b == 0xAA ? 1 : 0);
                return;
            case 2:
                cmd = b;
                sum = b;
                pos = 3;
                return;
            case 3:
                len = b;
                sum += b;
                payload = new byte[len];
                pos = 4;
                return;
            default:
                int index = pos - 4;
                if (index < len) {
                    payload[index] = (byte) b;
                    sum += b;
                    pos++;
                    return;
                }
                pos = 0;
                if ((sum & 0xFF) == b) {
                    dispatch(cmd, payload);
                } else {
                    Log.w(TAG, "bad sum, frame " + Integer.toHexString(cmd) + " skipped");
                }
        }
    }

    private void dispatch(int command, byte[] p) {
        if (command == CMD_PARAM && p.length >= 6) {
            int spo2 = p[0];
            int pr = (short) (((p[1] & 0xFF) << 8) | (p[2] & 0xFF));
            float pi = (p[3] & 0xFF) / 10f;
            boolean fingerIn = (p[4] & 0x01) != 0;
            int mode = (p[4] & 0xFF) >> 1;
            float power = (p[5] & 0xFF) / 10f;
            callBack.OnGetSpO2Param(spo2, pr, pi, fingerIn, mode, power);
        } else if (command == CMD_WAVE) {
            List<BaseDate.Wave> waves = new ArrayList<BaseDate.Wave>(p.length);
            for (byte b : p) {
                waves.add(new BaseDate.Wave(b & 0x7F, (b & 0x80) != 0 ? 1 : 0));
            }
            callBack.OnGetSpO2Wave(waves);
        } else if (command == CMD_VERSION && p.length >= 4) {
            callBack.OnGetDeviceVer(p[0] & 0xFF, p[1] & 0xFF, p[2] & 0xFF, p[3] & 0xFF);
        }
    }
}
