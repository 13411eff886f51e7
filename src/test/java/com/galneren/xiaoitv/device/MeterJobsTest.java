/*
 * Runs each BLE meter job end to end. It boots a Host, pairs the remote, and injects devices and
 * their frames with "ble:" and "remote:" inputs. It then advances host time until the app's
 * uploads appear in the server store's readings and devices arrays. Statics held by DeviceStore,
 * DeviceManager, RemoteDevice and LoginActivity are reset by reflection before each test. The
 * polling helpers step 100 ms of host time plus a short real sleep, because meter threads run
 * outside host time.
 */
package com.galneren.xiaoitv.device;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.BlebinActivity;
import com.galneren.xiaoitv.activity.HomeActivity;
import com.galneren.xiaoitv.activity.LoginActivity;
import com.galneren.xiaoitv.activity.OldSettingEquManageActivity;
import com.galneren.xiaoitv.activity.SettingEquBindActivity;
import com.galneren.xiaoitv.activity.SettingEquBindSelectActivity;
import com.galneren.xiaoitv.activity.SettingEquIntroductActivity;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.host.Host;
import com.galneren.xiaoitv.view.DialogEquBind;
import com.galneren.xiaoitv.view.DialogHealthFile;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The BLE meter jobs, each through the app as it joins: the launcher on an LST box, the
 * remote, Home's DeviceManager or the binding screens, a meter stand-in (BleInput) giving its
 * readings, and the API server stand-in keeping what the app uploads.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterJobsTest {

    /**
     * Device addresses reused across tests. The BP meter is bound in the default data; the
     * oximeter is not, as the binding test's list shows.
     */
    private static final String BP = "A4:C1:38:12:34:56";
    private static final String SUGAR = "C8:FD:19:AB:CD:EF";
    private static final String POD = "00:1A:7D:DA:71:13";
    private static final String REMOTE = "00:1A:7D:DA:71:99";

    private Host host;

    /**
     * The store, the remote and a manager left unstopped keep the context they were first given
     * (statics), and the launcher remembers the remote it started; each test has a new app.
     */
    @Before
    public void freshStatics() throws Exception {
        // Each name must match a declared field; after a rename, getDeclaredField throws and every
        // test fails here.
        clear(DeviceStore.class, "deviceStore");
        clear(DeviceManager.class, "deviceManager");
        clear(RemoteDevice.class, "me");
        clear(LoginActivity.class, "startedRemote");
        // A public static flag, so it is reset directly.
        RemoteDevice.connected = false;
    }

    private static void clear(Class<?> type, String field) throws Exception {
        // setAccessible reaches private fields, and the null target works because each field is
        // static.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
    }

    /** Boots the box, pairs the remote by a key on the pairing screen and waits for Home. */
    private Activity home(String serial) throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, serial);
        host.start(Host.launcherIntent());
        // DPAD_CENTER answers the pairing screen, and 2500 ms of host time lets pairing and login
        // reach Home. host.describe() becomes the failure message.
        host.press("DPAD_CENTER");
        host.waitFor(2500);
        assertTrue(host.describe(), host.top() instanceof HomeActivity);
        return host.top();
    }

    private List<JsonObject> readings(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : host.server.store().getAsJsonArray("readings")) {
            JsonObject r = e.getAsJsonObject();
            // An entry without kind compares against null and never matches; entries without mdid
            // are left out as well.
            if (kind.equals(r.has("kind") ? r.get("kind").getAsString() : null) && r.has("mdid")) {
                out.add(r);
            }
        }
        // Builds a fresh list on each call, so callers re-read after more time has passed.
        return out;
    }

    /** Lets host time pass until there are n uploaded readings of this kind (at most 20 s). */
    private List<JsonObject> awaitReadings(String kind, int n) throws InterruptedException {
        // 200 steps of 100 ms make the 20 s cap. It may return fewer than n, so callers assert the
        // size.
        for (int i = 0; i < 200 && readings(kind).size() < n; i++) {
            step();
        }
        return readings(kind);
    }

    /**
     * 100 ms of host time, and a little real time for the meter's and the oximeter reader's own
     * threads, which a busy machine may not have run yet.
     */
    private void step() throws InterruptedException {
        host.waitFor(100);
        // The 10 ms real sleep gives the meter and reader threads a chance to run between
        // host-time steps.
        Thread.sleep(10);
    }

    private Dialog awaitDialog() throws InterruptedException {
        // Up to 100 steps, about 10 s of host time. It returns whatever dialog is showing,
        // possibly not a DialogHealthFile, so callers check the type.
        for (int i = 0; i < 100 && !(Host.dialog() instanceof DialogHealthFile); i++) {
            step();
        }
        return Host.dialog();
    }

    private static String s(JsonObject o, String key) {
        // Gson returns null for a missing key, so getAsString then fails the test with a
        // NullPointerException.
        return o.get(key).getAsString();
    }

    private boolean shown(int id) {
        View v = host.top().findViewById(id);
        // False when the top activity lacks the view, or when the view is INVISIBLE or GONE.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void bloodPressureMeterReadingIsUploaded() throws Exception {
        home("LST20260001");
        // Name, address and one frame in a single input. The bound meter connects, and its reading
        // is uploaded under the box's family 101.
        host.input("ble:Technaxx BP:" + BP + ":0240dd0c1c007800500000004800");
        List<JsonObject> got = awaitReadings("bp", 1);
        assertEquals(1, got.size());
        JsonObject r = got.get(0);
        assertEquals(BP, s(r, "did"));
        assertEquals("Technaxx BP", s(r, "deviceName"));
        assertEquals("101", s(r, "fid"));
        assertEquals("120", s(r, "hp"));
        assertEquals("80", s(r, "lp"));
        assertEquals("72", s(r, "hr"));
        assertEquals("A", s(r, "tag"));
        // a second measurement on the same link with no pressure uploads nothing
        host.input("ble:Technaxx BP:" + BP + ":0240dd0c1c000000500000004800");
        // 8 s of host time leaves room for any late upload; the count must still be 1.
        host.waitFor(8000);
        assertEquals(1, readings("bp").size());
    }

    @Test
    public void bloodSugarReadingGoesToTheChosenRecord() throws Exception {
        home("LST20260001");
        host.input("ble:000Glucometer01:" + SUGAR + ":aa55030101052cc8");
        // A glucometer reading first asks which health record it belongs to.
        Dialog dialog = awaitDialog();
        assertTrue(dialog instanceof DialogHealthFile);
        assertTrue(host.texts().contains("王德福"));
        // DPAD_RIGHT moves to the second record, rid 201, and CENTER confirms, which also closes
        // the dialog.
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        List<JsonObject> got = awaitReadings("bg", 1);
        assertEquals(1, got.size());
        assertEquals("16.7", s(got.get(0), "bg"));
        assertEquals("A", s(got.get(0), "tag"));
        assertEquals(SUGAR, s(got.get(0), "did"));
        assertEquals("201", s(got.get(0), "rid"));
        assertEquals("王德福", s(got.get(0), "rname"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void spo2AverageGoesToTheChosenRecord() throws Exception {
        // Boots by hand so that the oximeter can be added to the server's devices for family 101
        // before login loads the list.
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        JsonObject pod = new JsonObject();
        pod.addProperty("device_id", POD);
        pod.addProperty("d_type", "血氧仪");
        pod.addProperty("d_name", "POD");
        pod.addProperty("fid", 101);
        host.server.store().getAsJsonArray("devices").add(pod);
        host.start(Host.launcherIntent());
        host.press("DPAD_CENTER");
        host.waitFor(2500);
        // One input carries a series of frames, and a single value, 97, is uploaded.
        host.input("ble:POD:" + POD + ":96/98/0/97*20");
        Dialog dialog = awaitDialog();
        assertTrue(dialog instanceof DialogHealthFile);
        // Home's status bar shows the oximeter icon once it connects.
        assertTrue(shown(R.id.tv_icon_xoy));
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        List<JsonObject> got = awaitReadings("bo", 1);
        assertEquals(1, got.size());
        assertEquals("97", s(got.get(0), "bo"));
        assertEquals(POD, s(got.get(0), "did"));
        assertEquals("201", s(got.get(0), "rid"));
    }

    @Test
    public void meterIsBoundThroughTheSettingScreens() throws Exception {
        home("LST20260001");
        // Opened on top of Home. The list shows the bound BP meter but not the oximeter.
        host.start(new Intent(Host.app(), OldSettingEquManageActivity.class));
        assertTrue(host.texts().contains("Technaxx BP"));
        assertFalse(host.texts().contains("POD"));
        // Two downs and CENTER open the type chooser, where only the blood-pressure type is marked
        // as added.
        host.press("DPAD_DOWN");
        host.press("DPAD_DOWN");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof SettingEquBindSelectActivity);
        assertTrue(shown(R.id.xyy_added));
        assertFalse(shown(R.id.xoy_added));
        // Three rights move to the tile whose bind scan binds the oximeter below.
        host.press("DPAD_RIGHT");
        host.press("DPAD_RIGHT");
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof SettingEquBindActivity);
        // 200 ms lets the scan start before the device appears; an input with no frame only
        // advertises the device.
        host.waitFor(200);
        host.input("ble:POD:" + POD);
        host.waitFor(500);
        // Binding posts the device to the server with its type, its name and family 101.
        assertTrue(host.texts().contains("健康设备添加成功"));
        JsonObject bound = null;
        for (JsonElement e : host.server.store().getAsJsonArray("devices")) {
            if (POD.equals(e.getAsJsonObject().get("device_id").getAsString())) {
                bound = e.getAsJsonObject();
            }
        }
        assertNotNull(bound);
        assertEquals("血氧仪", s(bound, "d_type"));
        assertEquals("POD", s(bound, "d_name"));
        assertEquals("101", s(bound, "fid"));
        // After 2500 ms the bind screen closes back to the chooser, which now marks the oximeter
        // as added.
        host.waitFor(2500);
        assertTrue(host.top() instanceof SettingEquBindSelectActivity);
        assertTrue(shown(R.id.xoy_added));
        host.press("BACK");
        assertTrue(host.top() instanceof OldSettingEquManageActivity);
        assertTrue(host.texts().contains("POD"));
    }

    @Test
    public void meterIsUnboundFromItsDetails() throws Exception {
        home("LST20260001");
        host.start(new Intent(Host.app(), SettingEquBindSelectActivity.class));
        // The first tile is the bound BP meter. The three CENTER presses open its details, press
        // unbind, and confirm the dialog.
        host.press("DPAD_CENTER");
        assertTrue(host.describe(), host.top() instanceof SettingEquIntroductActivity);
        assertTrue(host.describe(), host.texts().contains("血压仪："));
        host.press("DPAD_CENTER");
        assertNotNull(Host.dialog());
        host.press("DPAD_CENTER");
        // Unbinding removes the server row and the type's entry in DeviceStore.
        assertTrue(host.texts().contains("设备解绑成功"));
        for (JsonElement e : host.server.store().getAsJsonArray("devices")) {
            assertFalse(BP.equals(e.getAsJsonObject().get("device_id").getAsString()));
        }
        assertFalse(DeviceStore.the(Host.app()).hasInfo("血压仪"));
        host.waitFor(2500);
        assertTrue(host.top() instanceof SettingEquBindSelectActivity);
        // Only the BP mark is removed; another bound type stays marked.
        assertFalse(shown(R.id.xyy_added));
        assertTrue(shown(R.id.xty_added));
    }

    @Test
    public void unboundMeterIsDisconnectedAndItsNextReadingIgnored() throws Exception {
        home("LST20260001");
        host.input("ble:Technaxx BP:" + BP + ":0240dd0c1c007800500000004800");
        assertEquals(1, awaitReadings("bp", 1).size());
        // The BP icon is on after the first upload.
        assertTrue(shown(R.id.tv_icon_xyy));
        host.start(new Intent(Host.app(), SettingEquBindSelectActivity.class));
        // The same three presses as in the unbind test: details, unbind, confirm.
        host.press("DPAD_CENTER");
        host.press("DPAD_CENTER");
        host.press("DPAD_CENTER");
        assertTrue(host.texts().contains("设备解绑成功"));
        host.waitFor(2500);
        host.press("BACK");
        assertTrue(host.top() instanceof HomeActivity);
        // Back on Home, the BP icon is off because the link was dropped.
        assertFalse(shown(R.id.tv_icon_xyy));
        // A new frame from the same address after unbinding must not be uploaded.
        host.input("ble:Technaxx BP:" + BP + ":0240dd0c1c008c005a0000004101");
        host.waitFor(8000);
        assertEquals(1, readings("bp").size());
    }

    @Test
    public void closingHomeStopsTheLeScanRunning() throws Exception {
        Activity home = home("LST20260001");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Home starts its LE scan off the main thread, so this polls for a registered callback for
        // up to 100 steps.
        for (int i = 0; i < 100 && shadowOf(adapter).getLeScanCallbacks().isEmpty(); i++) {
            step();
        }
        assertFalse(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        home.finish();
        // settle runs Home's teardown, which must unregister every LE scan callback.
        host.settle();
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void boundMeterIsReadDuringABindScanThatEndsWithHome() throws Exception {
        Activity home = home("LST20260001");
        // The oximeter's bind scan runs on top of Home while the bound BP meter is still in range.
        host.start(new Intent(Host.app(), SettingEquBindActivity.class).putExtra("title", "血氧仪").putExtra("type", "血氧仪"));
        host.waitFor(200);
        // the bind scan's discovery finds the bound meter, which connects and sends its reading
        host.input("ble:Technaxx BP:" + BP + ":0240dd0c1c007800500000004800");
        assertEquals(1, awaitReadings("bp", 1).size());
        // once Home closes, its manager starts no more discovery
        host.input("ble:Technaxx BP:" + BP + ":off");
        // The meter went off just before. Once Home finishes, 13 s of host time must pass with no
        // discovery started.
        home.finish();
        host.waitFor(13000);
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    @Test
    public void boxWithNoMeterOffersToBindOne() throws Exception {
        // Unbound box, bound here to a new family that has no meter yet.
        host = Host.boot(Host.DEFAULT_DATA, "LST20260002");
        host.start(Host.launcherIntent());
        host.press("DPAD_CENTER");
        host.waitFor(2500);
        host.input("bind:LST20260002");
        host.press("DPAD_CENTER");
        host.waitFor(500);
        assertTrue(host.top() instanceof HomeActivity);
        // Home shows the DialogEquBind offer. CENTER accepts it and opens the type chooser with
        // nothing marked.
        assertNotNull(((HomeActivity) host.top()).getSupportFragmentManager().findFragmentByTag(""));
        assertTrue(((HomeActivity) host.top()).getSupportFragmentManager().findFragmentByTag("") instanceof DialogEquBind);
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof SettingEquBindSelectActivity);
        assertFalse(shown(R.id.xyy_added));
    }

    @Test
    public void remotePairsAndTheStatusBarFollowsTheLinks() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // a device bonded earlier whose name the box has not kept
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(
                Collections.singleton(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:1A:7D:DA:71:55")));
        host.start(Host.launcherIntent());
        assertTrue(host.top() instanceof BlebinActivity);
        // Remote name and address in one input; the pairing screen's first text must report
        // success.
        host.input("remote:XIAOYI001-1:" + REMOTE);
        assertTrue(host.texts().toString(), host.texts().get(0).contains("配对成功"));
        host.waitFor(2500);
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(RemoteDevice.connected);
        assertTrue(shown(R.id.tv_icon_remote));
        // Pairing leaves the remote bonded, with its address kept in the _ble_device preferences
        // under _r_bonded_mac.
        assertEquals(BluetoothDevice.BOND_BONDED, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(REMOTE).getBondState());
        assertEquals(REMOTE, Host.app().getSharedPreferences("_ble_device", Context.MODE_PRIVATE).getString("_r_bonded_mac", null));
        // With no frame, the input only connects the BP meter; this polls up to 100 × 100 ms for
        // its icon.
        host.input("ble:Technaxx BP:" + BP);
        for (int i = 0; i < 100 && !shown(R.id.tv_icon_xyy); i++) {
            host.waitFor(100);
        }
        assertTrue(shown(R.id.tv_icon_xyy));
        // The ":off" suffix drops the link, and the icon is gone within 200 ms.
        host.input("ble:Technaxx BP:" + BP + ":off");
        host.waitFor(200);
        assertFalse(shown(R.id.tv_icon_xyy));
        // The same suffix on the remote clears RemoteDevice.connected and its icon.
        host.input("remote:XIAOYI001-1:" + REMOTE + ":off");
        host.waitFor(200);
        assertFalse(RemoteDevice.connected);
        assertFalse(shown(R.id.tv_icon_remote));
    }

    @Test
    public void receiversTurnRadiosBackOnAndOpenTheLauncher() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is disabled and STATE_OFF broadcast; the app's receiver must enable it again.
        adapter.disable();
        Host.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        host.settle();
        assertTrue(adapter.isEnabled());
        WifiManager wifi = (WifiManager) Host.app().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi must likewise be back on after settle.
        wifi.setWifiEnabled(false);
        host.settle();
        assertTrue(wifi.isWifiEnabled());
        // Cleared so that the log check sees only entries from this broadcast.
        ShadowLog.clear();
        // A clicked push notification must be logged under the PushNotificationMessage1 tag.
        Host.app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, new PushNotificationMessage("1002", "王建国", "视频通话")));
        host.settle();
        assertFalse(ShadowLog.getLogsForTag("PushNotificationMessage1").isEmpty());
        // the dongle opens the app with its sid and a tile to show
        Host.app().sendBroadcast(new Intent("com.galneren.xiaoitv.action.OPEN")
                .putExtra("DONGLE_SID", "0xXD5E6F7A8B").putExtra("XY_OPEN", "weather"));
        host.settle();
        host.waitFor(500);
        // The 0x prefix is dropped before the sid is stored as the XYDID.
        assertEquals("XD5E6F7A8B", Utils.xyDid(Host.app()));
        // Home must be somewhere in the stack, below the weather screen that XY_OPEN opened.
        boolean home = false;
        for (Activity a : host.activities()) {
            home |= a instanceof HomeActivity;
        }
        assertTrue(home);
        assertEquals("WeatherActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void olderMeterClassesUploadWhatTheyParse() throws Exception {
        Activity home = home("LST20260001");
        // FSRKB-EWQ01: found by its own discovery, then scanned by name
        EwqDevice ewq = EwqDevice.the(home);
        // Each older class is a singleton built with Home. The test runs onCreate and bind, feeds
        // one device, waits for its upload, and calls onDestory before moving to the next class.
        ewq.onCreate();
        ewq.bind();
        host.input("ble:FSRKB-EWQ01:00:1A:7D:DA:72:01:0240dd0c1c008200500000004801");
        // Uploads accumulate in the store, so the expected count grows to 2 and then 3.
        assertEquals(1, awaitReadings("bp", 1).size());
        ewq.onDestory();
        // Technaxx BP through KangDevice: its fixed address only
        KangDevice kang = KangDevice.the(home);
        kang.onCreate();
        kang.bind();
        host.input("ble:Technaxx BP:00:15:83:00:6A:57:0240dd0c1c008c00500000004800");
        assertEquals(2, awaitReadings("bp", 2).size());
        kang.onDestory();
        // 000Glucometer01 through XtyDevice: found by its own discovery, frames read as pressure
        XtyDevice xty = XtyDevice.the(home);
        xty.onCreate();
        xty.bind();
        // Two frames arrive in one input, yet only one new bp upload is awaited: the third,
        // carrying 150, 80 and 72.
        host.input("ble:000Glucometer01:00:1A:7D:DA:72:03:aa55030101052cc8/0240dd0c1c009600500000004800");
        List<JsonObject> got = awaitReadings("bp", 3);
        xty.onDestory();
        assertEquals(3, got.size());
        assertEquals("130", s(got.get(0), "hp"));
        // Uploads come back in store order: the EWQ reading first, tagged B, then Kang's, then
        // Xty's.
        assertEquals("B", s(got.get(0), "tag"));
        assertEquals("140", s(got.get(1), "hp"));
        assertEquals("150", s(got.get(2), "hp"));
        assertEquals("80", s(got.get(2), "lp"));
        assertEquals("72", s(got.get(2), "hr"));
        assertEquals("101", s(got.get(2), "fid"));
    }
}
