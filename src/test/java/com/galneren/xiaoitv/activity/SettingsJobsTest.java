/*
 * Drives the launcher's settings, Wi-Fi, box-binding and TV screens end to end under Robolectric,
 * through a Host that boots the app with a serial, takes key names, accepts scripted text inputs
 * and advances host time. Each test boots its own Host, which tearDown shuts down. A test reaches
 * its screen in one of two ways: through the pairing and login path with launch or pastPairing, or
 * after a direct login with settingsEntry. It then presses keys and checks the top activity, the
 * visible texts, QR images decoded with ZXing, the TV managers' state and the WifiManager. All
 * helpers share the host field, so one of the boot helpers must run before any press.
 */
package com.galneren.xiaoitv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.WiFiSettingActivity;
import com.galneren.xiaoitv.WifiConnectActivity;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.TvUtils;
import com.galneren.xiaoitv.host.Host;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tv.TvExtraManager;
import com.telteren.android.tv.TvPictureManager;
import com.telteren.android.tv.widget.TvView;
import com.telteren.android.tvapi.common.vo.TvOsType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, Wi-Fi, binding and TV jobs, run as a user runs them from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Scan list passed to host.input after a "wifi:" prefix. Entries are split by semicolons, and
     * each gives a network name, its BSSID, a signal level and capability flags. Home-5G is listed
     * first and is WPA2-secured; Cafe is open. So CENTER alone picks a secured network, and one
     * DPAD_DOWN first picks the open one.
     */
    private static final String APS = "scan:Home-5G:aa:bb:cc:dd:ee:01:-45:[WPA2-PSK-CCMP][ESS];"
            + "Cafe:aa:bb:cc:dd:ee:02:-75:[ESS]";

    private Host host;

    /**
     * Shuts the booted app down so the next test boots a fresh one; the null check covers a test
     * that failed before it booted.
     */
    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
    }

    /** Boots the box and starts the launcher; on an LST box the remote pairs with a key. */
    private Activity launch(String serial, Intent intent) throws Exception {
        // Boots on the default data with the given serial; the dongle tests pass null here and put
        // the dongle sid on the intent instead.
        host = Host.boot(Host.DEFAULT_DATA, serial);
        return pastPairing(intent);
    }

    /**
     * Starts the intent and, if the remote pairing screen comes up, presses DPAD_RIGHT and gives
     * pairing 2500 ms of host time. It returns whatever is then on top, so callers assert the
     * type. It is also called alone after a hand boot, once inputs such as wifi:offline are in
     * place.
     */
    private Activity pastPairing(Intent intent) {
        host.start(intent);
        if (host.top() instanceof BlebinActivity) {
            host.press("DPAD_RIGHT");
            host.waitFor(2500);
        }
        return host.top();
    }

    /** Home → the settings tile (lower right) → the settings screen. */
    private void settingsFromHome() throws Exception {
        // The serial is the bound box, so login lands on Home. From the first tile, four rights
        // and one down reach the settings tile.
        assertTrue(launch("LST20260001", Host.launcherIntent()) instanceof HomeActivity);
        for (String k : new String[]{"DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER"}) {
            host.press(k);
        }
        assertTrue(host.top() instanceof SettingMainActivity);
    }

    /**
     * The bound box logged in (LoginBiz, as the launcher does it), then the settings screen as
     * Home's tile opens it, then one of its four entries. Home itself stays out: its meter
     * threads run the clock on their own.
     */
    private Activity settingsEntry(int downs) throws Exception {
        // Boots without starting the launcher, so the pairing screen and Home never run.
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // One-element array so the anonymous listener can set a flag this method reads after the
        // login.
        final boolean[] in = {false};
        LoginBiz.obtain(Host.app(), new LoginBiz.LoginStatusLisner() {
            @Override
            public void onLoginSuccess() {
                in[0] = true;
            }

            @Override
            public void onLoginFail() {
            }

            @Override
            public void onDeviceUnBind() {
            }
        }).doLogin();
        // settle runs the pending login request and its callback before the assert. A failed or
        // unbind result leaves in[0] false and stops the test here.
        host.settle();
        assertTrue(in[0]);
        // Started directly on the logged-in app. downs picks the entry: 0 to 3 are devices, QR
        // code, size and Wi-Fi, in the order the tile test walks them.
        host.start(new Intent(Host.app(), SettingMainActivity.class));
        for (int i = 0; i < downs; i++) {
            host.press("DPAD_DOWN");
        }
        host.press("DPAD_CENTER");
        return host.top();
    }

    /**
     * Copies the ImageView's bitmap into row-major ARGB ints and decodes it with ZXing's QR
     * reader. A drawable that is not a BitmapDrawable throws ClassCastException, and an image
     * without a readable code throws NotFoundException.
     */
    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Types the password with the remote's digit keys and presses the connect button. */
    private void type(String digits) {
        EditText edit = (EditText) host.top().findViewById(R.id.edit);
        edit.requestFocus();
        // Cleared first so the digits of an earlier attempt do not prefix the new password.
        edit.setText("");
        for (char c : digits.toCharArray()) {
            // Each digit character is sent as a key name, so the text arrives through the screen's
            // key handling rather than through setText.
            host.press(String.valueOf(c));
        }
        // DPAD_DOWN moves focus from the field to the button. The 300 ms wait lets the connection
        // attempt report back before callers assert.
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        host.waitFor(300);
    }

    private static WifiManager wifi() {
        // Robolectric's WifiManager; its connection info shows which BSSID the app joined.
        return (WifiManager) Host.app().getSystemService(Context.WIFI_SERVICE);
    }

    // ---- 1. the settings tile

    @Test
    public void settingsTileLeadsToDevicesQrSizeAndWifi() throws Exception {
        settingsFromHome();
        // The first entry is the device list. Each entry is closed with BACK and focus stays on
        // it, so one more DPAD_DOWN reaches the next entry.
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof OldSettingEquManageActivity);
        host.press("BACK");
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof SettingQrCodeActivity);
        host.press("BACK");
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof SettingSizeAdjustActivity);
        host.press("BACK");
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof WiFiSettingActivity);
        // Key "1" marks the list as opened from settings. The login-path tests open it without
        // this extra, and there BACK cannot leave it.
        assertEquals("1", host.top().getIntent().getStringExtra("Key"));
        // Opened from settings, Back returns there.
        host.press("BACK");
        assertTrue(host.top() instanceof SettingMainActivity);
    }

    // ---- 2. the family QR code

    @Test
    public void familyQrShowsTheFamilyItsAvatarsAndTheJoinCode() throws Exception {
        Activity a = settingsEntry(1);
        assertTrue(a instanceof SettingQrCodeActivity);
        // The family name and the box's XYDID come from the login on the default data.
        assertTrue(host.texts().contains("王家"));
        assertTrue(host.texts().contains("XYDID:LST20260001"));
        // Three of the four members have an avatar; the box's own "家" user has none.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.nineGrid)).getChildCount());
        // The join code carries family id 101, the fid that the bound box's login yields in the
        // meter tests.
        assertEquals("xiaoijoin:101", qr((ImageView) a.findViewById(R.id.qr_img)));
    }

    // ---- 3. screen size

    @Test
    public void sizeAdjustSetsTheFourRatesAfterThePause() throws Exception {
        // Seeds the picture manager before the screen opens, so the slider's start and the later
        // write are checked against known values.
        TvPictureManager pm = TvPictureManager.getInstance();
        pm.SetReproduce(0x0A0A0A0A);
        pm.setResolution(12);
        Activity a = settingsEntry(2);
        assertTrue(a instanceof SettingSizeAdjustActivity);
        host.waitFor(600);
        SeekBar bar = (SeekBar) a.findViewById(R.id.seek_bar);
        // The slider starts at 40, and its label shows progress plus 50, here 90.
        assertEquals(40, bar.getProgress());
        assertTrue(host.texts().contains("90"));

        host.press("DPAD_LEFT");
        // The rate written is 50 minus the new progress. For example, if one press left gives 39,
        // the rate is 11 and the label reads 89.
        int rate = 50 - bar.getProgress();
        assertTrue(rate > 10);
        assertTrue(host.texts().contains(String.valueOf(bar.getProgress() + 50)));
        host.waitFor(300);
        // The write waits for a pause after the key. At 300 ms the seeded value is still there; by
        // 600 ms it has been replaced.
        assertEquals("not before the pause", 0x0A0A0A0A, pm.GetReproduce());
        host.waitFor(300);
        // The same rate goes into each of the four bytes; rate 11 would give 0x0B0B0B0B.
        int packed = rate << 24 | rate << 16 | rate << 8 | rate;
        assertEquals(packed, pm.GetReproduce());
        // Windows 1 to 4 must each get 1920 by 1080, the fixed 0xC0 value and the packed rate.
        // Index 3 of the mode array is not checked.
        for (int win = 1; win <= 4; win++) {
            int[] mode = pm.getSurfaceResolutionMode(win);
            assertArrayEquals(new int[]{1920, 1080, 0xC0, packed}, new int[]{mode[0], mode[1], mode[2], mode[4]});
        }
    }

    // ---- 4. Wi-Fi

    @Test
    public void wifiFromSettingsRefusesAWrongPasswordThenJoins() throws Exception {
        assertTrue(settingsEntry(3) instanceof WiFiSettingActivity);
        // Scan results and the password Home-5G accepts are given before any press, so "1234" is
        // refused and "12345678" joins.
        host.input("wifi:" + APS);
        host.input("wifi:password:Home-5G:12345678");
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("Home-5G", "Cafe")));

        // With no down press, the first entry, Home-5G, is selected. It is secured, so the
        // password screen opens.
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof WifiConnectActivity);
        assertTrue(host.texts().contains("Home-5G"));
        type("1234");
        assertTrue(host.top() instanceof WifiConnectActivity);
        // A wrong password keeps the password screen and shows its error text.
        assertTrue(host.texts().contains("密码错误"));

        type("12345678");
        // Connected: the password screen closes; the list stays (Key "1") and marks the network.
        assertTrue(host.top() instanceof WiFiSettingActivity);
        // Home-5G's BSSID confirms that the connection went to the chosen network.
        assertEquals("aa:bb:cc:dd:ee:01", wifi().getConnectionInfo().getBSSID());
        // The list marks the joined network with its connected label.
        assertTrue(host.texts().contains("已连接"));
        host.press("BACK");
        assertTrue(host.top() instanceof SettingMainActivity);
    }

    @Test
    public void aWepNetworkAsksForItsKeyThenJoins() throws Exception {
        assertTrue(settingsEntry(3) instanceof WiFiSettingActivity);
        // A WEP capability flag also leads to the password screen, here with a five-digit key.
        host.input("wifi:scan:OldNet:aa:bb:cc:dd:ee:03:-50:[WEP][ESS]");
        host.input("wifi:password:OldNet:12345");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof WifiConnectActivity);
        type("12345");
        assertEquals("aa:bb:cc:dd:ee:03", wifi().getConnectionInfo().getBSSID());
    }

    @Test
    public void wifiOnTheLoginPathClosesItselfOnceConnected() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // Given before the launcher starts, so the login finds no network and opens the Wi-Fi list
        // without Key "1".
        host.input("wifi:offline");
        assertTrue(pastPairing(Host.launcherIntent()) instanceof WiFiSettingActivity);
        host.press("BACK");
        assertTrue("no way back on the login path", host.top() instanceof WiFiSettingActivity);
        host.input("wifi:" + APS);
        // DPAD_DOWN selects Cafe, which is open, so no password screen appears.
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        // An open network joins at once; the login goes on.
        assertTrue(host.top() instanceof HomeActivity);
        // The resumed login yields uid 1001 for the bound box.
        assertEquals("1001", LoginBiz.getUid());
    }

    @Test
    public void securedWifiOnTheLoginPathClosesBothScreensOnceConnected() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        host.input("wifi:offline");
        assertTrue(pastPairing(Host.launcherIntent()) instanceof WiFiSettingActivity);
        host.input("wifi:" + APS);
        host.input("wifi:password:Home-5G:12345678");
        host.press("DPAD_CENTER");
        // The right password closes the password screen and the list together and lets the login
        // reach Home. On the settings path, by contrast, the list stays.
        type("12345678");
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void f4OpensSystemSettingsOnlyWhenHeldFiveSeconds() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // Started directly with Key "1" and no launcher, so the only activity a hold can start is
        // system Settings.
        Activity a = host.start(new Intent(Host.app(), WiFiSettingActivity.class).putExtra("Key", "1"));
        // The hold is timed on the wall clock. A tap, then another press more than 5 s later:
        // the hold starts again from that press and nothing opens.
        holdF4(a, 0);
        // Real sleep, because the hold is measured on wall time; this test takes more than ten
        // seconds.
        Thread.sleep(5100);
        // A fresh press after the pause, released at once, starts nothing.
        assertNull(holdF4(a, 0));
        // Held more than 5 s: system Settings opens.
        Intent settings = holdF4(a, 5100);
        // Held 5100 ms with a repeat at the end, the hold starts an intent for the system Settings
        // package.
        assertEquals("com.android.settings", settings.getComponent().getPackageName());
    }

    /**
     * Holds F4 on the screen for ms of wall time (a press, a repeat at the end, the release);
     * returns the activity it started, taken before the host would open it.
     */
    private static Intent holdF4(Activity a, long ms) throws InterruptedException {
        // Every event reuses this downTime, so the repeat and the release belong to the same
        // press.
        long down = SystemClock.uptimeMillis();
        a.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F4, 0));
        if (ms > 0) {
            Thread.sleep(ms);
            // The repeat, with count 1 and the current eventTime, is the event that carries the
            // elapsed hold.
            a.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F4, 1));
        }
        // Read before the release. getNextStartedActivity removes the intent from Robolectric's
        // queue, and it returns null when nothing was started.
        Intent started = shadowOf(Host.app()).getNextStartedActivity();
        a.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F4, 0));
        return started;
    }

    // ---- 5. binding the box

    @Test
    public void unboundLstBoxShowsItsQrAndRelogsOnceBound() throws Exception {
        // LST20260002 is not bound in the default data, so login stops at the bind screen.
        Activity a = launch("LST20260002", Host.launcherIntent());
        assertTrue(a instanceof QrcodeBindActivity);
        // Two codes: the download link on the API host, and the box's serial for the app to bind.
        assertEquals(Apis.HOST_BASE_URL + "/download", qr((ImageView) a.findViewById(R.id.iv_two_code)));
        assertEquals("xiaoisn:LST20260002", qr((ImageView) a.findViewById(R.id.app_two_code)));
        // BACK is ignored, so an unbound box cannot leave this screen.
        host.press("BACK");
        assertTrue(host.top() instanceof QrcodeBindActivity);
        // The input binds the serial on the server. DPAD_CENTER then retries the login, which now
        // reaches Home.
        host.input("bind:LST20260002");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof HomeActivity);
        assertFalse(LoginBiz.getFid().isEmpty());
        // Binding creates a new family rather than joining 101.
        assertNotEquals("101", LoginBiz.getFid());
    }

    @Test
    public void unboundDonglePollsUntilTheFamilyBindsIt() throws Exception {
        // Null serial with a dongle sid. The 0x prefix is dropped, so the code reads XD11112222;
        // the next test passes the sid without the prefix and reaches the same screen.
        Activity a = launch(null, Host.launcherIntent().putExtra(CompactUtils.DONGLE_SID, "0xXD11112222"));
        assertTrue(a instanceof LoginVisitorActivity);
        assertEquals("xiaoisn:XD11112222", qr((ImageView) a.findViewById(R.id.code_img)));
        // DPAD_CENTER swaps the same ImageView to the second download link.
        host.press("DPAD_CENTER");
        assertEquals(Apis.HOST_BASE_URL + "/download2", qr((ImageView) a.findViewById(R.id.code_img)));
        // More than 5 s of host time without a binding keeps the visitor screen up.
        host.waitFor(5200);
        assertTrue("not bound yet", host.top() instanceof LoginVisitorActivity);
        host.input("bind:XD11112222");
        // Once the dongle is bound, the login must reach Home within 3100 ms of host time, as a
        // family member rather than a guest.
        host.waitFor(3100);
        assertTrue(host.top() instanceof HomeActivity);
        assertFalse(LoginBiz.isGuest());
    }

    @Test
    public void dongleVisitorButtonLogsInAsGuest() throws Exception {
        assertTrue(launch(null, Host.launcherIntent().putExtra(CompactUtils.DONGLE_SID, "XD11112222")) instanceof LoginVisitorActivity);
        // The second button is the visitor login.
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(LoginBiz.isGuest());
    }

    @Test
    public void bindingScreensKeepThePreLoginKeys() throws Exception {
        assertTrue(launch(null, Host.launcherIntent().putExtra(CompactUtils.DONGLE_SID, "XD11112222")) instanceof LoginVisitorActivity);
        // F2 goes back to the login, which sends the unbound box here again (not to an empty Home).
        host.press("F2");
        assertTrue(host.top() instanceof LoginVisitorActivity);
        // No Home instance may be anywhere in the stack, not just on top.
        for (Activity a : host.activities()) {
            assertFalse(a instanceof HomeActivity);
        }
        // F3 shows the TV; F2 there returns to the login.
        host.press("F3");
        assertTrue(host.top() instanceof TvActivity);
        host.press("F2");
        assertTrue(host.top() instanceof LoginVisitorActivity);
        // F6 does nothing before login.
        host.press("F6");
        assertTrue(host.top() instanceof LoginVisitorActivity);
    }

    // ---- 6. TV input

    @Test
    public void tvTogglesHdmiCvbsRemembersItAndLeavesWithF4OrF2() throws Exception {
        assertTrue(launch("LST20260001", Host.launcherIntent()) instanceof HomeActivity);
        host.press("F3");
        Activity tv = host.top();
        assertTrue(tv instanceof TvActivity);
        // The first F3 selects HDMI and toasts its name.
        assertEquals(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI, TvCommonManager.getInstance().getCurrentInputSource());
        assertEquals("HDMI", ShadowToast.getTextOfLatestToast());
        // F3 on the TV screen toggles to CVBS, and the TvView's text names the source.
        host.press("F3");
        assertEquals(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS, TvCommonManager.getInstance().getCurrentInputSource());
        assertEquals("CVBS", ((TvView) ((ViewGroup) tv.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        // BACK does not leave the TV screen; F2 and F4 do.
        host.press("BACK");
        assertTrue(host.top() instanceof TvActivity);

        host.press("F2");
        assertTrue(host.top() instanceof HomeActivity);
        // Leaving sets the input back to STORAGE.
        assertEquals(TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE, TvCommonManager.getInstance().getCurrentInputSource());
        host.press("F3");
        // Opening the TV again restores CVBS, not HDMI.
        assertEquals("remembered", TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS, TvCommonManager.getInstance().getCurrentInputSource());
        host.press("F4");
        assertTrue(host.top() instanceof HomeActivity);
    }

    // ---- 7. the vendor wrappers

    @Test
    public void tvWrappersAndUtilsReachThePlatform() throws Exception {
        assertTrue(launch("LST20260001", Host.launcherIntent()) instanceof HomeActivity);
        TvExtraManager extra = TvExtraManager.getInstance();
        // Starts from STORAGE so that the first set2HDMI has something to change.
        extra.setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE);
        // set2HDMI switches to HDMI once per install only.
        TvUtils.set2HDMI(Host.app());
        assertEquals(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI, extra.getTvInputSource());
        // CVBS is set between the calls, so any switch made by the second call would show.
        extra.setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS);
        TvUtils.set2HDMI(Host.app());
        assertEquals(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS, extra.getTvInputSource());
        // What the app's TV screen sets is what the wrapper reads back.
        host.press("F3");
        // A fresh install, so the TV screen opens on HDMI, and TvExtraManager reads back that same
        // source.
        assertEquals(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI, extra.getTvInputSource());
    }
}
