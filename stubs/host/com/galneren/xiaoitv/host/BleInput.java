/*
 * Run input "ble:<name>:<mac>[:<readings>|:off]": a BLE health meter stand-in is switched on near
 * the box (Robolectric's Bluetooth shadows are its radio). Examples:
 *   @ble:Technaxx BP:A4:C1:38:12:34:56:0240dd0c1c007800500000004800   blood pressure 120/80, pulse 72
 *   @ble:000Glucometer01:C8:FD:19:AB:CD:EF:aa55030101052cc8           blood sugar 300 mg/dL
 *   @ble:POD:00:1A:7D:DA:71:13:97*22                                   22 SpO2 readings of 97 %
 *   @ble:POD:00:1A:7D:DA:71:13                                         only switched on (found, bound)
 *   @ble:Technaxx BP:A4:C1:38:12:34:56:off                             switched off: its link drops
 * readings: hex frames separated by "/", each one notification; for "POD" SpO2 values in % separated
 * by "/", "v*n" repeating a value n times.
 * While on and not connected the meter advertises: every LE scan running (BluetoothAdapter
 * LeScanCallback, BluetoothLeScanner ScanCallback) sees it, and a classic discovery running reports
 * it once (ACTION_FOUND). Connected to (connectGatt), it accepts the link, broadcasts ACL_CONNECTED
 * and offers the GATT service of its model (by name: "Technaxx BP" 18f0/2af0, "000Glucometer01"
 * fff0/fff6, "FSRKB-EWQ01" 1910/fff2, "POD" the Nordic UART 6e40000x); once the app turns on
 * notifications it notifies its frames in turn. The "POD" oximeter waits for the app's start
 * command (AA 55 81 00 81) and then sends one measurement frame of the com.creative stand-in's
 * protocol per reading (pulse 72, PI 2.5, finger in, 3.0 V). Readings given to a meter already on
 * are sent on its link. The radio works in the host's time: it acts every 50 ms of it.
 */
package com.galneren.xiaoitv.host;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public class BleInput implements Host.Input {

    private static final Pattern SPEC = Pattern.compile("^(.*?):((?:[0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2})(?::(.*))?$");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte[] OXI_START = {(byte) 0xAA, 0x55, (byte) 0x81, 0x00, (byte) 0x81};

    @Override
    public void apply(Host host, String args) {
        Matcher m = SPEC.matcher(args.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("ble:<name>:<mac>[:<readings>|:off], not " + args);
        }
        String data = m.group(3) == null ? "" : m.group(3).trim();
        Meter meter = Air.meter(m.group(1).trim(), m.group(2).toUpperCase(Locale.ROOT));
        if ("off".equalsIgnoreCase(data)) {
            Air.off(meter);
            return;
        }
        meter.give(frames(meter.name, data));
        Air.on(meter);
    }

    static List<byte[]> frames(String name, String data) {
        List<byte[]> out = new ArrayList<>();
        for (String part : data.split("/")) {
            part = part.trim();
            if (part.isEmpty()) {
                continue;
            }
            if ("POD".equals(name)) {
                String[] vr = part.split("\\*");
                int n = vr.length > 1 ? Integer.parseInt(vr[1].trim()) : 1;
                for (int i = 0; i < n; i++) {
                    out.add(oximeterFrame(Integer.parseInt(vr[0].trim())));
                }
            } else {
                out.add(hex(part));
            }
        }
        return out;
    }

    /** A measurement frame of the oximeter: SpO2, pulse 72, PI 2.5, finger in, 3.0 V. */
    static byte[] oximeterFrame(int spo2) {
        byte[] p = {(byte) spo2, 0, 72, 25, 1, 30};
        byte[] f = new byte[4 + p.length + 1];
        f[0] = (byte) 0xAA;
        f[1] = 0x55;
        f[2] = 0x01;
        f[3] = (byte) p.length;
        int sum = 0x01 + p.length;
        for (int i = 0; i < p.length; i++) {
            f[4 + i] = p[i];
            sum += p[i] & 0xFF;
        }
        f[f.length - 1] = (byte) sum;
        return f;
    }

    static byte[] hex(String s) {
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex frame " + s);
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** The system sends its Bluetooth broadcasts from the main thread. */
    static void broadcast(final Intent intent) {
        final Application app = Host.app();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                app.sendBroadcast(intent);
            }
        });
    }

    /** One device near the box: a meter, or (RemoteInput) the remote. */
    static class Meter {
        final String name;
        final String mac;
        final BluetoothDevice device;
        final UUID service;
        final UUID notify;
        final UUID write;
        final boolean oximeter;
        final LinkedList<byte[]> pending = new LinkedList<>();
        final ConcurrentLinkedQueue<BluetoothGatt> newLinks = new ConcurrentLinkedQueue<>();
        BluetoothGatt link;
        BluetoothGattCharacteristic data;
        boolean started;
        boolean on;
        /** LE scan callbacks that have seen it, and whether the running discovery reported it. */
        final Set<Object> seenBy = new HashSet<>();
        boolean found;
        /** The remote: it connects once bonded. */
        boolean remote;
        boolean aclUp;

        Meter(String name, String mac) {
            this.name = name;
            this.mac = mac;
            this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            shadowOf(device).setName(name);
            oximeter = "POD".equals(name);
            String[] p = profile(name);
            service = p == null ? null : UUID.fromString(p[0]);
            notify = p == null ? null : UUID.fromString(p[1]);
            write = p == null || p.length < 3 ? null : UUID.fromString(p[2]);
            shadowOf(device).setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
                @Override
                public void onNewGattConnection(BluetoothGatt gatt) {
                    newLinks.add(gatt);
                }
            });
        }

        synchronized void give(List<byte[]> frames) {
            pending.addAll(frames);
        }

        private static String[] profile(String name) {
            String base = "-0000-1000-8000-00805f9b34fb";
            switch (name) {
                case "Technaxx BP":
                    return new String[]{"000018f0" + base, "00002af0" + base};
                case "000Glucometer01":
                    return new String[]{"0000fff0" + base, "0000fff6" + base};
                case "FSRKB-EWQ01":
                    return new String[]{"00001910" + base, "0000fff2" + base};
                case "POD":
                    String nus = "-b5a3-f393-e0a9-e50e24dcca9e";
                    return new String[]{"6e400001" + nus, "6e400003" + nus, "6e400002" + nus};
                default:
                    return null;
            }
        }

        /** Accepts a new link: its GATT table, notifications allowed. */
        void accept(BluetoothGatt gatt) {
            if (link != null && link != gatt) {
                shadowOf(link).notifyDisconnection(mac);
            }
            link = gatt;
            started = false;
            data = null;
            if (service != null) {
                BluetoothGattService s = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                data = new BluetoothGattCharacteristic(notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PERMISSION_READ);
                data.addDescriptor(new BluetoothGattDescriptor(CCC,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
                s.addCharacteristic(data);
                if (write != null) {
                    s.addCharacteristic(new BluetoothGattCharacteristic(write,
                            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                            BluetoothGattCharacteristic.PERMISSION_WRITE));
                }
                shadowOf(gatt).addDiscoverableService(s);
                shadowOf(gatt).allowCharacteristicNotification(data);
            }
            shadowOf(gatt).notifyConnection(mac);
            acl(BluetoothDevice.ACTION_ACL_CONNECTED);
        }

        boolean notifying() {
            if (link == null || data == null || shadowOf(link).isClosed()) {
                return false;
            }
            BluetoothGattDescriptor d = data.getDescriptor(CCC);
            byte[] v = d == null ? null : d.getValue();
            return Arrays.equals(v, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    || Arrays.equals(v, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        }

        /** Sends the next frame on the link; the oximeter once the app has started it. */
        void send() {
            if (!notifying()) {
                return;
            }
            if (oximeter && !started) {
                started = Arrays.equals(shadowOf(link).getLatestWrittenBytes(), OXI_START);
                if (!started) {
                    return;
                }
            }
            byte[] frame;
            synchronized (this) {
                frame = pending.poll();
            }
            if (frame != null) {
                BluetoothGattCallback cb = shadowOf(link).getGattCallback();
                data.setValue(frame);
                if (cb != null) {
                    cb.onCharacteristicChanged(link, data);
                }
            }
        }

        void drop() {
            if (link != null) {
                shadowOf(link).notifyDisconnection(mac);
                link = null;
            }
            if (aclUp) {
                acl(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            }
        }

        void acl(String action) {
            aclUp = BluetoothDevice.ACTION_ACL_CONNECTED.equals(action);
            broadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
    }

    /** The radio: the meters switched on, and the thread that lets them act in the host's time. */
    static class Air {
        private static final List<Meter> METERS = new ArrayList<>();
        private static Application app;
        private static Thread radio;

        static synchronized Meter meter(String name, String mac) {
            if (app != Host.app()) {
                METERS.clear();
                app = Host.app();
            }
            for (Meter m : METERS) {
                if (m.mac.equals(mac) && m.name.equals(name)) {
                    return m;
                }
            }
            Meter m = new Meter(name, mac);
            METERS.add(m);
            return m;
        }

        static synchronized void on(Meter m) {
            m.on = true;
            tick();
            if (radio == null || !radio.isAlive()) {
                final Application mine = app;
                radio = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (Host.app() == mine) {
                            SystemClock.sleep(50);
                            synchronized (Air.class) {
                                if (Host.app() != mine) {
                                    return;
                                }
                                try {
                                    tick();
                                } catch (RuntimeException e) {
                                    // the app changed a scan meanwhile: the next step sees it
                                    System.out.println("[ble] " + e);
                                }
                            }
                        }
                    }
                }, "ble-radio");
                radio.setDaemon(true);
                radio.start();
            }
        }

        static synchronized void off(Meter m) {
            m.on = false;
            m.drop();
            m.pending.clear();
        }

        /** One step of every meter that is on: links accepted, frames sent, advertising seen. */
        static void tick() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            boolean discovering = adapter.isDiscovering();
            Set<BluetoothAdapter.LeScanCallback> le = new HashSet<>(shadowOf(adapter).getLeScanCallbacks());
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            Set<ScanCallback> scans = scanner == null ? new HashSet<ScanCallback>()
                    : new HashSet<>(shadowOf(scanner).getScanCallbacks());
            for (Meter m : new ArrayList<>(METERS)) {
                if (!m.on) {
                    m.newLinks.clear();
                    continue;
                }
                BluetoothGatt gatt;
                while ((gatt = m.newLinks.poll()) != null) {
                    m.accept(gatt);
                }
                if (m.remote) {
                    if (!m.aclUp && m.device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        m.acl(BluetoothDevice.ACTION_ACL_CONNECTED);
                    }
                } else if (m.link != null && !shadowOf(m.link).isClosed()) {
                    m.send();
                    continue;
                }
                if (!discovering) {
                    m.found = false;
                } else if (!m.found && !(m.remote && m.aclUp)) {
                    m.found = true;
                    // A classic discovery here reports each meter once with a fixed RSSI of -60
                    // and only the device and name extras; a real ACTION_FOUND broadcast also
                    // carries EXTRA_CLASS, so app code reading the device class gets nothing from
                    // this meter.
                    broadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                            .putExtra(BluetoothDevice.EXTRA_DEVICE, m.device)
                            .putExtra(BluetoothDevice.EXTRA_NAME, m.name)
                            .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
                }
                if (m.remote) {
                    continue;
                }
                m.seenBy.retainAll(union(le, scans));
                for (BluetoothAdapter.LeScanCallback cb : le) {
                    if (m.seenBy.add(cb)) {
                        // Each LE scan callback gets a fixed RSSI of -60 and an empty scan record,
                        // where a real scan passes the measured signal strength and the
                        // advertisement bytes; here it is called once per callback until that scan
                        // stops.
                        cb.onLeScan(m.device, -60, new byte[0]);
                    }
                }
                for (ScanCallback cb : scans) {
                    if (m.seenBy.add(cb)) {
                        // The ScanResult has a null ScanRecord, so service UUIDs, manufacturer
                        // data and the advertised name cannot be read from it, unlike a result
                        // from a real scan; the device name is available only through the device
                        // itself.
                        cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                                new ScanResult(m.device, null, -60, SystemClock.elapsedRealtimeNanos()));
                    }
                }
            }
        }

        private static Set<Object> union(Set<?> a, Set<?> b) {
            Set<Object> s = new HashSet<>(a);
            s.addAll(b);
            return s;
        }
    }
}
