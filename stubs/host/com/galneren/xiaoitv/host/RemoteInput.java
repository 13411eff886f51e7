/*
 * Run input "remote:<name>:<mac>[:off]": the TV remote (a Bluetooth device, e.g.
 * "@remote:XIAOYI001-1:00:1A:7D:DA:71:99") is put in pairing mode near the box: a classic
 * discovery running reports it (ACTION_FOUND); it accepts the bond the app asks for (createBond),
 * and once bonded it connects (ACL_CONNECTED). ":off" switches it off (ACL_DISCONNECTED). It uses
 * the radio of the BLE meter stand-in (BleInput).
 */
package com.galneren.xiaoitv.host;

import android.bluetooth.BluetoothDevice;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public class RemoteInput implements Host.Input {

    private static final Pattern SPEC = Pattern.compile("^(.*?):((?:[0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2})(:off)?$");

    @Override
    public void apply(Host host, String args) {
        Matcher m = SPEC.matcher(args.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("remote:<name>:<mac>[:off], not " + args);
        }
        BleInput.Meter remote = BleInput.Air.meter(m.group(1).trim(), m.group(2).toUpperCase(Locale.ROOT));
        remote.remote = true;
        if (m.group(3) != null) {
            BleInput.Air.off(remote);
            return;
        }
        if (remote.device.getBondState() != BluetoothDevice.BOND_BONDED) {
            shadowOf(remote.device).setBondState(BluetoothDevice.BOND_NONE);
        }
        shadowOf(remote.device).setCreatedBond(true);
        BleInput.Air.on(remote);
    }
}
