/*
 * Walks the media screens with remote presses on a booted host: the album and its viewer, the
 * album previews and slideshow, entertainment rows and their player, stories on a dongle box,
 * videos and the voice player, weather, and the web player. Most tests boot on the default data
 * and pair through home. One boots on a file of empty replies to reach the placeholders. Some
 * tests edit the server store mid-test through media or store(), so later requests see the new
 * data. Playback is checked by reading GSYVideoPlayer state and the drawable resource ids behind
 * icons and arrows.
 */
package com.galneren.xiaoitv.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.host.Host;
import com.galneren.xiaoitv.util.Lunar;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media jobs of the app as a person runs them: album, previews and slideshow, entertainment,
 * stories, videos, the family grid, weather and the web player, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /**
     * Data whose replies are empty, used only by the placeholder test.
     */
    private static final File EMPTY = new File("stubs/data/media-empty.json");

    private Host host;

    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
    }

    /**
     * Boots on data, pairs the remote of box LST20260001 and waits for Home (family 101).
     */
    private void home(File data) throws Exception {
        // Boots on the given data, confirms pairing with center, and waits 2500 ms. If Home is not
        // on top, the assertion message is host.describe().
        host = Host.boot(data, "LST20260001");
        host.start(Host.launcherIntent());
        host.press("DPAD_CENTER");
        host.waitFor(2500);
        assertEquals(host.describe(), HomeActivity.class, host.top().getClass());
    }

    /** Presses keys at a person's pace: screens load and take their focus in host time. */
    private void keys(String... keys) {
        for (String k : keys) {
            host.press(k);
            host.waitFor(400);
        }
    }

    /**
     * Extras come in key and value pairs; the loop condition drops a trailing key that has no
     * value.
     */
    private Activity open(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(Host.app(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return host.start(intent);
    }

    /**
     * The result type is inferred from the caller, so a wrong type throws ClassCastException at
     * the assignment.
     */
    private <T extends View> T view(int id) {
        return host.top().findViewById(id);
    }

    private static int resOf(ImageView v) {
        // Gives the resource id the drawable was built from, which is how arrow and play icons are
        // told apart.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Gives the server's item key[index] the media path url. */
    private void media(String key, int index, String url) {
        // Overwrites the url of one item in the server array; this only affects screens that load
        // after the call.
        host.server.store().getAsJsonArray(key).get(index).getAsJsonObject().addProperty("url", url);
    }

    private static int count(View list) {
        // Counts adapter items, so headers count as well as photos.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void albumTileShowsMonthsAndTheViewerStepsPlaysAndPauses() throws Exception {
        home(Host.DEFAULT_DATA);
        keys("DPAD_CENTER");
        assertEquals(AlbumActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(Arrays.asList("2026年12月", "2026年11月")));
        // Two month headers plus three and two photos make 7 items.
        assertEquals(7, count(view(R.id.recyclerView)));
        // the first tile of 2026年12月 (after its month header), where the D-pad starts
        ((RecyclerView) view(R.id.recyclerView)).getLayoutManager().findViewByPosition(1).requestFocus();

        keys("DPAD_CENTER");            // the first photo of 2026年12月
        assertEquals(AlbumPhotoPlayActivity.class, host.top().getClass());
        ImageView left = view(R.id.left_row);
        ImageView right = view(R.id.right_row);
        keys("DPAD_LEFT");              // nothing before it: the left arrow greys
        assertEquals(R.drawable.left_row_gray, resOf(left));

        keys("DPAD_RIGHT");             // the video plays, looping
        // An extra 300 ms lets the player reach the playing state.
        host.waitFor(300);
        GSYVideoPlayer player = view(R.id.gsyPlayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.getUrl().endsWith("/media/album/v1.mp4"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        keys("DPAD_CENTER");
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        keys("DPAD_CENTER");
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        open(VideoActivity.class);      // away and back: the video plays again
        keys("BACK");
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        keys("DPAD_RIGHT");             // the voice entry: its picture, audio time and indicator
        // The indicator shows while the voice entry plays.
        assertEquals(View.VISIBLE, view(R.id.indicator).getVisibility());
        assertEquals("00:12", ((TextView) view(R.id.time)).getText().toString());
        keys("DPAD_CENTER");            // paused: the finish mark shows
        assertEquals(View.VISIBLE, view(R.id.voi_finish).getVisibility());

        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT"); // over the 2026年11月 header to its 2 photos, then the end
        assertEquals(View.GONE, view(R.id.time).getVisibility());
        assertEquals(R.drawable.right_row_gray, resOf(right));
        assertEquals(R.drawable.left_row_white, resOf(left));

        // back to the voice entry once the server no longer holds its clip: it shows as stopped,
        // and OK leaves it so
        host.server.store().getAsJsonArray("album").get(2).getAsJsonObject().remove("duration");
        // The third right above hit the end without moving, so two lefts go back over the earlier
        // photo to the voice entry.
        keys("DPAD_LEFT", "DPAD_LEFT");
        assertEquals(View.VISIBLE, view(R.id.voi_finish).getVisibility());
        assertEquals(View.GONE, view(R.id.indicator).getVisibility());
        keys("DPAD_CENTER");
        // With the clip gone, OK does not bring the indicator back.
        assertEquals(View.GONE, view(R.id.indicator).getVisibility());
    }

    @Test
    public void emptyRepliesShowTheirPlaceholders() throws Exception {
        home(EMPTY);
        keys("DPAD_CENTER");
        assertEquals(host.describe(), AlbumActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.no_album).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerView).getVisibility());
        // Back to Home, then down, right and center open the entertainment tile, whose empty list
        // shows its placeholder.
        keys("BACK", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(PlayVideoActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.no_data).getVisibility());
        keys("BACK", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(ChildVideoListActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.no_video).getVisibility());
        keys("BACK", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(WeatherActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.no_weather).getVisibility());
        // The weather placeholder also hides the left pane.
        assertEquals(View.GONE, view(R.id.rel_left).getVisibility());
    }

    @Test
    public void previewsShowTheAlbumAndPlayItAsASlideshow() throws Exception {
        home(Host.DEFAULT_DATA);
        // Both preview screens get the same extras and must behave the same.
        for (Class<? extends Activity> cls : Arrays.asList(AlbumPreviewActivity.class, OldAlbumPreviewActivity.class)) {
            open(cls, "_fid", "101", "_aid", "202612", "name", "2026年12月");
            host.waitFor(400);
            assertEquals("2026年12月", host.top().getTitle().toString());
            assertEquals(3, count(view(R.id.recyclerView)));
            // The play button starts focused, so a single center opens the slideshow.
            assertTrue(view(R.id.play_btn).isFocused());
            assertEquals(View.VISIBLE, view(R.id.player_notice).getVisibility());
            keys("DPAD_CENTER");
            assertEquals(OldAlbumSlideshowActivity.class, host.top().getClass());
            // The first text is the position counter, ending in " / 3" for the three photos of the
            // month.
            assertTrue(host.texts().toString(), host.texts().get(0).endsWith(" / 3"));
            // Two backs close the slideshow and the preview before the next loop.
            keys("BACK", "BACK");
        }
        open(OldAlbumActivity.class);   // the photos of all months, each opens the viewer
        host.waitFor(400);
        // 3 plus 2 photos, with no month headers in this list.
        assertEquals(5, count(view(R.id.recyclerView)));
        keys("DPAD_CENTER");
        assertEquals(AlbumPhotoPlayActivity.class, host.top().getClass());
    }

    @Test
    public void entertainmentTileListsRowsAndPlaysTheFocusedOne() throws Exception {
        home(Host.DEFAULT_DATA);
        media("ent", 1, "/media/ent/空城 计.mp3");   // the player encodes the file name
        // Down, right and center open the entertainment tile.
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(PlayVideoActivity.class, host.top().getClass());
        host.waitFor(400);
        assertTrue(host.texts().containsAll(Arrays.asList("01", "02", "03", "评书", "戏曲", "歌曲")));
        keys("DPAD_DOWN");              // the header follows the focus
        // The second row's title is now in the header.
        assertEquals("京剧选段：空城计", ((TextView) view(R.id.advice_title)).getText().toString());
        keys("DPAD_CENTER");
        assertEquals(PlayAudioPlayerActivity.class, host.top().getClass());
        host.waitFor(200);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("京剧选段：空城计", "作者：马连良", "时长：", "06:12")));
        GSYVideoPlayer player = view(R.id.gsyPlayer);
        // The stored space and name reach the player percent-encoded.
        assertTrue(player.getUrl().endsWith("/media/ent/%E7%A9%BA%E5%9F%8E%20%E8%AE%A1.mp3"));
        // While playing, the icon shows pause.
        assertEquals(R.drawable.pause_icon, resOf((ImageView) view(R.id.play_icon)));
        keys("DPAD_CENTER");
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertEquals(R.drawable.play_icon, resOf((ImageView) view(R.id.play_icon)));
        PlayAudioPlayerActivity left = (PlayAudioPlayerActivity) host.top();
        keys("BACK");                   // the closed player is polled no more
        // No message with what 0 is pending once the player is closed, so its polling stopped.
        assertFalse(left.handler.hasMessages(0));
    }

    @Test
    public void storiesOnADongleBoxHideTheTvButtonsAndNameAnUnknownAuthor() throws Exception {
        // An empty serial and the DONGLE_SID extra boot a dongle box, which opens Home without
        // pairing.
        host = Host.boot(Host.DEFAULT_DATA, "");
        host.start(Host.launcherIntent().putExtra("DONGLE_SID", "XD5E6F7A8B"));
        assertEquals(HomeActivity.class, host.top().getClass());
        media("stories", 2, "/media/story/%E5%8F%B8%E9%A9%AC%E5%85%89%E7%A0%B8%E7%BC%B8.mp3"); // 司马光砸缸, encoded
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(ChildVideoListActivity.class, host.top().getClass());
        host.waitFor(400);
        assertTrue(host.texts().containsAll(Arrays.asList("01", "龟兔赛跑", "小马过河", "司马光砸缸")));
        // Two downs reach the third story.
        keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        assertEquals(ChildAudioPlayerActivity.class, host.top().getClass());
        host.waitFor(200);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("司马光砸缸", "作者：未知", "按下“确定键” 播放或暂停", "04:00")));
        // Both TV buttons are invisible on a dongle box.
        assertEquals(View.INVISIBLE, view(R.id.btn_tv_play).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.btn_robot_play).getVisibility());
        // The story starts playing on open.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, ((GSYVideoPlayer) view(R.id.gsyPlayer)).getCurrentState());
    }

    @Test
    public void videosOpenTheVideoAndTheVoicePlayer() throws Exception {
        home(Host.DEFAULT_DATA);
        open(VideoActivity.class);
        host.waitFor(400);
        assertEquals(3, count(view(R.id.recyclerView)));
        // The expected day is formatted in the JVM's default zone, so it matches the list only if
        // the screen formats it the same way.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1765630800000L));
        assertTrue(host.texts().contains(day));
        keys("DPAD_CENTER");            // 701, a video: plays its coverUrl, looping
        assertEquals(VideoPlayerActivity.class, host.top().getClass());
        GSYVideoPlayer player = view(R.id.gsyPlayer);
        assertTrue(player.getUrl().endsWith("/media/video/701.mp4"));
        // The player is set to loop.
        assertTrue(player.isLooping());
        host.waitFor(300);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        open(VideoActivity.class);      // away and back: it plays on
        keys("BACK");
        assertEquals(VideoPlayerActivity.class, host.top().getClass());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        keys("BACK", "DPAD_RIGHT", "DPAD_CENTER"); // 702, a voice: its audio plays, OK toggles
        assertEquals(VideoVoicePlayerActivity.class, host.top().getClass());
        // The voice entry shows its audio length.
        assertEquals("01:15", ((TextView) view(R.id.time)).getText().toString());
        keys("DPAD_CENTER");
        assertEquals(View.VISIBLE, view(R.id.voi_finish).getVisibility());
        open(VideoActivity.class);      // away and back: OK plays again
        // After returning, center resumes playback, so voi_finish hides and the indicator shows.
        keys("BACK", "DPAD_CENTER");
        assertEquals(VideoVoicePlayerActivity.class, host.top().getClass());
        assertEquals(View.GONE, view(R.id.voi_finish).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.indicator).getVisibility());
        keys("DPAD_CENTER");
        assertEquals(View.VISIBLE, view(R.id.voi_finish).getVisibility());
    }

    @Test
    public void weatherTileShowsTodayTheForecastAndSpeaksTheAdvice() throws Exception {
        home(Host.DEFAULT_DATA);
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(WeatherActivity.class, host.top().getClass());
        // The expected date is built from the current clock and Lunar, so it follows the day the
        // test runs; crossing midnight between the screen and this line would break the match.
        Lunar lunar = new Lunar(System.currentTimeMillis());
        String date = new SimpleDateFormat("MM月dd日").format(new Date()) + "(农历" + lunar.getLunarDateString()
                + "  " + lunar.getTermString() + ")";
        String advice = "天气寒冷，易发感冒，请注意保暖。\n建议穿棉衣、羽绒服等厚外套。\n天气较冷，建议室内活动。";
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("北京", date, "1℃", "晴", "45 优", "西北风:3级",
                "湿度：32%", advice, "周二", "周三", "周四", "周五", "周六", "周日", "周一", "小雪")));
        // Seven forecast days.
        assertEquals(7, count(view(R.id.recyclerView)));
        // The advice text is also what text-to-speech spoke last.
        assertEquals(advice, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // The older weather screen lists the same seven days.
        Activity old = open(OldWeatherActivity.class);
        assertEquals(7, count(old.findViewById(R.id.recyclerView)));
        assertTrue(host.texts().contains("周二"));
    }

    @Test
    public void webPlayerLoadsItsAutoplayPage() throws Exception {
        home(Host.DEFAULT_DATA);
        // Fully qualified, since this VideoPlayerActivity is not the one in the test's own
        // package.
        open(com.galneren.xiaoitv.VideoPlayerActivity.class, "_apid", "701");
        WebView web = view(R.id.video_webview);
        // The URL the WebView last loaded, taken from its shadow.
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.endsWith("/app/autoplay/ap?_ap=1&apid=701"));
        // The loading text shows before any page input.
        assertTrue(host.texts().contains("正在加载…"));
        host.input("page:");
        // After the page input the mask over the video is hidden.
        assertEquals(View.INVISIBLE, view(R.id.video_mask).getVisibility());
    }
}
