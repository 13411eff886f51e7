/*
 * Checks, under Robolectric, the chat layer's fixed behaviour: the custom message classes encoded
 * to and decoded from JSON bytes, RongIms' IM id helpers, the IM token retry on connect, and the
 * friend notice screen. The message and id tests build objects directly. The two screen tests boot
 * a Host. tearDown shuts that host after each test and clears StandInRun's refused tokens. The
 * token test reads the server's live store through serverToken to see which token was issued last.
 */
package com.galneren.xiaoitv.rong;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.FriendAddActivity;
import com.galneren.xiaoitv.activity.FriendAddNoticeActivity;
import com.galneren.xiaoitv.activity.FriendMineActivity;
import com.galneren.xiaoitv.common.RongIms;
import com.galneren.xiaoitv.host.Host;
import com.google.gson.JsonElement;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.StandInRun;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules the chat jobs rest on: the custom messages as they travel (JSON), RongIms' id helpers and
 * IM token refresh, and the friend notice's icon and return.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /**
     * Booted only by the tests that need screens or the server and stays null for the others,
     * which is why tearDown checks it.
     */
    private Host host;

    /**
     * Runs after every test and clears StandInRun, so token refusals set by one test never reach
     * the next.
     */
    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
        StandInRun.reset();
    }

    @Test
    public void aCardWithoutASenderCarriesNoUserKey() throws Exception {
        // A round trip: the inner message is built from fields and encoded to JSON bytes, and the
        // outer one is decoded from those bytes, so the assertions see what a receiver gets. No
        // sender was ever set.
        CustomizeBQMessage bq = new CustomizeBQMessage(new CustomizeBQMessage("/a/r202.png", "张秀兰", "2026-12-20 09:00", "97")
                .encode());
        assertNull(bq.getUserInfo());
        // The check is on the key itself: the re-encoded JSON must have no "user" entry at all.
        assertFalse(new JSONObject(new String(bq.encode(), StandardCharsets.UTF_8)).has("user"));
    }

    @Test
    public void receivedBodiesKeepDefaultsForMissingKeysAndFieldsReadBeforeABadUser() {
        // Only one key arrives; the other fields must come out as empty strings, not null.
        CustomizeBQMessage partial = new CustomizeBQMessage("{\"rname\":\"张秀兰\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("张秀兰", partial.getRname());
        assertEquals("", partial.getQ2Vaule());
        assertEquals("", partial.getDate());

        // Here "user" is a plain string where an object is expected, and "mentionedInfo" is an
        // empty object. The fields decoded before them must survive, while both of these come out
        // null.
        CustomizeBSMessage badUser = new CustomizeBSMessage(
                "{\"rname\":\"王德福\",\"glucose\":\"5.8\",\"user\":\"u_1002\",\"mentionedInfo\":{}}".getBytes(StandardCharsets.UTF_8));
        assertEquals("王德福", badUser.getRname());
        assertEquals("5.8", badUser.getglucose());
        assertNull(badUser.getUserInfo());
        assertNull(badUser.getMentionedInfo());

        // Bytes that are not JSON at all must not throw; every field stays at its empty default.
        CustomizeTipMessage notJson = new CustomizeTipMessage("提醒".getBytes(StandardCharsets.UTF_8));
        assertEquals("", notJson.type);
        assertEquals("", notJson.tipContent);
    }

    @Test
    public void imIdsDropTheirPrefix() {
        // Worked cases: the result is what lies between the first underscore and any second one,
        // so "a_b_c" gives "b". An id with no underscore comes back unchanged, and empty or null
        // gives null.
        assertEquals("42", RongIms.ruid2ouid("u_42"));
        assertEquals("1001", RongIms.ruid2ouid("d_1001"));
        assertEquals("b", RongIms.ruid2ouid("a_b_c"));
        assertEquals("42", RongIms.ruid2ouid("42"));
        assertNull(RongIms.ruid2ouid(""));
        assertNull(RongIms.ruid2ouid(null));
        // Group ids follow the same rule with the g_ prefix.
        assertEquals("101", RongIms.rgid2ogid("g_101"));
        assertEquals("101", RongIms.rgid2ogid("101"));
        assertNull(RongIms.rgid2ogid(""));
        // Only the t_ and xt_ prefixes count as a device here; u_ and d_ ids and null do not.
        assertTrue(RongIms.isDeviceRuid("t_1001"));
        assertTrue(RongIms.isDeviceRuid("xt_9"));
        assertFalse(RongIms.isDeviceRuid("u_1002"));
        assertFalse(RongIms.isDeviceRuid("d_1001"));
        assertFalse(RongIms.isDeviceRuid(null));
    }

    /**
     * Reads the server's live store, so it returns the last token issued for uid, or null when no
     * user has that uid. The uid is compared as a string, and getAsString also turns a numeric uid
     * into its digits.
     */
    private String serverToken(String uid) {
        for (JsonElement u : host.server.store().getAsJsonArray("users")) {
            if (uid.equals(u.getAsJsonObject().get("uid").getAsString())) {
                return u.getAsJsonObject().get("imtoken").getAsString();
            }
        }
        return null;
    }

    @Test
    public void aRefusedImTokenIsRefreshedUntilOneIsTaken() throws Exception {
        // Reset again before booting, so that refusals left in this JVM cannot shift the count.
        StandInRun.reset();
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // Two refusals. The server's user/imtoken call raises the token's last number by one each
        // time, so the app must refresh twice, after tk_1001_1 and after tk_1001_2, and then
        // connect with tk_1001_3.
        StandInRun.refuseToken("tk_1001_1");
        StandInRun.refuseToken("tk_1001_2");
        host.start(Host.launcherIntent());
        host.press("DPAD_CENTER");
        // Leaves time for the connect attempts and both refreshes before checking.
        host.waitFor(2500);
        // d_1001 is the form the server gives a user whose fnick is 家.
        assertEquals("d_1001", RongIMClient.getCurrentUserId());
        assertEquals("tk_1001_3", serverToken("1001"));
    }

    @Test
    public void friendNoticeIconAndReturnFollowTheText() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // Each row holds the notice text, the expected icon's resource name and the expected
        // screen after returning.
        String[][] cases = {
                {"添加好友成功", "pay_success_green", "FriendAddActivity"},
                {"修改成功", "pay_success_green", "FriendMineActivity"},
                {"申请成功", "pay_success_green", "FriendMineActivity"},
                {"网络错误", "no_smile", "FriendAddActivity"},
                {"其他", "smile_face", "FriendAddActivity"},
        };
        for (String[] c : cases) {
            // FriendAddActivity is put under the notice in every round, so returning to it and
            // jumping to FriendMineActivity can be told apart.
            host.start(new Intent(Host.app(), FriendAddActivity.class));
            Activity notice = host.start(new Intent(Host.app(), FriendAddNoticeActivity.class)
                    .putExtra("title", "管理好友").putExtra("info", c[0]));
            // c[0] labels the failing case in each assertion message.
            assertEquals(c[0], "管理好友", notice.getTitle().toString());
            ImageView icon = notice.findViewById(R.id.icon);
            // Robolectric's drawable shadow gives the resource id that the drawable was loaded
            // from. Its entry name is compared so that the table can hold names.
            int res = shadowOf(icon.getDrawable()).getCreatedFromResId();
            assertEquals(c[0], c[1], notice.getResources().getResourceEntryName(res));
            host.press("DPAD_CENTER"); // 返回 (back_btn has the focus)
            // Only the edit and apply success texts lead to FriendMineActivity; every other text,
            // success or not, returns to FriendAddActivity.
            assertEquals(c[0], c[2], host.top().getClass().getSimpleName());
            host.start(new Intent(Host.app(), FriendMineActivity.class)); // singleTask: clears what is above it
        }
    }
}
