/*
 * Exercises the meter protocol rules against an in-process host. Each test boots a fresh Host with
 * a logged-in device. It then drives an expert directly (blood pressure, glucometer or pulse
 * oximeter) or the DeviceStore. It checks either the readings the host's fake server received or
 * the value kept under a DeviceData key. Setup resets the DeviceStore singleton by reflection
 * before booting, so bindings never carry from one test to the next. settle and waitFor let
 * asynchronous uploads and retries finish before assertions read the server store.
 */
package com.galneren.xiaoitv.device;

import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.host.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the meter jobs rest on: the frame parsers and their vectors, the
 * frames and chunks that are dropped, the SpO2 averaging, the stored formats, and the upload
 * retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest implements LoginBiz.LoginStatusLisner {

    /**
     * MAC the blood pressure expert is attached with; every reading it uploads is expected to
     * carry it back as deviceMac.
     */
    private static final String BP_MAC = "A4:C1:38:12:34:56";
    private Host host;

    @Before
    public void login() throws Exception {
        // Clears the private static singleton so DeviceStore.the builds a new store for this test;
        // otherwise bindings stored by boundDevicesAreStoredOnePerType would still be present in
        // later tests run in the same JVM.
        Field f = DeviceStore.class.getDeclaredField("deviceStore");
        f.setAccessible(true);
        f.set(null, null);
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // Login has to have finished (settle) before any expert uploads; the listener callbacks
        // below are empty because only the login itself is needed.
        LoginBiz.obtain(Host.app(), this).doLogin();
        host.settle();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    private List<JsonObject> readings(String kind) {
        List<JsonObject> out = new ArrayList<>();
        // Reads the fake server's received readings directly, so a test sees exactly what was
        // uploaded.
        for (JsonElement e : host.server.store().getAsJsonArray("readings")) {
            JsonObject r = e.getAsJsonObject();
            // Only entries that carry an mdid count; an entry of the right kind without one is
            // skipped.
            if (r.has("mdid") && kind.equals(r.get("kind").getAsString())) {
                out.add(r);
            }
        }
        return out;
    }

    private TechnaxxBPExpert bpExpert() {
        TechnaxxBPExpert expert = new TechnaxxBPExpert(Host.app());
        // The device is given in the same comma-separated mac,name,type form that the device store
        // later writes to preferences.
        expert.attach(DeviceInfo.from(BP_MAC + ",Technaxx BP,血压仪"));
        return expert;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    @Test
    public void bloodPressureFrameGivesPressuresPulseAndTag() {
        TechnaxxBPExpert expert = bpExpert();
        // report takes an explicit timestamp, which the test expects back unchanged as dt, with
        // the raw frame kept as deviceData.
        expert.report("0240dd0c1c007800500000004800", "2026-12-15 08:00:00");
        expert.report("0240dd0c1c008c005a0000004101", "2026-12-15 09:00:00");
        host.settle();
        List<JsonObject> got = readings("bp");
        // Readings are expected in report order, so index 0 belongs to the first frame.
        assertEquals(2, got.size());
        assertEquals("120", s(got.get(0), "hp"));
        assertEquals("80", s(got.get(0), "lp"));
        assertEquals("72", s(got.get(0), "hr"));
        assertEquals("A", s(got.get(0), "tag"));
        assertEquals("2026-12-15 08:00:00", s(got.get(0), "dt"));
        assertEquals(BP_MAC, s(got.get(0), "deviceMac"));
        assertEquals("0240dd0c1c007800500000004800", s(got.get(0), "deviceData"));
        assertEquals("140", s(got.get(1), "hp"));
        assertEquals("90", s(got.get(1), "lp"));
        assertEquals("65", s(got.get(1), "hr"));
        assertEquals("B", s(got.get(1), "tag"));
    }

    @Test
    public void shortOtherOrZeroFramesUploadNothing() {
        TechnaxxBPExpert expert = bpExpert();
        DeviceData stored = new DeviceData(Host.app(), "xyy_data");
        // The first frame is shorter than a full one, and the second differs from the accepted
        // frame in its leading characters; neither is even stored, as the assertNull checks.
        expert.onData("0240dd0c1c");
        expert.onData("0241dd0c1c007800500000004800");
        assertNull(stored.get());
        // These two frames are full length but carry zero fields where the accepted frame has
        // values; each waitFor gives any upload attempt time to run, and none reaches the server.
        expert.onData("0240dd0c1c000000500000004800");
        host.waitFor(8000);
        expert.onData("0240dd0c1c007800500000000000");
        host.waitFor(8000);
        assertEquals(0, readings("bp").size());
        // a dropped reading stays stored
        assertEquals("0240dd0c1c007800500000000000", stored.get());
    }

    @Test
    public void uploadIsRetriedUntilTheServerTakesIt() {
        TechnaxxBPExpert expert = bpExpert();
        DeviceData stored = new DeviceData(Host.app(), "xyy_data");
        String api = System.getProperty(OkHttpUtils.API_PROPERTY);
        // Points the HTTP client at an unreachable local address so the first upload attempt
        // fails.
        System.setProperty(OkHttpUtils.API_PROPERTY, "http://127.0.0.1:9");
        expert.onData("0240dd0c1c007800500000004800");
        host.waitFor(1300);
        // After the failed attempt the frame is still held under xyy_data; the key is cleared only
        // once an upload succeeds.
        assertEquals("0240dd0c1c007800500000004800", stored.get());
        System.setProperty(OkHttpUtils.API_PROPERTY, api);
        // Twelve seconds let the retry reach the restored server; exactly one reading is expected,
        // so retries must not duplicate it.
        host.waitFor(12000);
        assertEquals(1, readings("bp").size());
        assertNull(stored.get());
    }

    @Test
    public void glucometerPacketGivesSugarAndTag() {
        Locale saved = Locale.getDefault();
        // The sugar strings are expected with a dot decimal separator, so the default locale is
        // pinned to US and restored in finally for the other tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("16.7", Glucometer01Expert.bg("aa55030101052cc8"));
            assertEquals("A", Glucometer01Expert.ba("aa55030101052cc8"));
            // The two packets differ in a single character and give tags A and B.
            assertEquals("B", Glucometer01Expert.ba("aa55030101012cc8"));
            // An all-zero value formats as ".0", with no leading zero.
            assertEquals(".0", Glucometer01Expert.bg("aa5503010100" + "00c8"));
        } finally {
            Locale.setDefault(saved);
        }
        // Each hex digit becomes four binary digits, so "0c" gives 00001100; an odd-length input
        // gives null instead of a partial result.
        assertEquals("00001100", Glucometer01Expert.hexString2binaryString("0c"));
        assertNull(Glucometer01Expert.hexString2binaryString("0c1"));
    }

    @Test
    public void glucometerChunkWithoutHeaderOrEndIsIgnored() {
        Glucometer01Expert expert = new Glucometer01Expert(Host.app());
        DeviceData stored = new DeviceData(Host.app(), "xty_data");
        // Neither of the first two chunks has both the header and the end the expert waits for, so
        // nothing is stored. The third has both after two leading bytes and is stored whole,
        // leading bytes included.
        expert.onData("030101052cc8");
        expert.onData("aa5503040100");
        assertNull(stored.get());
        expert.onData("0000aa55030101052cc8");
        assertEquals("0000aa55030101052cc8", stored.get());
    }

    @Test
    public void spo2IsTheMeanOf21ValuesSentOnce() {
        Pc300SntExpert expert = new Pc300SntExpert(Host.app());
        DeviceData stored = new DeviceData(Host.app(), "xoy_data");
        for (int i = 0; i < 20; i++) {
            // Twenty valid samples alternate 97 and 98. Then come five samples flagged not valid,
            // which the average must leave out.
            expert.OnGetSpO2Param(i % 2 == 0 ? 97 : 98, 72, 2.5f, true, 0, 3.0f);
        }
        for (int i = 0; i < 5; i++) {
            expert.OnGetSpO2Param(0, 0, 0f, false, 0, 3.0f);
        }
        host.settle();
        assertNull(stored.get());
        // This is the 21st valid sample, yet nothing is stored: the mean is written only when the
        // 22nd valid sample arrives, and that sample (99) is not part of it.
        expert.OnGetSpO2Param(98, 72, 2.5f, true, 0, 3.0f);
        host.settle();
        assertNull(stored.get());
        expert.OnGetSpO2Param(99, 72, 2.5f, true, 0, 3.0f);
        host.settle();
        // (10 x 97 + 11 x 98) / 21 = 97.52 -> 97
        assertEquals("97", stored.get());
        // Later samples never replace the stored mean; it is sent once per session.
        expert.OnGetSpO2Param(90, 72, 2.5f, true, 0, 3.0f);
        host.settle();
        assertEquals("97", stored.get());
        expert.destory();
    }

    @Test
    public void boundDevicesAreStoredOnePerType() {
        DeviceStore store = DeviceStore.the(Host.app());
        DeviceInfo bp = DeviceInfo.from(BP_MAC + ",Technaxx BP,血压仪");
        store.store(bp);
        store.store(DeviceInfo.from("C8:FD:19:AB:CD:EF,000Glucometer01,血糖仪"));
        // A second device of the same type replaces the first, leaving one binding per type. It is
        // kept in the xy_deivce_infos preferences under "_bind_" plus the type, in mac,name,type
        // form.
        store.store(DeviceInfo.from("A4:C1:38:00:00:01,Technaxx BP,血压仪"));
        List<DeviceInfo> infos = store.deviceInfos();
        assertEquals(2, infos.size());
        boolean replaced = false;
        for (DeviceInfo info : infos) {
            if ("血压仪".equals(info.getDeviceType())) {
                replaced = "A4:C1:38:00:00:01".equals(info.getDeviceMac()) && "Technaxx BP".equals(info.getDeviceName());
            }
        }
        assertTrue(replaced);
        assertEquals("A4:C1:38:00:00:01,Technaxx BP,血压仪", Host.app()
                .getSharedPreferences("xy_deivce_infos", 0).getString("_bind_血压仪", null));
        // remove is keyed by device type, not by MAC.
        store.remove("血压仪");
        assertEquals(1, store.deviceInfos().size());
        // A line with an empty type yields no DeviceInfo.
        assertNull(DeviceInfo.from("A4:C1:38:00:00:01,Technaxx BP,"));
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFail() {
    }

    @Override
    public void onDeviceUnBind() {
    }
}
