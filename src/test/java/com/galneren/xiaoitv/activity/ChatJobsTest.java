/*
 * Drives the app end to end under Robolectric. Each test boots Host on a JSON data file, logs in
 * through the launcher, then moves with remote keys and delivers messages and calls through
 * StandInRun. Assertions check the top activity, the texts on screen, the RongCallClient session
 * and Host's server store, which the app's requests change. Static state in MessageBoxDlg,
 * StandInRun and the side-bar adapters outlives any activity, so it is cleared both before login
 * and after every test.
 */
package com.galneren.xiaoitv.activity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.SideBarRecyclerItemViewAdapter;
import com.galneren.xiaoitv.adapter.SideBarRecyclerViewAdapter;
import com.galneren.xiaoitv.common.MessageBoxDlg;
import com.galneren.xiaoitv.common.XiaoiTVApplication;
import com.galneren.xiaoitv.host.Host;
import com.galneren.xiaoitv.rong.CustomizeBPMessage;
import com.galneren.xiaoitv.rong.CustomizeBQMessage;
import com.galneren.xiaoitv.rong.CustomizeMPMessage;
import com.galneren.xiaoitv.rong.CustomizeTipMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.StandInRun;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat, friend, call, IM and speech jobs, as a user reaches them: logged in through the
 * launcher, screens opened from Home's tiles with the remote, messages and calls given to the IM
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private Host host;

    /** Logs the bound box LST20260001 (user 1001 of family 101) in and lands on Home. */
    private void home(File data) throws Exception {
        // Cleared before boot as well as in tearDown, so every test starts with no recorded
        // messages, no calls and no leftover dialog context.
        StandInRun.reset();
        MessageBoxDlg.cContext = null;
        host = Host.boot(data, "LST20260001");
        host.start(Host.launcherIntent());
        host.press("DPAD_CENTER");
        // 2500 ms covers the login that OK on the launcher starts; Home must be on top before any
        // test step runs.
        host.waitFor(2500);
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    private void home() throws Exception {
        home(Host.DEFAULT_DATA);
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or not, so the next test's Home finds no host,
        // dialog context or side-bar rows left over.
        if (host != null) {
            host.shutdown();
        }
        MessageBoxDlg.cContext = null;
        StandInRun.reset();
        // the side bar's rows are statics: a later test's bar starts empty
        SideBarRecyclerViewAdapter.tips = null;
        SideBarRecyclerViewAdapter.video = null;
        // The list is reached by reflection and emptied in place rather than replaced.
        ReflectionHelpers.<List<?>>getStaticField(SideBarRecyclerItemViewAdapter.class, "newMessages").clear();
    }

    /** A copy of the shipped data with one list of the store replaced. */
    private static File dataWith(String key, String json) throws IOException {
        // Parses the default data, replaces one top-level key (for example friends with a
        // one-entry array) and writes a temp file that is deleted when the JVM exits; the default
        // file is left unchanged.
        JsonObject store = JsonParser.parseString(new String(Files.readAllBytes(Host.DEFAULT_DATA.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // add replaces any existing value under the key, so the rest of the store stays as
        // shipped.
        store.add(key, JsonParser.parseString(json));
        File file = File.createTempFile("chat-store", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), store.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Presses keys at a person's pace: lists take their first row's focus 300 ms after loading. */
    private void keys(String... keys) {
        // 400 ms per key is longer than the 300 ms focus delay, so the next key lands on the row
        // that has just been focused.
        for (String k : keys) {
            host.press(k);
            host.waitFor(400);
        }
    }

    private <T extends Activity> T top(Class<T> cls) {
        // Compares exact classes, so a subclass on top fails the check before the cast.
        assertEquals(cls, host.top().getClass());
        return cls.cast(host.top());
    }

    private static int count(Activity a, int listId) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // A list with no adapter counts as zero rows instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String ok() {
        // Describes the client's current call as target and media type, for example u_1003 VIDEO,
        // or returns null when no call is running.
        RongCallSession s = RongCallClient.getInstance().getCallSession();
        return s == null ? null : s.getTargetId() + " " + s.getMediaType();
    }

    // ------------------------------------------------------------------ 1. chat hub

    @Test
    public void hubListsTheFamilyButSelfAndCallsTheFocusedMember() throws Exception {
        home();
        // From Home, RIGHT then OK opens the chat hub from the second tile.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        ConversationMainActivity hub = top(ConversationMainActivity.class);
        assertEquals("聊天", hub.getTitle().toString());
        // Three rows: the family group first, then the family's members other than the logged-in
        // user.
        assertEquals(3, count(hub, R.id.recyclerView));
        assertTrue(host.texts().contains("点击“确定”进入“家庭群聊”"));

        // One RIGHT moves focus from the group row to the first member and updates the bottom
        // hint.
        keys("DPAD_RIGHT");
        assertEquals("点击 “确定” 与 王建国 发起聊天", text(hub, R.id.txt_bottom));
        // The second member is u_1003. OK on a member row starts a video call, and the application
        // records the same session the client holds.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("u_1003 VIDEO", ok());
        assertEquals(XiaoiTVApplication.getCallSession(), RongCallClient.getInstance().getCallSession());
    }

    // ------------------------------------------------------------------ 2. a chat

    @Test
    public void familyGroupChatShowsMessagesAndHealthCards() throws Exception {
        home();
        // The third OK enters the group row, which has focus by default.
        keys("DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER");
        ConversationActivity chat = top(ConversationActivity.class);
        assertEquals("group", chat.getIntent().getData().getLastPathSegment());
        assertEquals("g_101", chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("家庭群聊", text(chat, R.id.title));
        // An empty group chat shows the no_chat notice and hides the phone button.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.no_chat).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.phone).getVisibility());

        Conversation.ConversationType group = Conversation.ConversationType.GROUP;
        StandInRun.receiveMessage(group, "g_101", "u_1002", TextMessage.obtain("晚上回来吃饭"));
        StandInRun.receiveMessage(group, "g_101", "u_1003", new CustomizeBPMessage("王德福", "/media/avatar/r201.png",
                "2026-12-20 08:30", "150", "95", "72", "血压偏高", "心率正常"));
        StandInRun.receiveMessage(group, "g_101", "u_1003", new CustomizeBQMessage("/media/avatar/r202.png", "张秀兰",
                "2026-12-20 09:00", "97"));
        // settle runs the pending work so that the chat list renders the three arrivals.
        host.settle();

        List<String> texts = host.texts();
        // Card fields appear with units added: 150 becomes 150 mmHG and 72 becomes 72 BPM.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "王德福", "150 mmHG", "95 mmHG", "72 BPM", "血压偏高", "心率正常", "张秀兰", "97")));
        assertEquals(View.GONE, chat.findViewById(R.id.no_chat).getVisibility());
        // One row per message: one text and two health cards.
        assertEquals(3, ((ListView) chat.findViewById(R.id.rc_list)).getCount());
    }

    @Test
    public void longChatShowsItsNewestMessageOnOpeningAndOnArrival() throws Exception {
        home();
        Conversation.ConversationType group = Conversation.ConversationType.GROUP;
        // Twelve messages arrive before the chat opens, more than one screen holds.
        for (int i = 1; i <= 12; i++) {
            StandInRun.receiveMessage(group, "g_101", "u_1002", TextMessage.obtain("第" + i + "条"));
        }
        host.settle();
        keys("DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER");
        ListView list = (ListView) top(ConversationActivity.class).findViewById(R.id.rc_list);
        assertEquals(12, list.getCount());
        // Index 11 is the twelfth and newest message, so opening must scroll to the end.
        assertEquals(11, list.getLastVisiblePosition());
        StandInRun.receiveMessage(group, "g_101", "u_1003", TextMessage.obtain("最新一条"));
        host.settle();
        // The thirteenth message, at index 12, must be scrolled into view when it arrives.
        assertEquals(12, list.getLastVisiblePosition());
        assertTrue(host.texts().contains("最新一条"));
    }

    @Test
    public void privateChatPicksVoicePhoneOrVideoWithTheRemote() throws Exception {
        home();
        // Opens the private chat directly, without going through the hub.
        RongIM.getInstance().startPrivateChat(host.top(), "u_1002", "王建国");
        host.settle();
        ConversationActivity chat = top(ConversationActivity.class);
        assertEquals("王建国", text(chat, R.id.title));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.video).getVisibility());

        // F5 on the button one step right of the first focus starts an audio call; two steps right
        // gives video.
        keys("DPAD_RIGHT", "F5");
        assertEquals("u_1002 AUDIO", ok());
        // Each call is hung up remotely before the next is placed, because ok() reads only the
        // current session.
        StandInRun.remoteHangUp();
        host.settle();
        keys("DPAD_RIGHT", "DPAD_RIGHT", "F5");
        assertEquals("u_1002 VIDEO", ok());
        StandInRun.remoteHangUp();
        host.settle();

        // held 1.5 s; the recording ends once no F5 has come for 500 ms (the app reads the wall clock)
        keys("DPAD_LEFT", "DPAD_LEFT", "F5:1500");
        // Real time has to pass for the 500 ms silence check, so the test sleeps 600 ms before
        // running pending work.
        Thread.sleep(600);
        host.waitFor(600);
        List<Message> sent = StandInRun.messages(Conversation.ConversationType.PRIVATE, "u_1002");
        // Exactly one VoiceMessage goes to u_1002 and shows as the chat's only row.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getContent() instanceof VoiceMessage);
        assertEquals(View.GONE, chat.findViewById(R.id.no_chat).getVisibility());
        assertEquals(1, ((ListView) chat.findViewById(R.id.rc_list)).getCount());
    }

    @Test
    public void aChatLeftForAnotherOneCallsItsOwnPartyOnReturn() throws Exception {
        home();
        RongIM.getInstance().startPrivateChat(host.top(), "u_1002", "王建国");
        host.settle();
        ConversationActivity chat = top(ConversationActivity.class);
        // 李梅 writes meanwhile: her chat opens from the notices and is left with BACK
        StandInRun.receiveMessage(Conversation.ConversationType.PRIVATE, "u_1003", "u_1003", TextMessage.obtain("在吗"));
        host.settle();
        // F1 opens the message notices, and OK opens u_1003's chat on top of the first chat.
        keys("F1", "DPAD_CENTER");
        assertEquals("李梅", text(top(ConversationActivity.class), R.id.title));
        keys("BACK");
        // BACK returns to the very same first chat instance.
        assertEquals(chat, host.top());
        keys("DPAD_RIGHT", "F5");
        // The call still goes to u_1002, so the first chat kept its own party after the other chat
        // opened and closed over it.
        assertEquals("u_1002 AUDIO", ok());
    }

    @Test
    public void noticeOfASenderWithoutAvatarOpensTheChat() throws Exception {
        // 王小宇 (1004) has no avatar: Home caches u_1004 with no portrait.
        JsonArray users = JsonParser.parseString(new String(Files.readAllBytes(Host.DEFAULT_DATA.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("users");
        // Drops the avatar field from the entry with uid 1004 and leaves the other entries as they
        // were.
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get("uid").getAsInt() == 1004) {
                u.getAsJsonObject().remove("avatar");
            }
        }
        home(dataWith("users", users.toString()));
        StandInRun.receiveMessage(Conversation.ConversationType.PRIVATE, "u_1004", "u_1004", TextMessage.obtain("爷爷好"));
        host.settle();
        keys("F1");
        // F1 must open the notice dialog even though the sender has no portrait.
        assertNotNull(Host.dialog());
        keys("DPAD_CENTER");

        ConversationActivity chat = top(ConversationActivity.class);
        assertEquals("王小宇", text(chat, R.id.title));
        // No avatar extra is passed when the sender has none.
        assertNull(chat.getIntent().getStringExtra("avatar"));
        assertTrue(host.texts().contains("爷爷好"));
    }

    // ------------------------------------------------------------------ 3. friends

    private void friendHub() {
        // RIGHT twice then OK opens the friends screen from the third tile; OK on its first focus
        // then opens the mine page.
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER");
        top(FriendMineActivity.class);
    }

    @Test
    public void friendsShowOnlyFriendsAndCallTheFriendsBox() throws Exception {
        home();
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        FriendMainActivity friends = top(FriendMainActivity.class);
        // 张家 (box 2001) and 刘桂芳 (3001); 陈国栋's request is not listed
        assertEquals(2, count(friends, R.id.recyclerView));
        keys("DPAD_RIGHT");
        // After one RIGHT the focused row is box 2001. OK calls it by video as d_2001; the d_
        // prefix matches the box's own id d_1001.
        assertEquals("点击 “确定” 与 张家 发起聊天", text(friends, R.id.txt_bottom));
        keys("DPAD_CENTER");
        assertEquals("d_2001 VIDEO", ok());
    }

    @Test
    public void addingAFriendByNumberSendsTheRequest() throws Exception {
        home();
        friendHub();
        // OK on the mine page's first button opens the keypad screen.
        keys("DPAD_CENTER");
        top(FriendAddActivity.class);
        // keypad 1 2 3 / 4 5 6 / 7 8 9 / 删除 0 确认, focus on 1: type 2002 and confirm
        keys("DPAD_RIGHT", "DPAD_CENTER", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER", "DPAD_CENTER",
                "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_CENTER", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT",
                "DPAD_CENTER");
        // The keys above type 2, go down the middle column to 0 and press it twice, go back up to
        // 2, then down to 0 and right onto confirm; the confirm screen names the account with
        // number 2002.
        FriendAddConfirmActivity confirm = top(FriendAddConfirmActivity.class);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("张志强", "号码：2002")));

        // Confirming stores a pending request, type 1, with the receiver 2002 as uid and the
        // sender 1001 as fuid.
        keys("DPAD_CENTER");
        top(FriendAddNoticeActivity.class);
        assertTrue(host.texts().contains("申请成功"));
        assertTrue(hasFriendEntry(2002, 1001, "1"));
        keys("DPAD_CENTER");
        top(FriendMineActivity.class);
        // Returning reuses the existing mine page instead of stacking a second one.
        assertEquals(1, countOf(FriendMineActivity.class));
    }

    @Test
    public void confirmingAnUnknownNumberShowsCheckTheNumber() throws Exception {
        home();
        friendHub();
        // type 55 and confirm
        keys("DPAD_CENTER", "DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER", "DPAD_CENTER", "DPAD_DOWN", "DPAD_DOWN",
                "DPAD_RIGHT", "DPAD_CENTER");
        // The keys above: OK opens the keypad, RIGHT and DOWN reach 5, which is typed twice, then
        // down to 0 and right to confirm; 55 matches no account.
        FriendAddNoticeActivity notice = top(FriendAddNoticeActivity.class);
        assertEquals("添加好友", notice.getTitle().toString());
        assertEquals("请检查号码", text(notice, R.id.info));
        // OK on this notice goes back to the keypad, not to the mine page.
        keys("DPAD_CENTER");
        top(FriendAddActivity.class);
    }

    @Test
    public void managingFriendsAgreesAndDeletes() throws Exception {
        home();
        friendHub();
        keys("DPAD_RIGHT", "DPAD_CENTER");
        FriendManageActivity manage = top(FriendManageActivity.class);
        // Shows both friends and the pending requester, with agree and ignore buttons.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("张家", "刘桂芳", "陈国栋", "同意", "忽略")));

        // Clicked directly, since only the pending row has an agree button; the notice's title
        // names the manage screen it came from.
        manage.findViewById(R.id.agree).performClick();
        host.settle();
        assertEquals("添加好友成功", text(top(FriendAddNoticeActivity.class), R.id.info));
        assertEquals("管理好友", host.top().getTitle().toString());
        keys("DPAD_CENTER");
        top(FriendManageActivity.class);
        assertFalse(host.texts().contains("同意"));
        // Agreeing stores a friendship entry, type 0, from 3002 to 1001.
        assertTrue(hasFriendEntry(3002, 1001, "0"));

        // 删除 on the first row (张家), then 确定 in the dialog
        keys("DPAD_CENTER");
        Dialog dialog = Host.dialog();
        assertNotNull(dialog);
        keys("DPAD_CENTER");
        assertEquals("删除好友成功", text(top(FriendAddNoticeActivity.class), R.id.info));
        keys("DPAD_CENTER");
        top(FriendManageActivity.class);
        assertFalse(host.texts().contains("张家"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("刘桂芳", "陈国栋")));
        // Deleting removes the friendship entry from 1001 to 2001 from the store.
        assertFalse(hasFriendEntry(1001, 2001, "0"));
    }

    @Test
    public void managedListComesBackAfterAnEmptyLoad() throws Exception {
        // The store starts with a single pending request from 3002, so ignoring it leaves the list
        // empty.
        home(dataWith("friends", "[{\"uid\":1001,\"fuid\":3002,\"type\":\"1\",\"ct\":\"2026-12-13\"}]"));
        friendHub();
        keys("DPAD_RIGHT", "DPAD_CENTER");
        FriendManageActivity manage = top(FriendManageActivity.class);
        manage.findViewById(R.id.ignore).performClick();
        host.settle();
        assertEquals("已拒绝好友请求", text(top(FriendAddNoticeActivity.class), R.id.info));
        keys("DPAD_CENTER");
        assertEquals(View.VISIBLE, top(FriendManageActivity.class).findViewById(R.id.no_data).getVisibility());

        // 张志强 asks meanwhile; the user watches TV (F3) and comes back
        JsonObject request = new JsonObject();
        request.addProperty("uid", 1001);
        request.addProperty("fuid", 2002);
        request.addProperty("type", "1");
        request.addProperty("ct", "2026-12-21");
        // Added to the server store directly while the manage screen is showing nothing.
        host.server.store().getAsJsonArray("friends").add(request);
        // F3 leaves for TV and F4 comes back; the screen must reload on return and show the list
        // in place of no_data.
        keys("F3", "F4");
        manage = top(FriendManageActivity.class);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.no_data).getVisibility());
        assertTrue(host.texts().contains("张志强"));
    }

    @Test
    public void choosingARecordsAvatarAndNameChangesMine() throws Exception {
        home();
        friendHub();
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        FriendIconNameActivity records = top(FriendIconNameActivity.class);
        // The records screen lists two entries.
        assertEquals(2, count(records, R.id.recyclerView));
        // RIGHT then OK picks the second record, whose name becomes the user's nickname.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("修改成功", text(top(FriendAddNoticeActivity.class), R.id.info));
        keys("DPAD_CENTER");
        FriendMineActivity mine = top(FriendMineActivity.class);
        assertEquals("张秀兰", text(mine, R.id.mine_nick));
        assertEquals(1, countOf(FriendMineActivity.class));
    }

    @Test
    public void aRecordWithoutAvatarShowsTheDefaultOneAfterScrolling() throws Exception {
        // Builds twelve records with ids 301 to 312, where only the last has no avatar field; the
        // last one closes the array instead of adding a comma.
        StringBuilder records = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            records.append("{\"record_id\":").append(300 + i).append(",\"fid\":101,\"r_name\":\"档案").append(i)
                    .append(i < 12 ? "\",\"avatar\":\"/media/avatar/r201.png\"}," : "\"}]");
        }
        home(dataWith("records", records.toString()));
        friendHub();
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        RecyclerView list = (RecyclerView) top(FriendIconNameActivity.class).findViewById(R.id.recyclerView);
        // Eleven RIGHTs move focus from the first row to the twelfth, which puts recycled holders
        // to use.
        for (int i = 1; i < 12; i++) {
            keys("DPAD_RIGHT");
        }
        // the last row's holder showed an earlier record's avatar before it was rebound
        ImageView icon = (ImageView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.icon);
        // A Glide-loaded drawable here would be left over from an earlier record; the default
        // image must have replaced it.
        assertFalse(icon.getDrawable() instanceof GlideDrawable);
    }

    private int countOf(Class<?> cls) {
        // Counts live activities of the class across the whole stack, not only the one on top.
        int n = 0;
        for (Activity a : host.activities()) {
            n += cls.isInstance(a) ? 1 : 0;
        }
        return n;
    }

    private boolean hasFriendEntry(long uid, long fuid, String type) {
        // Looks through the server's friends array for an exact uid, fuid and type match; type is
        // compared as text, so "1" and "0" are the values to pass.
        for (JsonElement e : host.server.store().getAsJsonArray("friends")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == uid && o.get("fuid").getAsLong() == fuid
                    && type.equals(o.get("type").getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ 4. calls and the side bar

    @Test
    public void sideBarShowsAnIncomingCallAndAcceptsOrHangsItUp() throws Exception {
        home();
        // An incoming video call from u_1002 must become the application's session and open the
        // side bar.
        RongCallSession call = StandInRun.incomingCall(Conversation.ConversationType.PRIVATE, "u_1002", "u_1002",
                RongCallCommon.CallMediaType.VIDEO);
        host.settle();
        assertEquals(call, XiaoiTVApplication.getCallSession());
        assertNotNull(Host.dialog());
        assertTrue(host.texts().toString(), host.texts().contains("王建国发起视频"));
        host.press("DPAD_CENTER");      // OK on 接听
        // A positive active time shows that the call was accepted.
        assertTrue(call.getActiveTime() > 0);

        // Ending the call from the application clears its session.
        XiaoiTVApplication.me().stopCall();
        host.settle();
        assertNull(XiaoiTVApplication.getCallSession());
        assertNull(Host.dialog());      // the emptied side bar closes

        StandInRun.incomingCall(Conversation.ConversationType.PRIVATE, "u_1003", "u_1003",
                RongCallCommon.CallMediaType.AUDIO);
        host.settle();
        assertTrue(host.texts().contains("李梅发起语音"));
        keys("DPAD_RIGHT", "DPAD_CENTER");  // 挂断
        assertNull(RongCallClient.getInstance().getCallSession());

        // the next call's bar starts on 接听 again
        call = StandInRun.incomingCall(Conversation.ConversationType.PRIVATE, "u_1004", "u_1004",
                RongCallCommon.CallMediaType.VIDEO);
        host.settle();
        // OK with no move accepts the call, which shows that focus went back to accept after the
        // last hang-up.
        host.press("DPAD_CENTER");
        assertTrue(call.getActiveTime() > 0);
        StandInRun.remoteHangUp();
        host.settle();
        keys("F3");                     // Home takes the keys again
        // F3 reaching TV shows that no dialog holds the remote once the call is over.
        assertEquals(TvActivity.class, host.top().getClass());
    }

    @Test
    public void sideBarShowsMessageMediaAndTipRows() throws Exception {
        home();
        Message text = StandInRun.receiveMessage(Conversation.ConversationType.PRIVATE, "u_1003", "u_1003",
                TextMessage.obtain("吃药了吗"));
        Message tip = StandInRun.receiveMessage(Conversation.ConversationType.PRIVATE, "u_1002", "u_1002",
                new CustomizeTipMessage("drink", "该喝水了"));
        Message movie = StandInRun.receiveMessage(Conversation.ConversationType.PRIVATE, "u_1002", "u_1002",
                new CustomizeMPMessage("/media/video/clip.mp4", "/media/cover/clip.png"));
        host.settle();
        // The three received messages are handed to the side bar's static entry points.
        MessageBoxDlg.newMessage(text);
        MessageBoxDlg.newTips(tip);
        MessageBoxDlg.newVideo(movie);
        host.settle();
        List<String> texts = host.texts();
        // The tip row puts a prefix before its text according to its kind, drink here; the media
        // row shows a fixed label.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("饮水提醒:该喝水了", "[小视频] 点击查看")));

        // the media row opens the video player
        ArrayList<View> rows = new ArrayList<>();
        // Finds the label in the side bar's window; its grandparent is the row, whose checkInfo
        // button is clicked next.
        Host.dialog().getWindow().getDecorView().findViewsWithText(rows, "[小视频] 点击查看", View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent().getParent()).findViewById(R.id.checkInfo).performClick();
        host.settle();
        assertEquals(VideoPlayerActivity.class, host.top().getClass());
    }

    // ------------------------------------------------------------------ 5. IM glue

    public static class Bus {
        final List<Message> got = new ArrayList<>();

        /**
         * Records every Message posted on EventBus; the method is public so that EventBus can find
         * it.
         */
        @Subscribe
        public void on(Message m) {
            got.add(m);
        }
    }

    @Test
    public void homeConnectsWithTheLoginTokenAndPostsReceivedMessages() throws Exception {
        home();
        // The box connects under its own device id, d_1001, taken from the login token.
        assertEquals("d_1001", RongIMClient.getCurrentUserId());
        Bus bus = new Bus();
        EventBus.getDefault().register(bus);
        try {
            Message m = StandInRun.receiveMessage(Conversation.ConversationType.PRIVATE, "u_3001", "u_3001",
                    TextMessage.obtain("周末去公园"));
            host.settle();
            // Each received message is posted exactly once.
            assertEquals(1, bus.got.size());
            assertEquals(m, bus.got.get(0));
        } finally {
            EventBus.getDefault().unregister(bus);
        }
        // the sender is looked up on profile/p
        assertNull(RongContext.getInstance().getUserInfoFromCache("u_3001"));
        // The lookup finishes once pending work runs; the portrait is the server base URL plus the
        // avatar path.
        host.settle();
        UserInfo info = RongContext.getInstance().getUserInfoFromCache("u_3001");
        assertEquals("刘桂芳", info.getName());
        assertEquals(Uri.parse(host.server.baseUrl() + "/media/avatar/3001.png"), info.getPortraitUri());
    }

    // ------------------------------------------------------------------ 6. speech

    @Test
    public void weatherScreenSpeaksItsAdviceAndStopsOnLeaving() throws Exception {
        home();
        // Posting the string weather on EventBus opens the weather screen.
        EventBus.getDefault().post("weather");
        host.settle();
        WeatherActivity weather = top(WeatherActivity.class);
        String advice = text(weather, R.id.weather_detail);
        assertFalse(advice.isEmpty());
        // Text to speech reads exactly the advice shown on screen.
        assertEquals(advice, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        keys("BACK");
        // Leaving the screen with BACK stops the speech.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
    }
}
