/*
 * Run input "wifi:...": the Wi-Fi access points around the box, kept on Robolectric's Wi-Fi and
 * connectivity shadows (Android's Wi-Fi service here).
 *   wifi:scan:<ssid>:<bssid>:<level>:<caps>;...  the access points in range (level in dBm, caps as
 *       ScanResult.capabilities, e.g. [WPA2-PSK-CCMP][ESS]; empty caps: an open network); the
 *       scan results become these and SCAN_RESULTS_AVAILABLE is broadcast.
 *   wifi:password:<ssid>:<pwd>  the password that access point accepts (a secured access point
 *       given none accepts any non-empty key).
 *   wifi:offline                the box has no other network link (Robolectric starts with a
 *       mobile link up); with Wi-Fi not joined, the box is offline.
 * Once one of these is given, the access points answer every connection the box starts
 * (WifiManager.enableNetwork) 100 ms later: an access point in range whose key matches joins
 * (connection info, SUPPLICANT_STATE_CHANGED COMPLETED, NETWORK_STATE_CHANGED CONNECTED,
 * CONNECTIVITY_ACTION, RSSI_CHANGED); a wrong or missing key is refused (SUPPLICANT_STATE_CHANGED
 * with ERROR_AUTHENTICATING, NETWORK_STATE_CHANGED DISCONNECTED); one out of range stays
 * disconnected.
 */
package com.galneren.xiaoitv.host;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class WifiInput implements Host.Input {

    private static final long ANSWER_MS = 100;

    /** The air around one app instance (a new test gets a new WifiManager and new air). */
    private static Air air;

    private static class Air implements Runnable {
        final WifiManager wifi;
        final List<ScanResult> aps = new ArrayList<>();
        final Map<String, String> passwords = new HashMap<>();
        final Handler handler = new Handler(Looper.getMainLooper());
        boolean otherLink = true;
        boolean joined;
        Pair<Integer, Boolean> seen;

        Air(WifiManager wifi) {
            this.wifi = wifi;
            seen = shadowOf(wifi).getLastEnabledNetwork();
            handler.postDelayed(this, ANSWER_MS);
        }

        @Override
        public void run() {
            if (air != this || wifiManager() != wifi) {
                return;
            }
            Pair<Integer, Boolean> last = shadowOf(wifi).getLastEnabledNetwork();
            if (last != null && last != seen) {
                seen = last;
                if (last.second) {
                    answer(shadowOf(wifi).getWifiConfiguration(last.first));
                }
            }
            handler.postDelayed(this, ANSWER_MS);
        }

        void answer(WifiConfiguration config) {
            String ssid = config == null ? null : unquote(config.SSID);
            ScanResult ap = null;
            for (ScanResult r : aps) {
                if (r.SSID.equals(ssid)) {
                    ap = r;
                }
            }
            if (ap == null) {
                leave(false);
                return;
            }
            // Only WEP key 0 is checked, whatever wepTxKeyIndex names, and a preSharedKey is used
            // first even for a WEP network.
            String key = config.preSharedKey != null ? unquote(config.preSharedKey)
                    : config.wepKeys != null && config.wepKeys[0] != null ? unquote(config.wepKeys[0]) : null;
            String pwd = passwords.get(ssid);
            boolean keyOk = key != null && !key.isEmpty() && (pwd == null || pwd.equals(key));
            // EAP networks count as secured by a key here, so any configured pre-shared or WEP key
            // joins them; a device would authenticate them with the enterprise configuration
            // instead.
            if (secured(ap.capabilities) && !keyOk) {
                leave(true);
            } else {
                join(ap, config.networkId);
            }
        }

        void join(ScanResult ap, int networkId) {
            joined = true;
            WifiInfo info = ShadowWifiInfo.newInstance();
            ShadowWifiInfo si = shadowOf(info);
            si.setSSID(ap.SSID);
            si.setBSSID(ap.BSSID);
            si.setRssi(ap.level);
            si.setNetworkId(networkId);
            si.setSupplicantState(SupplicantState.COMPLETED);
            shadowOf(wifi).setConnectionInfo(info);
            NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            connectivity().setActiveNetworkInfo(net);
            connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, net);
            // Only the final states are sent; a device would also pass through intermediate ones,
            // such as ASSOCIATING and OBTAINING_IPADDR, before these.
            send(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED));
            send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_NETWORK_INFO, net)
                    .putExtra(WifiManager.EXTRA_BSSID, ap.BSSID));
            send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, net)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI));
            send(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, ap.level));
        }

        /** Wi-Fi is not joined (a refused key when authError); the other link stays as it is. */
        void leave(boolean authError) {
            joined = false;
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSupplicantState(SupplicantState.DISCONNECTED);
            shadowOf(wifi).setConnectionInfo(info);
            NetworkInfo net = offlineLinks();
            if (authError) {
                send(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                        .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.DISCONNECTED)
                        .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
            }
            send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, net));
            send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, net)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI)
                    .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !otherLink));
        }

        /** Wi-Fi disconnected; the active network is the other link, or none. Returns the Wi-Fi's. */
        NetworkInfo offlineLinks() {
            if (otherLink) {
                connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            } else {
                connectivity().setActiveNetworkInfo(null);
            }
            NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
            connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, net);
            return net;
        }
    }

    @Override
    public void apply(Host host, String args) {
        int colon = args.indexOf(':');
        String what = colon < 0 ? args.trim() : args.substring(0, colon).trim();
        String rest = colon < 0 ? "" : args.substring(colon + 1);
        Air a = air();
        switch (what) {
            case "scan":
                a.aps.clear();
                for (String spec : rest.split(";")) {
                    if (!spec.trim().isEmpty()) {
                        a.aps.add(accessPoint(spec.trim()));
                    }
                }
                shadowOf(a.wifi).setScanResults(new ArrayList<>(a.aps));
                send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                        .putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
                break;
            case "password":
                int c = rest.indexOf(':');
                a.passwords.put(rest.substring(0, c), rest.substring(c + 1));
                break;
            case "offline":
                a.otherLink = false;
                if (!a.joined) {
                    NetworkInfo net = a.offlineLinks();
                    send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                            .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, net)
                            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
                }
                break;
            default:
                throw new IllegalArgumentException("wifi input: scan, password or offline, not " + what);
        }
    }

    /** "<ssid>:<bssid>:<level>:<caps>"; the BSSID holds colons itself. */
    private static ScanResult accessPoint(String spec) {
        int first = spec.indexOf(':');
        int last = spec.lastIndexOf(':');
        int level = spec.lastIndexOf(':', last - 1);
        String ssid = spec.substring(0, first);
        String bssid = spec.substring(first + 1, level);
        int dbm = Integer.parseInt(spec.substring(level + 1, last).trim());
        String caps = spec.substring(last + 1);
        // Every access point is reported on 2437 MHz, whatever band a device would show it on.
        return ShadowScanResult.newInstance(ssid, bssid, caps, dbm, 2437);
    }

    private static boolean secured(String caps) {
        String c = caps == null ? "" : caps.toUpperCase(Locale.ROOT);
        return c.contains("WPA") || c.contains("WEP") || c.contains("PSK") || c.contains("SAE") || c.contains("EAP");
    }

    private static Air air() {
        WifiManager wifi = wifiManager();
        if (air == null || air.wifi != wifi) {
            air = new Air(wifi);
        }
        return air;
    }

    private static WifiManager wifiManager() {
        return (WifiManager) Host.app().getSystemService(Context.WIFI_SERVICE);
    }

    private static ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private static void send(Intent intent) {
        Host.app().sendBroadcast(intent);
    }

    private static String unquote(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }
}
