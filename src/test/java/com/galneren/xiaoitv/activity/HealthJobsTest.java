/*
 * Drives the health and doctor screens through Host, which boots the app against a JSON store,
 * presses remote keys, runs the looper for set times and reads views from whichever activity is on
 * top. setUp boots the box, leaves the launcher's first screen with one key and checks that Home
 * is showing. Each test then reaches its screen by counting D-pad steps from Home's first tile.
 * The store is the data the app fetches from, and tests change its arrays before they navigate, so
 * every edit has to come before the screen that loads it.
 */
package com.galneren.xiaoitv.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.fragment.BloodO2Fragment;
import com.galneren.xiaoitv.fragment.BloodPressFragment;
import com.galneren.xiaoitv.fragment.BloodSugarFragment;
import com.galneren.xiaoitv.host.Host;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health and doctor jobs, each from where its caller opens it, against the API
 * server stand-in: Home's health and doctor tiles on an LST box, the old health screens by their
 * intents, and the record choice a meter's expert opens after a measurement.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    /**
     * Each test boots its own Host in setUp and shuts it down in tearDown.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        // The serial gives the LST box whose Home path the tests walk.
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        host.start(Host.launcherIntent());
        // The center key passes the first screen the launcher shows, which is the pairing screen
        // in HomeJobsTest's openHome, and the 2500 ms wait lets Home load before the class check.
        keys("DPAD_CENTER");
        host.waitFor(2500);
        // Every test counts its key steps from Home, so setUp fails early if Home is not on top.
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    @After
    public void tearDown() {
        // Shutting down here means the next test's boot starts with nothing left over.
        host.shutdown();
    }

    /** Presses keys at a person's pace: lists take their first row's focus 300 ms after loading. */
    private void keys(String... keys) {
        for (String k : keys) {
            host.press(k);
            // 400 ms is longer than the 300 ms delayed focus, so the next key lands on a focused
            // row and not on a list still loading.
            host.waitFor(400);
        }
    }

    /** From Home's first tile: three to the right is 医生, four is 健康. */
    private void openTile(int rights) {
        // openTile(4) presses right four times and then center, with a 400 ms pause after every
        // key.
        for (int i = 0; i < rights; i++) {
            keys("DPAD_RIGHT");
        }
        keys("DPAD_CENTER");
    }

    private JsonArray store(String key) {
        // Gson returns the array held in the store, so an add or remove on it changes what the app
        // fetches next.
        return host.server.store().getAsJsonArray(key);
    }

    /** Today's readings are only those a test adds, whatever day it runs on. */
    private void clearReadings() {
        // The array is looked up again and index 0 removed on each pass until it is empty.
        while (store("readings").size() > 0) {
            store("readings").remove(0);
        }
    }

    private void addTodayReading(String rid, String kind, String time, String... fields) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("fid", "101");
        r.addProperty("rid", rid);
        // The date is the day the test runs, followed by the given time, so the reading always
        // counts as today's.
        r.addProperty("dt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + time);
        // Arguments after kind and time are read as key/value pairs, so ("hp","150","lp","85")
        // adds hp=150 and lp=85, and an unpaired last argument is dropped because i + 1 < length
        // fails for it.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            r.addProperty(fields[i], fields[i + 1]);
        }
        store("readings").add(r);
    }

    private View view(int id) {
        // The lookup always goes to the current top activity, so the same id reads the new screen
        // after each navigation.
        return host.top().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recyclerView);
    }

    private StandardGSYVideoPlayer player() {
        return (StandardGSYVideoPlayer) view(R.id.gsyPlayer);
    }

    @Test
    public void myHealthShowsTheFamilysRecordsAndOpensTheChosenOnesCharts() {
        openTile(4);
        assertEquals(HealthMainActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.father_data).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.mother_data).getVisibility());
        assertEquals(View.GONE, view(R.id.no_data).getVisibility());
        assertEquals("王德福", text(R.id.first_file_name));
        assertEquals("张秀兰", text(R.id.second_file_name));
        // 王德福's latest readings: BP 135/85, sugar 8.x (high), SpO2 97.
        assertEquals(Arrays.asList("正常", "正常", "偏高", "正常"), Arrays.asList(text(R.id.father_xy),
                text(R.id.father_hr), text(R.id.father_xt), text(R.id.father_xo)));

        // Right moves focus from the first record's panel to the second, and center opens that
        // record's charts with its rid, 202.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(HealthRecentDataActivity.class, host.top().getClass());
        assertEquals("202", host.top().getIntent().getStringExtra("rid"));
        BarChart bars = (BarChart) view(R.id.barChart);
        // The pressure bar chart holds seven entries, one for each day of the week.
        assertEquals(7, bars.getData().getEntryCount());
    }

    @Test
    public void myHealthWithOneRecordFillsTheSinglePanelAndWithNoneShowsNoData() {
        // Removing index 1 leaves one record, which Home fills into the single panel.
        store("records").remove(1);
        openTile(4);
        assertEquals(View.VISIBLE, view(R.id.one_data).getVisibility());
        assertEquals(View.GONE, view(R.id.father_data).getVisibility());
        assertEquals("王德福", text(R.id.one_file));
        // The delayed focus goes to the first panel, gone here, so the focus may stay on the
        // tiles below: up reaches the record.
        keys("DPAD_UP", "DPAD_CENTER");
        assertEquals("201", host.top().getIntent().getStringExtra("rid"));

        // Two BACKs return to Home with focus still on the health tile, so one center reopens it
        // after the records have been emptied.
        keys("BACK", "BACK");
        while (store("records").size() > 0) {
            store("records").remove(0);
        }
        keys("DPAD_CENTER");
        assertEquals(HealthMainActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.no_data).getVisibility());
        assertEquals(View.GONE, view(R.id.one_data).getVisibility());
    }

    @Test
    public void chartsShowTheWeekAndTheDateTabsMoveTheSugarChart() {
        openTile(4);
        keys("DPAD_CENTER");
        Activity charts = host.top();
        // The formatter turns x index 0 into the first day's month-day label.
        assertEquals("12-08", ((BarChart) view(R.id.barChart)).getXAxis().getValueFormatter().getFormattedValue(0, null));

        // Two rights move the tab focus to the sugar fragment, and a third right reaches the SpO2
        // fragment.
        keys("DPAD_RIGHT", "DPAD_RIGHT");
        assertTrue(charts.getFragmentManager().findFragmentById(R.id.chart_content) instanceof BloodSugarFragment);
        ScatterChart sugar = (ScatterChart) view(R.id.scatterChart);
        assertEquals(Arrays.asList(6.1f, 8.2f), sugarValues(sugar));
        // Two downs put focus on the second date tab, and the same ScatterChart is then reread and
        // shows that date's values in place of the first date's.
        keys("DPAD_DOWN", "DPAD_DOWN");
        assertEquals(R.id.date2, charts.getWindow().getDecorView().findFocus().getId());
        assertEquals(Arrays.asList(6.8f, 7.5f), sugarValues(sugar));

        keys("DPAD_RIGHT");
        assertTrue(charts.getFragmentManager().findFragmentById(R.id.chart_content) instanceof BloodO2Fragment);
        LineChart o2 = (LineChart) view(R.id.lineChart);
        assertEquals(97f, o2.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    private static List<Float> sugarValues(ScatterChart chart) {
        // Values from every data set go into one sorted list, so the assertions hold whichever set
        // carries each reading.
        List<Float> out = new ArrayList<>();
        for (IScatterDataSet set : chart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                out.add(set.getEntryForIndex(i).getY());
            }
        }
        java.util.Collections.sort(out);
        return out;
    }

    @Test
    public void oldHealthMainOpensTheRecordsTodayCards() {
        // Clearing first means only the readings added below count as today's.
        clearReadings();
        addTodayReading("201", "bp", "08:00:00", "hp", "150", "lp", "85", "hr", "80");
        addTodayReading("201", "bg", "07:00:00", "bg", "6.0");
        // The two step readings are summed on the card, 3250 + 1200 = 4450.
        addTodayReading("201", "step", "09:00:00", "step", "3250");
        addTodayReading("201", "step", "18:00:00", "step", "1200");
        // The old screen is opened by its intent, not from a Home tile.
        host.start(new Intent(Host.app(), OldHealthMainActivity.class));
        host.waitFor(400);
        // A pressure of 150/85 gives the first record the raised-pressure card with its advice,
        // while the second record, with no reading today, shows the not-measured text.
        assertTrue(host.texts().containsAll(Arrays.asList("王德福", "今日血压偏高", "请提醒按时服药，注意休息", "张秀兰", "今日未测")));

        keys("DPAD_CENTER");
        assertEquals(OldOldHealthDataActivity.class, host.top().getClass());
        assertEquals("王德福", host.top().getTitle());
        List<String> t = host.texts();
        // Heart rate comes from the pressure reading's hr field, and steps are the summed 4450.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("今日血压", "150/85", "今日心率", "80", "今日血糖", "6.0", "今日步数", "4450", "（步）")));
    }

    @Test
    public void oldOneHealthMainOpensTodaysReadingsTheirChartsAndTheAudioList() {
        clearReadings();
        addTodayReading("201", "bp", "08:00:00", "hp", "150", "lp", "85", "hr", "80");
        host.start(new Intent(Host.app(), OldOneHealthMainActivity.class));
        host.waitFor(400);
        keys("DPAD_CENTER");
        assertEquals(OldHealthDataActivity.class, host.top().getClass());
        assertEquals("150", text(R.id.hp));
        assertEquals("85", text(R.id.lp));
        assertEquals("80", text(R.id.heart_rate_value));

        keys("DPAD_CENTER");
        assertEquals(HealthRecentDataActivity.class, host.top().getClass());
        // Opened from the old single-record screen, the chart page gets no rid extra.
        assertNull(host.top().getIntent().getStringExtra("rid"));
        assertTrue(host.top().getFragmentManager().findFragmentById(R.id.chart_content) instanceof BloodPressFragment);
        assertEquals(7, ((BarChart) view(R.id.barChart)).getData().getEntryCount());

        keys("BACK", "BACK");
        assertEquals(OldOneHealthMainActivity.class, host.top().getClass());
        // Focus is moved straight onto the audio entry, so no D-pad path is needed.
        view(R.id.healthy_audio).requestFocus();
        keys("DPAD_CENTER");
        assertEquals(HealthAudioListActivity.class, host.top().getClass());
    }

    @Test
    public void adviceListLeadsToAllAdviceAndTheVideoPausesAndResumes() {
        openTile(4);
        // Down leaves the health records for the tiles below, and right from the recipe tile
        // reaches advice.
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(HealthAdviceListActivity.class, host.top().getClass());
        // The list shows four rows while the store holds five, and the more row leads to all of
        // them.
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.more).getVisibility());

        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(HealthAdviceAllListActivity.class, host.top().getClass());
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("高血压老人的饮食要点", text(R.id.advice_title));
        keys("DPAD_DOWN");
        assertEquals("糖尿病人如何吃主食", text(R.id.advice_title));
        assertEquals("内分泌科 周主任", text(R.id.advice_writer));

        keys("DPAD_CENTER");
        assertEquals(HealthAdviceActivity.class, host.top().getClass());
        assertTrue(player().getUrl().endsWith("/media/advice/2.mp4"));
        // In GSYVideoPlayer, state 2 is playing and 5 is paused, so each center toggles between
        // the two.
        assertEquals(2, player().getCurrentState());
        keys("DPAD_CENTER");
        assertEquals(5, player().getCurrentState());
        keys("DPAD_CENTER");
        assertEquals(2, player().getCurrentState());
    }

    @Test
    public void adviceWithoutRecordsShowsNoRowsAndNoMore() {
        while (store("advice").size() > 0) {
            store("advice").remove(0);
        }
        openTile(4);
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(HealthAdviceListActivity.class, host.top().getClass());
        // With no advice the adapter is never set, not set empty, and the more row is hidden.
        assertNull(list().getAdapter());
        assertEquals(View.GONE, view(R.id.more).getVisibility());
    }

    @Test
    public void recipesLeadThroughTypesToOneRecipesPage() {
        openTile(4);
        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(HealthRecipeListActivity.class, host.top().getClass());
        assertEquals(4, list().getAdapter().getItemCount());

        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(HealthRecipeTypeActivity.class, host.top().getClass());
        // Each recipe type is shown with its count in brackets.
        assertTrue(host.texts().containsAll(Arrays.asList("降压食谱", "( 2 )", "养胃食谱", "( 1 )")));

        // Right selects the second type, which becomes the next page's title.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(HealthRecipeAllListActivity.class, host.top().getClass());
        assertEquals("控糖食谱", host.top().getTitle());
        assertEquals(2, list().getAdapter().getItemCount());

        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(HealthRecipeActivity.class, host.top().getClass());
        // Robolectric's WebView shadow records the last URL loaded, so the recipe page is checked
        // by its query id, 304.
        String url = shadowOf((WebView) view(R.id.video_webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/health/recipeInfo?recipe_id=304"));
    }

    @Test
    public void audioPlaysWithItsDurationPausesResumesAndReplays() {
        openTile(4);
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(HealthAudioListActivity.class, host.top().getClass());
        View first = list().getLayoutManager().findViewByPosition(0);
        assertTrue(first.isSelected());
        keys("DPAD_RIGHT");
        // Selection follows focus, so moving right must clear the row that was left.
        assertFalse("the row left behind is no longer selected", first.isSelected());
        assertTrue(list().getLayoutManager().findViewByPosition(1).isSelected());

        keys("DPAD_CENTER");
        assertEquals(HealthAudioPlayerActivity.class, host.top().getClass());
        assertEquals("睡前放松呼吸法", text(R.id.audio_title));
        assertEquals("专家：王医生", text(R.id.audio_expert));
        // A 45 s clip shows as 00:45, and the seek bar's max of 45 means progress is counted in
        // seconds.
        assertEquals("00:45", text(R.id.audio_time));
        SeekBar seek = (SeekBar) view(R.id.seek_bar);
        assertEquals(45, seek.getMax());
        // After two seconds of playing, progress should have moved at least one step.
        host.waitFor(2000);
        assertTrue(seek.getProgress() >= 1);

        keys("DPAD_CENTER");
        assertEquals(5, player().getCurrentState());
        keys("DPAD_CENTER");
        assertEquals(2, player().getCurrentState());
        // Waiting longer than the 45 s clip lets it finish (state 6, auto-complete), and center
        // then replays it from the start.
        host.waitFor(45000);
        assertEquals(6, player().getCurrentState());
        keys("DPAD_CENTER");
        assertEquals(2, player().getCurrentState());
        assertTrue("the seek bar starts over", seek.getProgress() <= 1);

        // BACK returns to the audio list, where down reaches the more row that opens all five
        // items.
        keys("BACK", "DPAD_DOWN", "DPAD_CENTER");
        assertEquals(HealthAudioAllListActivity.class, host.top().getClass());
        assertEquals(5, list().getAdapter().getItemCount());
    }

    @Test
    public void doctorsLeadToADoctorsPageAndVideos() {
        openTile(3);
        assertEquals(DoctorListActivity.class, host.top().getClass());
        // Doctors are laid out in a three-column grid.
        assertEquals(3, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals(3, list().getAdapter().getItemCount());

        keys("DPAD_CENTER");
        assertEquals(DoctorDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(Arrays.asList("李明", "主任医师 | 心血管内科", "北京协和医院", "擅长： 高血压、冠心病的诊治")));

        keys("DPAD_CENTER");
        assertEquals(DoctorVideoListActivity.class, host.top().getClass());
        assertEquals("认识高血压", text(R.id.video_title));
        keys("DPAD_DOWN");
        assertEquals("降压药怎么吃", text(R.id.video_title));
        keys("DPAD_CENTER");
        assertEquals(HealthAdviceActivity.class, host.top().getClass());
        assertTrue(player().getUrl().endsWith("/media/doctor/v112.mp4"));

        // Three BACKs return to the doctor list, two rights reach the third doctor, and two
        // centers open that doctor's page and then its video list, which has no videos.
        keys("BACK", "BACK", "BACK", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER");
        assertEquals(DoctorVideoListActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.no_video).getVisibility());
        assertEquals(View.GONE, view(R.id.img).getVisibility());
    }

    @Test
    public void doctorsWithoutRecordsShowNoData() {
        // With no doctors in the store the list screen shows its no-data view.
        while (store("doctors").size() > 0) {
            store("doctors").remove(0);
        }
        openTile(3);
        assertEquals(DoctorListActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, view(R.id.no_data).getVisibility());
    }
}
