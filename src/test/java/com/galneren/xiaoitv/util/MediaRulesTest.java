/*
 * Checks the two audio players' OK-key states and seek bar, Utils' weekday names, and Lunar's
 * dates and solar terms. The player test makes every media source report 5000 ms through
 * Robolectric's ShadowMediaPlayer and boots a Host. It then drives each player class in turn with
 * key presses and waits. assertSteps measures the seek bar against the main looper's clock. The
 * date tests need no host, so tearDown only shuts one when it was booted.
 */
package com.galneren.xiaoitv.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.ChildAudioPlayerActivity;
import com.galneren.xiaoitv.activity.PlayAudioPlayerActivity;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.host.Host;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the media jobs rest on: the players' OK keys, weekdays, the lunar calendar. */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    private Host host;

    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
    }

    /**
     * Both audio players on OK: playing (2) pauses, paused (5) resumes, completed (6) replays;
     * the seek bar steps once a second, stands while paused and steps once a second after a
     * replay too.
     */
    @Test
    public void audioPlayersOkPausesResumesAndReplays() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // Every data source reports a length of 5000 ms and 100 ms of preparation. The bar's
        // maximum is therefore 5, one step per second, and the 200 ms wait below covers the
        // preparation.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(5000, 100);
            }
        });
        // Both players must behave alike. Each opens the same title and a URL on the host's
        // server, and BACK closes it before the next one starts.
        for (Class<? extends Activity> cls : Arrays.asList(PlayAudioPlayerActivity.class, ChildAudioPlayerActivity.class)) {
            Activity a = host.start(new Intent(Host.app(), cls).putExtra("title", "龟兔赛跑")
                    .putExtra("url", host.server.baseUrl() + "/media/story/1.mp3"));
            GSYVideoPlayer player = a.findViewById(R.id.gsyPlayer);
            SeekBar bar = a.findViewById(R.id.seek_bar);
            ImageView icon = a.findViewById(R.id.play_icon);
            host.waitFor(200);
            assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
            assertEquals(5, bar.getMax());
            // One second of looper time must move the bar by exactly one step.
            assertSteps(1, bar);

            host.press("DPAD_CENTER");
            assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
            assertEquals(R.drawable.play_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
            // While paused, the same second must move nothing.
            assertSteps(0, bar);

            host.press("DPAD_CENTER");
            assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
            assertEquals(R.drawable.pause_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertSteps(1, bar);

            // Far longer than what remains of the 5000 ms track, so the player reaches completion.
            host.waitFor(5000);
            assertEquals(GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
            assertEquals(R.drawable.play_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

            host.press("DPAD_CENTER");
            host.waitFor(200);
            // The class name labels which player failed.
            assertEquals(cls.getSimpleName(), GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
            assertEquals(R.drawable.pause_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertSteps(1, bar);
            host.press("BACK");
        }
    }

    /** How far the seek bar moves in one second of the player's clock. */
    private void assertSteps(int steps, SeekBar bar) {
        // Advances only the main looper by 1000 ms and compares the progress before and after, so
        // the step count follows the looper's clock and not the wall clock.
        int before = bar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(steps, bar.getProgress() - before);
    }

    @Test
    public void weekdaysOfForecastDays() {
        assertEquals("周二", Utils.getDateToWeek("20261215"));
        assertEquals("周日", Utils.getDateToWeek("20261220"));
        assertEquals("周四", Utils.getDateToWeek("20240229"));
        assertEquals("周四", Utils.getDateToWeek("20260101"));
        // An empty date gives an empty string instead of throwing.
        assertEquals("", Utils.getDateToWeek(""));
    }

    private static Lunar lunar(int y, int m, int d) {
        // clear() zeroes every field first, so the current seconds and milliseconds do not leak
        // in. Calendar months are zero-based, hence m - 1, and noon keeps the instant away from
        // both edges of the day.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 12, 0);
        return new Lunar(c.getTimeInMillis());
    }

    @Test
    public void lunarDatesAndSolarTermsOfKnownDays() {
        // The cases cover a first day of the year, a leap month, a last day numbered thirty, solar
        // terms on their own days, and a day with no term, whose term string must be empty.
        assertEquals("正月初一", lunar(2026, 2, 17).getLunarDateString());
        assertEquals("闰二月初一", lunar(2023, 3, 22).getLunarDateString());
        assertEquals("二月廿六", lunar(2024, 4, 4).getLunarDateString());
        assertEquals("清明", lunar(2024, 4, 4).getTermString());
        assertEquals("冬月初二", lunar(2025, 12, 21).getLunarDateString());
        assertEquals("冬至", lunar(2025, 12, 21).getTermString());
        assertEquals("立春", lunar(2024, 2, 4).getTermString());
        assertEquals("冬月初七", lunar(2026, 12, 15).getLunarDateString());
        assertEquals("", lunar(2026, 12, 15).getTermString());
        assertEquals("腊月三十", lunar(2024, 2, 9).getLunarDateString());
    }
}
