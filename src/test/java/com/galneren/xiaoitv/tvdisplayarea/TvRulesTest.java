/*
 * Checks three TV-side behaviours: how TvDispAreaUtil packs one reproduce rate into
 * TvPictureManager's per-window surface modes, the Wi-Fi settings list's signal and lock icons and
 * how a row joins its network, and how the MFC mode's value travels through TvExtraPictureManager.
 * The display and MFC tests call the managers' singletons directly. The Wi-Fi tests boot a Host,
 * feed it a scan and drive the screens with key presses. They then look up the networks that
 * WifiManager ends up holding. tearDown shuts any booted host.
 */
package com.galneren.xiaoitv.tvdisplayarea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.WiFiSettingActivity;
import com.galneren.xiaoitv.WifiConnectActivity;
import com.galneren.xiaoitv.host.Host;
import com.telteren.android.tv.TvExtraEnum;
import com.telteren.android.tv.TvExtraPictureManager;
import com.telteren.android.tv.TvManager;
import com.telteren.android.tv.TvPictureManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The display-area packing, the Wi-Fi list's rules and the vendor wrapper's MFC value. */
@RunWith(RobolectricTestRunner.class)
public class TvRulesTest {

    /**
     * Booted only by the Wi-Fi tests and null otherwise, hence the check in tearDown.
     */
    private Host host;

    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
    }

    /**
     * Keeps indices 0, 1, 2 and 4 of the window's surface mode; index 3 is not compared.
     */
    private static int[] window(int win) {
        int[] m = TvPictureManager.getInstance().getSurfaceResolutionMode(win);
        return new int[]{m[0], m[1], m[2], m[4]};
    }

    @Test
    public void reproduceRatesArePackedOneByteEachTopFirstForTheCurrentResolution() {
        TvPictureManager pm = TvPictureManager.getInstance();
        // Resolution code 5 is expected to give 1280 by 720 in every window.
        pm.setResolution(5);
        new TvDispAreaUtil().setReproduceRate(7);
        // Rate 7 goes into each of the four bytes: 0x07 four times gives 0x07070707, and
        // GetReproduce must report the same word.
        assertEquals(0x07070707, pm.GetReproduce());
        // One setReproduceRate call must set the same mode in all four windows.
        for (int win = 1; win <= 4; win++) {
            assertArrayEquals(new int[]{1280, 720, 0x104, 0x07070707}, window(win));
        }
        pm.setResolution(14);
        new TvDispAreaUtil().setReproduceRate(1);
        // Code 14 is expected to give 3840 by 2160, and rate 1 packs to 0x01010101.
        assertArrayEquals(new int[]{3840, 2160, 0x157, 0x01010101}, window(1));
        // An unknown resolution code is taken as 1080p.
        pm.setResolution(99);
        new TvDispAreaUtil().setReproduceRate(2);
        assertArrayEquals(new int[]{1920, 1080, 0xC0, 0x02020202}, window(4));
    }

    /**
     * Boots a host, opens the Wi-Fi settings with the extra Key set to "1", and feeds the
     * semicolon-separated scan entries through host.input. Returns the list view that draws the
     * rows.
     */
    private ListView wifiList(String aps) throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        Activity a = host.start(new Intent(Host.app(), WiFiSettingActivity.class).putExtra("Key", "1"));
        host.input("wifi:scan:" + aps);
        return (ListView) a.findViewById(R.id.freelook_listview);
    }

    /**
     * Returns the resource id the row's image was created from, or 0 when the view has no
     * drawable, so a row without a lock compares as 0.
     */
    private static int icon(ListView list, int row, int id) {
        ImageView v = (ImageView) list.getChildAt(row).findViewById(id);
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wifiSignalIconFollowsTheLevelThresholds() throws Exception {
        // Each boundary is straddled by 1 dBm. -81 gives icon 0, -80 and -71 give 1, -70 and -51
        // give 2, and -50 gives 3, so each boundary value belongs to the higher icon.
        ListView list = wifiList("a:aa:00:00:00:00:01:-81:[ESS];b:aa:00:00:00:00:02:-80:[ESS];"
                + "c:aa:00:00:00:00:03:-71:[ESS];d:aa:00:00:00:00:04:-70:[ESS];"
                + "e:aa:00:00:00:00:05:-51:[ESS];f:aa:00:00:00:00:06:-50:[ESS]");
        int[] expected = {R.drawable.wifi_signal_0, R.drawable.wifi_signal_1, R.drawable.wifi_signal_1,
                R.drawable.wifi_signal_2, R.drawable.wifi_signal_2, R.drawable.wifi_signal_3};
        // Rows are expected in scan order.
        for (int row = 0; row < expected.length; row++) {
            assertEquals("row " + row, expected[row], icon(list, row, R.id.img_wifi_level_ico));
        }
    }

    @Test
    public void pskNetworksGetTheLockAndAskForAPasswordOthersJoinDirectly() throws Exception {
        ListView list = wifiList("wpa2:aa:00:00:00:00:01:-40:[WPA2-PSK-CCMP][ESS];"
                + "wpa:aa:00:00:00:00:02:-40:[WPA-PSK-TKIP][ESS];open:aa:00:00:00:00:03:-40:[ESS]");
        // Both the WPA2-PSK and the WPA-PSK flags show the lock; the open row has no lock drawable
        // at all.
        assertEquals(R.drawable.wifi_item_suo, icon(list, 0, R.id.wifi_suo));
        assertEquals(R.drawable.wifi_item_suo, icon(list, 1, R.id.wifi_suo));
        assertEquals(0, icon(list, 2, R.id.wifi_suo));

        // WPA2 alone asks for the password, and the key goes out as a WPA pre-shared key.
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof WifiConnectActivity);
        // Types 8 four times, then DPAD_DOWN and OK submit the password.
        for (String k : new String[]{"8", "8", "8", "8", "DPAD_DOWN", "DPAD_CENTER"}) {
            host.press(k);
        }
        WifiConfiguration wpa2 = config("\"wpa2\"");
        // Android's WifiConfiguration holds an ASCII passphrase in double quotes, hence the quoted
        // 8888; the SSID lookup is quoted for the same reason.
        assertEquals("\"8888\"", wpa2.preSharedKey);
        assertTrue(wpa2.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        // The return to the list comes a moment after the join.
        host.waitFor(300);
        assertTrue("joined, back on the list", host.top() instanceof WiFiSettingActivity);

        // An open network joins without a password screen, and the list closes.
        host.press("DPAD_DOWN");
        // Two moves down from the first row reach the third row, which is the open network.
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        // Nothing is left on top: joining an open network also closes the list.
        assertNull(host.top());
        assertTrue(config("\"open\"").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
    }

    /**
     * Finds a configured network by its quoted SSID. A missing network fails the test with its
     * name instead of returning null.
     */
    private static WifiConfiguration config(String ssid) {
        WifiManager wifi = (WifiManager) Host.app().getSystemService(Context.WIFI_SERVICE);
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) {
            if (ssid.equals(c.SSID)) {
                return c;
            }
        }
        throw new AssertionError("no network " + ssid);
    }

    @Test
    public void mfcOnTravelsAsTwoAndReadsBack() throws Exception {
        TvExtraPictureManager picture = TvExtraPictureManager.getInstance();
        // MFC is the one mode that does not travel as its ordinal: "on" travels as 2.
        picture.setMfc(TvExtraEnum.EnumMfcMode.E_MFC_ON);
        // First the raw value is read through TvManager, then it is read back through the wrapper
        // as the enum.
        assertEquals(2, TvManager.getInstance().getTvExtraPicture().getMfc());
        assertEquals(TvExtraEnum.EnumMfcMode.E_MFC_ON, picture.getMfc());
    }
}
