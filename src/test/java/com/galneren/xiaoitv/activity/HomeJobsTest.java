/*
 * Drives Home and the key layer that works on every screen: tiles, launch extras, weather refresh,
 * reminders, the family cache, notices, the status bar and the SOS call chain. setUp clears static
 * state that would otherwise carry from one test into the next (StandInRun, the notice watcher and
 * messages, Home's family bean, the SOS flag) and then boots without starting, so each test picks
 * its launch intent. Keys are sent by name through press, and other events (tick, open:, im:
 * messages) through input. tearDown hangs up any call before shutting down, so no SOS session
 * outlives its test.
 */
package com.galneren.xiaoitv.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.NoticeAdapter;
import com.galneren.xiaoitv.bean.HomeFamilyBean;
import com.galneren.xiaoitv.common.Sos;
import com.galneren.xiaoitv.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongContext;
import io.rong.imkit.StandInRun;
import io.rong.imlib.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of Home and the key layer, from the launcher as the box starts it, keys as the remote sends them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        StandInRun.reset();
        NoticeActivity.watcher = null;
        while (NoticeAdapter.count() > 0) {
            // count() is static, so the messages outlive any one adapter and are removed through a
            // new adapter one row at a time.
            new NoticeAdapter(Host.app()).removeMessage(0);
        }
        HomeActivity.homeFamilyBean = null;
        Sos.isSosing = false;
        // Booting without starting lets each test choose the launcher intent, including extras.
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
    }

    @After
    public void tearDown() {
        // Any call that SOS left open is ended first.
        StandInRun.remoteHangUp();
        host.shutdown();
    }

    /** The launcher, the remote pairing screen passed with a key, then Home. */
    private HomeActivity openHome(Intent launcher) {
        host.start(launcher);
        // The pairing screen is passed with one center key, and the wait gives Home time to load.
        if (host.top() instanceof BlebinActivity) {
            host.press("DPAD_CENTER");
            host.waitFor(2500);
        }
        Activity top = host.top();
        // Null comes back when another screen is on top, such as the weather screen opened by a
        // launch extra.
        return top instanceof HomeActivity ? (HomeActivity) top : null;
    }

    private HomeActivity openHome() {
        HomeActivity home = openHome(Host.launcherIntent());
        // The host's description becomes the failure message when Home did not come up.
        assertNotNull(host.describe(), home);
        return home;
    }

    private String top() {
        return host.top().getClass().getSimpleName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject beijingWeather() {
        return host.server.store().getAsJsonArray("weather").get(0).getAsJsonObject();
    }

    /** Dates Beijing's forecast from today on, as the weather service gives it. */
    private void forecastFromToday() {
        // Each forecast day gets its own date from today onward, so Home always finds today's
        // entry whatever day the test runs.
        Calendar c = Calendar.getInstance();
        for (JsonElement day : beijingWeather().getAsJsonArray("weathers")) {
            day.getAsJsonObject().addProperty("day", DateFormat.format("yyyyMMdd", c).toString());
            c.add(Calendar.DATE, 1);
        }
    }

    @Test
    public void tilesOpenTheirScreensAndTheFocusMovesWithTheDpad() {
        openHome();
        String[] screens = {"AlbumActivity", "ConversationMainActivity", "FriendMainActivity", "DoctorListActivity",
                "HealthMainActivity", "MallMainActivity", "PlayVideoActivity", "ChildVideoListActivity",
                "WeatherActivity", "SettingMainActivity"};
        // The ten tiles sit in two rows of five: for i = 7 the loop presses down, then right
        // twice, and reaches ChildVideoListActivity.
        for (int i = 0; i < screens.length; i++) {
            if (i >= 5) {
                host.press("DPAD_DOWN");
            }
            // Steps are counted from the first tile each time, so F2 must return to Home with
            // focus on that tile again.
            for (int c = 0; c < i % 5; c++) {
                host.press("DPAD_RIGHT");
            }
            if (i == 1) {
                // After one right, focus must be on the chat button.
                assertEquals(R.id.btn_chat, host.top().getWindow().getDecorView().findFocus().getId());
            }
            host.press("DPAD_CENTER");
            assertEquals(screens[i], top());
            host.press("F2");
            assertEquals("HomeActivity", top());
        }
    }

    @Test
    public void aGuestIsRefusedChatAndFriends() throws Exception {
        host.shutdown();
        // An empty serial boots as a guest.
        host = Host.boot(Host.DEFAULT_DATA, "");
        openHome();
        // Draining the toasts first lets the next call see only those the refusal makes.
        host.newToasts();
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        assertEquals("HomeActivity", top());
        assertEquals("[不支持游客用户使用，如果想完整体验，请使用所依盒子等支持的硬件]", host.newToasts().toString());
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        assertEquals("HomeActivity", top());
        // The friends tile is refused as well, with exactly one new toast.
        assertEquals(1, host.newToasts().size());
    }

    @Test
    public void aLaunchTileOpensOnceAndANewOneWhileHomeIsUp() throws Exception {
        // The XY_OPEN extra opens weather at launch, and after F2, Home does not open it again.
        openHome(Host.launcherIntent().putExtra("XY_OPEN", "weather"));
        assertEquals("WeatherActivity", top());
        host.press("F2");
        assertEquals("HomeActivity", top());
        // While Home is up, an open: command still opens its tile.
        host.input("open:doctor");
        assertEquals("DoctorListActivity", top());
    }

    @Test
    public void weatherOfTheLoginsCityRefreshedAtMostEveryTwoHours() throws Exception {
        forecastFromToday();
        HomeActivity home = openHome();
        // The five views join as current temperature, weather text, low, separator and high.
        assertEquals("1°晴-6°~3°", text(home, R.id.tv_temper) + text(home, R.id.tv_weather)
                + text(home, R.id.tv_temper_l) + text(home, R.id.temp_center) + text(home, R.id.tv_temper_h));
        beijingWeather().getAsJsonObject("now").addProperty("temperature", "5");
        // The store now says 5°, but a tick within two hours keeps the shown 1°.
        host.input("tick");
        assertEquals("1°", text(home, R.id.tv_temper));
        // Moving startTime back by 7,200,000 ms (two hours) makes the next tick fetch again.
        home.startTime -= 2 * 60 * 60 * 1000;
        host.input("tick");
        assertEquals("5°", text(home, R.id.tv_temper));
    }

    @Test
    public void anEmptyWeatherReplyLeavesHomeUpWithoutWeather() {
        // Without the now object, Home stays up and leaves the weather texts empty.
        beijingWeather().remove("now");
        HomeActivity home = openHome();
        assertEquals("", text(home, R.id.tv_temper) + text(home, R.id.tv_weather) + text(home, R.id.temp_center));
    }

    private static String hm(int plusMinutes) {
        // The current time plus the given minutes, formatted as HH:mm.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, plusMinutes);
        return DateFormat.format("HH:mm", c).toString();
    }

    /** Reminders due this minute and the next (a test may cross a minute). */
    private void remindsDueNow(String cycle, int mediaType, String mediaId) {
        JsonArray reminds = new JsonArray();
        // Two reminders, ids 50 and 51, are due now and one minute later, so one stays due if the
        // minute turns.
        for (int i = 0; i < 2; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("remind_id", 50 + i);
            r.addProperty("family_id", 101);
            r.addProperty("remind_cycle", cycle);
            r.addProperty("remind_time", hm(i));
            r.addProperty("status", 1);
            r.addProperty("media_id", mediaId);
            r.addProperty("media_type", mediaType);
            reminds.add(r);
        }
        // JsonObject.add replaces any reminds array already in the store.
        host.server.store().add("reminds", reminds);
    }

    @Test
    public void aDueReminderOpensItsMediaAndADrugTipReloadsTheReminders() throws Exception {
        remindsDueNow("每天", 1, "702");
        openHome();
        host.input("tick");
        assertEquals("VideoPlayerActivity", top());
        // Media type 1 is opened as the .mp3 and type 2 below as the .mp4.
        assertTrue(host.top().getIntent().getStringExtra("coverUrl").endsWith("/media/video/702.mp3"));
        host.press("F2");

        String[] days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // Calendar's DAY_OF_WEEK runs 1 to 7 from Sunday, so subtracting one indexes days; on a
        // Tuesday (2) the cycle lists the day three ahead (5) and then today.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        remindsDueNow(days[(today + 3) % 7] + " " + days[today], 2, "701");
        host.input("im:tip:drug:用药提醒已更新");
        // A drug tip reloads the reminders and adds no notice.
        assertEquals(0, NoticeAdapter.count());
        host.input("tick");
        assertEquals("VideoPlayerActivity", top());
        assertTrue(host.top().getIntent().getStringExtra("coverUrl").endsWith("/media/video/701.mp4"));
    }

    @Test
    public void theFamilyListStartsWithTheFamilyGroupAndFillsTheUserCache() {
        openHome();
        List<HomeFamilyBean.UserSummaryEntiry> users = HomeActivity.homeFamilyBean.getUsers();
        // The family group comes first, with the family's id, followed by three people.
        assertTrue(users.get(0).isGroup());
        assertEquals("101", users.get(0).getUid());
        assertEquals(4, users.size());
        UserInfo home = RongContext.getInstance().getUserInfoFromCache("d_1001");
        assertEquals("家", home.getName());
        // The home entry gets the bundled asset avatar, and people get their avatar URLs from the
        // server.
        assertEquals("file:///android_asset/xy_family_avatar.png", home.getPortraitUri().toString());
        assertTrue(RongContext.getInstance().getUserInfoFromCache("u_1002").getPortraitUri().toString()
                .endsWith("/media/avatar/1002.png"));
    }

    @Test
    public void theKeyLayerTogglesNoticesAndSwitchesToTvAndHome() {
        openHome();
        // Down and three rights reach tile 8, the weather screen.
        host.press("DPAD_DOWN");
        host.press("DPAD_RIGHT");
        host.press("DPAD_RIGHT");
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        assertEquals("WeatherActivity", top());
        // F1 opens the notice dialog over any screen, and pressing it again closes it.
        host.press("F1");
        assertTrue(Host.dialog() instanceof NoticeActivity);
        host.press("F1");
        assertNull(Host.dialog());
        host.press("F3");
        assertEquals("TvActivity", top());
        host.press("F2");
        assertEquals("HomeActivity", top());
        // Going back to Home with F2 also clears the TV flag in the _tv_init preferences.
        assertFalse(Host.app().getSharedPreferences("_tv_init", 0).getBoolean("_is_tv", true));
    }

    private void acl(String action, String name, String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        Host.app().sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Settling runs the looper so the receiver handles the broadcast before the test looks at
        // the icons.
        host.settle();
    }

    @Test
    public void theStatusBarShowsCityClockAndLinks() throws Exception {
        HomeActivity home = openHome();
        View bar = home.findViewById(R.id.statebar);
        assertEquals("北京", ((TextView) bar.findViewById(R.id.tv_city)).getText().toString());
        TextView clock = bar.findViewById(R.id.tv_date);
        // Blanking the clock makes the tick rewrite it, and either the old or the new minute is
        // accepted.
        clock.setText("");
        String before = hm(0);
        host.input("tick");
        String shown = clock.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(hm(0)));

        View remote = bar.findViewById(R.id.tv_icon_remote);
        // When the remote disconnects its icon hides, and the next key shows it again because a
        // key came from the remote.
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, "XIAOYI001-1", "00:1A:7D:DA:71:99");
        assertEquals(View.GONE, remote.getVisibility());
        host.press("DPAD_RIGHT");
        assertEquals(View.VISIBLE, remote.getVisibility());

        View meter = bar.findViewById(R.id.tv_icon_xyy);
        assertEquals(View.GONE, meter.getVisibility());
        // A meter that connects shows its icon, and the icon hides again when it disconnects.
        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "Technaxx BP", "A4:C1:38:12:34:56");
        assertEquals(View.VISIBLE, meter.getVisibility());
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, "Technaxx BP", "A4:C1:38:12:34:56");
        assertEquals(View.GONE, meter.getVisibility());
    }

    @Test
    public void noticesListNewestFirstAndOpenTheirChatOrPlayer() throws Exception {
        HomeActivity home = openHome();
        host.input("im:tip:drink:该喝水了");
        host.input("im:private:1003:video:/media/video/701.mp4:/media/video/701.png");
        host.input("im:private:1002:text:吃饭了吗");
        host.input("im:private:1002:text:晚上见");
        assertEquals(View.VISIBLE, home.findViewById(R.id.notice_rel).getVisibility());
        host.press("F1");
        // Rows come newest first, one per sender, and the two texts from 1002 make a single row
        // showing the later one.
        assertEquals("[王建国:, 晚上见, 删除, 李梅:, [小视频], 删除, 家人:, [新消息], 删除]",
                host.texts().toString());
        // delete the tip's row
        host.press("DPAD_DOWN");
        host.press("DPAD_DOWN");
        // From the first row, two downs reach the tip's row and right moves to its delete button.
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        assertEquals(2, NoticeAdapter.count());
        assertFalse(host.texts().contains("[新消息]"));
        // F1 closes the dialog, and the next F1 opens it again.
        host.press("F1");

        host.press("F1");
        host.press("DPAD_DOWN");
        // After the deletion the video row is second, so down and center open the player for
        // 701.mp4.
        host.press("DPAD_CENTER");
        assertEquals("VideoPlayerActivity", top());
        assertTrue(host.top().getIntent().getStringExtra("coverUrl").endsWith("/media/video/701.mp4"));
        host.waitFor(400);
        host.press("F2");
        host.press("F1");
        host.waitFor(400);
        host.press("DPAD_CENTER");
        assertEquals("ConversationActivity", top());
        assertEquals("u_1002", host.top().getIntent().getData().getQueryParameter("targetId"));
        // The chat that opens is with u_1002, and afterwards no notices are left.
        assertEquals(0, NoticeAdapter.count());

        host.input("im:private:1002:text:在吗");
        // A message from the open chat's partner adds no notice, while one from another sender
        // adds one.
        assertEquals(0, NoticeAdapter.count());
        host.input("im:private:1004:text:爷爷好");
        assertEquals(1, NoticeAdapter.count());

        // a double tap on 删除: the second comes before the list is laid out again
        host.input("im:private:1003:text:晚上见");
        host.press("F1");
        View delete = Host.dialog().findViewById(R.id.delete);
        // The two clicks come before the list is laid out again, and only one row may go.
        delete.performClick();
        delete.performClick();
        host.settle();
        assertEquals(1, NoticeAdapter.count());
    }

    /** Lets the main looper run while the SOS thread works in real time, until done holds. */
    private boolean within(long millis, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Sleeping in 50 ms steps gives the SOS thread real time, and each settle runs the main
        // looper; the final check reports whether done held before the deadline.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            host.settle();
        }
        return done.getAsBoolean();
    }

    private static String callee() {
        RongCallSession s = RongCallClient.getInstance().getCallSession();
        // With no call session there is no callee, so the result is null.
        return s == null ? null : s.getTargetId();
    }

    @Test
    public void sosCallsTheFamilyInTurnUntilOneAnswers() throws Exception {
        openHome();
        // Sos calls the family Home holds, even when it cannot be fetched again.
        host.server.store().add("families", new JsonArray());
        host.press("F6:5600");
        // The first family member is called within two seconds.
        assertTrue(within(2000, () -> "u_1002".equals(callee())));
        assertTrue(StandInRun.remoteHangUp());
        // A remote hang-up moves the call on to the next member.
        assertTrue(within(8000, () -> "u_1003".equals(callee())));
        assertTrue(StandInRun.remoteAnswer());
        // After an answer the SOS flag clears and the call stays with the member who answered.
        assertTrue(within(5000, () -> !Sos.isSosing));
        assertEquals("u_1003", callee());
    }
}
