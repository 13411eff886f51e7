/*
 * Checks the health chart screens end to end. openWeek builds the Intent extras that
 * OldHealthDataActivity hands to HealthRecentDataActivity, each list as a JSON string, and the
 * tests read back the chart data each fragment built from them. Key presses and focus changes move
 * between the blood pressure, heart rate, SpO2 and blood sugar fragments in chart_content, and
 * between date tabs. Other tests compare the fragment arguments reached directly by record id and
 * through today's screen. They also check the text and colours today's screen gives readings taken
 * from the fake server store.
 */
package com.galneren.xiaoitv.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.HealthRecentDataActivity;
import com.galneren.xiaoitv.activity.OldHealthDataActivity;
import com.galneren.xiaoitv.common.DayAxisValueFormatter;
import com.galneren.xiaoitv.host.Host;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;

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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the health charts rest on: how HealthRecentDataActivity's two ways in hand the week
 * to the chart fragments, how each fragment maps readings and statuses to bars, dots and colours,
 * the value and axis label formatters, and OldHealthDataActivity's colours and zero readings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {

    /**
     * Expected colours: BLUE and YELLOW for the normal lower and upper bar segments, RED for a
     * high one, ALERT for abnormal line dots, and GREEN_TEXT and RED_TEXT for today's readings.
     */
    private static final int BLUE = Color.parseColor("#21B1F4");
    private static final int YELLOW = Color.parseColor("#F0C66B");
    private static final int RED = Color.parseColor("#FF0000");
    private static final int ALERT = Color.parseColor("#ff8a5f");
    private static final int GREEN_TEXT = Color.parseColor("#88c343");
    private static final int RED_TEXT = Color.parseColor("#ff0101");

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /**
     * Pairs data[i] with status[i], so both arrays must be the same length; doubles print with a
     * decimal, so 80 becomes {"data":80.0,"status":0}.
     */
    private static String points(double[] data, int[] status) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < data.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"data\":").append(data[i]).append(",\"status\":").append(status[i]).append('}');
        }
        return b.append(']').toString();
    }

    /** The week as OldHealthDataActivity hands it on: each list a JSON string extra. */
    private Activity openWeek() {
        Intent intent = new Intent(Host.app(), HealthRecentDataActivity.class);
        intent.putExtra("dateList", "[\"12-01\",\"12-02\",\"12-03\",\"12-04\",\"12-05\",\"12-06\",\"12-07\"]");
        intent.putExtra("timeList", "[\"07:00\",\"12:00\",\"19:00\"]");
        // Day 5 has zero pressures and lp status 2, a status no bar set accepts; in the other days
        // a status of 1 marks a high value.
        intent.putExtra("lpList", points(new double[]{80, 82, 95, 96, 78, 0, 81}, new int[]{0, 0, 1, 1, 0, 2, 0}));
        intent.putExtra("hpList", points(new double[]{120, 150, 125, 160, 118, 0, 121}, new int[]{0, 1, 0, 1, 0, 0, 0}));
        intent.putExtra("hrList", points(new double[]{72, 110, 70, 0, 75, 74, 73}, new int[]{0, 1, 0, 0, 0, 0, 0}));
        intent.putExtra("boList", points(new double[]{97, 93, 98, 96, 96, 97, 0}, new int[]{0, 1, 0, 0, 0, 0, 0}));
        // One entry per day, holding that day's time categories and readings: day 0 has three
        // readings, day 1 none, and days 2 to 6 one reading of 5.0 plus the day index, so day 2
        // holds 7.0.
        StringBuilder bg = new StringBuilder("[{\"cat\":[\"07:00\",\"12:00\",\"19:00\"],\"bg\":")
                .append(points(new double[]{6.1, 8.2, 5.5}, new int[]{0, 1, 0})).append("},{\"cat\":[],\"bg\":[]}");
        for (int i = 2; i < 7; i++) {
            bg.append(",{\"cat\":[\"07:00\"],\"bg\":").append(points(new double[]{5.0 + i}, new int[]{0})).append('}');
        }
        intent.putExtra("bgList", bg.append(']').toString());
        return host.start(intent);
    }

    private Fragment shown(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.chart_content);
    }

    @Test
    public void bloodPressureBarsStackLpUnderHpAndTakeTheColoursOfTheirStatusPair() {
        Activity a = openWeek();
        BarData data = ((BarChart) a.findViewById(R.id.barChart)).getData();
        // One bar set per (lp, hp) status pair.
        assertEquals(4, data.getDataSetCount());
        // Set by status pair (lp, hp): normal, hp high, lp high, both; other statuses draw no bar.
        float[][] xs = {{0, 4, 6}, {1}, {2}, {3}};
        int[][] colours = {{BLUE, YELLOW}, {BLUE, RED}, {RED, YELLOW}, {RED, RED}};
        for (int s = 0; s < 4; s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            float[] got = new float[set.getEntryCount()];
            for (int i = 0; i < got.length; i++) {
                got[i] = set.getEntryForIndex(i).getX();
            }
            assertArrayEquals("set " + s, xs[s], got, 0f);
            assertEquals(Arrays.asList(colours[s][0], colours[s][1]), set.getColors());
        }
        BarEntry hpHigh = data.getDataSetByIndex(1).getEntryForIndex(0);
        // Bars stack: the lower segment is lp and the upper is hp minus lp, so 82 and 150 give
        // segments 82 and 68 with a total of 150.
        assertArrayEquals(new float[]{82, 68}, hpHigh.getYVals(), 0f);
        assertEquals(150f, hpHigh.getY(), 0f);
    }

    @Test
    public void bloodPressFormatterLabelsTheLowerSegmentLpAndTheUpperHp() {
        Activity a = openWeek();
        BarData data = ((BarChart) a.findViewById(R.id.barChart)).getData();
        // Labels follow set order (days 0, 4, 6, then 1, 2, 3), and each bar gives lp then hp; the
        // upper segment is labelled with full hp, 150, not 68.
        List<String> expected = Arrays.asList("80", "120", "78", "118", "81", "121", "82", "150", "95", "125", "96", "160");
        // Each frame the chart labels every bar's segments bottom-up, set by set.
        for (int frame = 0; frame < 2; frame++) {
            List<String> labels = new ArrayList<>();
            for (int s = 0; s < data.getDataSetCount(); s++) {
                IBarDataSet set = data.getDataSetByIndex(s);
                IValueFormatter f = set.getValueFormatter();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    for (float segment : e.getYVals()) {
                        labels.add(f.getFormattedValue(segment, e, s, null));
                    }
                }
            }
            assertEquals("frame " + frame, expected, labels);
        }
    }

    @Test
    public void heartRateAndSpo2DotsTakeTheAlertColourWhenAbnormal() {
        Activity a = openWeek();
        // One right press moves from blood pressure to heart rate.
        host.press("DPAD_RIGHT");
        assertEquals(HeartRateFragment.class, shown(a).getClass());
        LineDataSet hr = (LineDataSet) ((LineChart) a.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0);
        assertEquals(110f, hr.getEntryForIndex(1).getY(), 0f);
        // Only day 1 of the first three has hr status 1, so only its dot takes ALERT.
        assertEquals(Arrays.asList(BLUE, ALERT, BLUE), hr.getCircleColors().subList(0, 3));
        // The value formatter truncates rather than rounds: 72.6 gives "72".
        assertEquals("72", hr.getValueFormatter().getFormattedValue(72.6f, hr.getEntryForIndex(0), 0, null));

        // Focusing a radio button switches the fragment; settle lets the swap finish.
        a.findViewById(R.id.spo2_radio).requestFocus();
        host.settle();
        assertEquals(BloodO2Fragment.class, shown(a).getClass());
        LineDataSet bo = (LineDataSet) ((LineChart) a.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0);
        // SpO2 keeps all seven days, day 6's zero reading included.
        assertEquals(7, bo.getEntryCount());
        // Normal SpO2 dots use their own teal rather than BLUE.
        assertEquals(Arrays.asList(Color.parseColor("#4FCFCD"), ALERT), bo.getCircleColors().subList(0, 2));
    }

    @Test
    public void bloodSugarSplitsADaysReadingsByStatusAndADateTabShowsItsDay() {
        Activity a = openWeek();
        // Two right presses reach blood sugar, which opens on day 0.
        host.press("DPAD_RIGHT");
        host.press("DPAD_RIGHT");
        ScatterChart chart = (ScatterChart) a.findViewById(R.id.scatterChart);
        ScatterData day = chart.getData();
        assertEquals(2, day.getDataSetCount());
        assertEquals("血糖正常", day.getDataSetByIndex(0).getLabel());
        // The x of a sugar dot is its time's index in cat: 6.1 and 5.5 sit at 0 and 2 in the
        // normal set, and 8.2 at 1 in the red abnormal set.
        assertEquals(Arrays.asList(0f, 2f), xs(day.getDataSetByIndex(0).getEntryForIndex(0), day.getDataSetByIndex(0).getEntryForIndex(1)));
        assertEquals("血糖不正常", day.getDataSetByIndex(1).getLabel());
        assertEquals(RED, day.getDataSetByIndex(1).getColor());
        assertEquals(8.2f, day.getDataSetByIndex(1).getEntryForIndex(0).getY(), 1e-4f);
        assertEquals("12:00", chart.getXAxis().getValueFormatter().getFormattedValue(1, chart.getXAxis()));

        // Each down press moves one date tab: two presses reach day 1, which has no readings, and
        // a third reaches day 2 with its 7.0.
        host.press("DPAD_DOWN");
        host.press("DPAD_DOWN");
        assertEquals(0, chart.getData().getEntryCount());
        host.press("DPAD_DOWN");
        assertEquals(7f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 1e-4f);
    }

    private static List<Float> xs(Entry... es) {
        List<Float> out = new ArrayList<>();
        for (Entry e : es) {
            out.add(e.getX());
        }
        return out;
    }

    @Test
    public void xAxisLabelsTheDatesAndLeavesThePaddedEdgesBlank() {
        Activity a = openWeek();
        host.press("DPAD_RIGHT");
        XAxis x = ((LineChart) a.findViewById(R.id.lineChart)).getXAxis();
        IAxisValueFormatter f = x.getValueFormatter();
        // The seven days sit at x 0 to 6 with half a step of padding each side, and the padded
        // edges get blank labels.
        assertEquals(-0.5f, x.getAxisMinimum(), 0f);
        assertEquals(6.5f, x.getAxisMaximum(), 0f);
        assertEquals("", f.getFormattedValue(x.getAxisMinimum(), x));
        assertEquals("12-01", f.getFormattedValue(0, x));
        assertEquals("12-07", f.getFormattedValue(6, x));
        assertEquals("", f.getFormattedValue(x.getAxisMaximum(), x));
    }

    @Test
    public void dayAxisLabelsWrapAroundTheirListAndTruncatePositions() {
        // Positions are truncated, so 2.9 gives index 2, and wrap around the list, so 4 gives 4
        // mod 3 = 1.
        DayAxisValueFormatter f = new DayAxisValueFormatter(new String[]{"周一", "周二", "周三"});
        assertEquals("周一", f.getFormattedValue(0f, null));
        assertEquals("周三", f.getFormattedValue(2.9f, null));
        assertEquals("周二", f.getFormattedValue(4f, null));
    }

    @Test
    public void recentDataFromARecordAndFromTodaysScreenGiveTheChartsTheSameWeek() {
        Intent byRecord = new Intent(Host.app(), HealthRecentDataActivity.class).putExtra("rid", "201");
        Activity fromMain = host.start(byRecord);
        Args direct = new Args(shown(fromMain));
        host.press("BACK");

        host.start(new Intent(Host.app(), OldHealthDataActivity.class).putExtra("rid", "201").putExtra("name", "王德福"));
        // The centre key on today's screen opens HealthRecentDataActivity for the same record.
        host.press("DPAD_CENTER");
        Activity fromToday = host.top();
        assertEquals(HealthRecentDataActivity.class, fromToday.getClass());
        Args handedOn = new Args(shown(fromToday));
        // Equal text means the same fragment class with the same arguments, whichever way the
        // screen was opened.
        assertEquals(direct.text, handedOn.text);
        // Shows the week came from the server's data rather than an empty list.
        assertTrue(direct.text, direct.text.contains("\"12-14\""));

        fromToday.findViewById(R.id.blood_sugar_radio).requestFocus();
        host.settle();
        String sugar = new Args(shown(fromToday)).text;
        // Blood sugar is compared too, since its fragment gets its own arguments when its tab is
        // chosen.
        fromMain = host.start(byRecord);
        fromMain.findViewById(R.id.blood_sugar_radio).requestFocus();
        host.settle();
        assertEquals(new Args(shown(fromMain)).text, sugar);
    }

    /** A fragment's arguments as text, to compare what two ways in handed on. */
    private static class Args {
        final String text;

        Args(Fragment f) {
            StringBuilder b = new StringBuilder(f.getClass().getSimpleName());
            // Keys are sorted so the text does not depend on the bundle's iteration order; every
            // argument is read as a string.
            for (String k : new java.util.TreeSet<>(f.getArguments().keySet())) {
                b.append(' ').append(k).append('=').append(f.getArguments().getString(k));
            }
            text = b.toString();
        }
    }

    /** Today's readings of record 201 are only those given here. */
    private void clearReadings() {
        // Empties the shared readings array so only the readings a test adds count as today's.
        while (host.server.store().getAsJsonArray("readings").size() > 0) {
            host.server.store().getAsJsonArray("readings").remove(0);
        }
    }

    private void addTodayReading(String kind, String time, String... fields) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("fid", "101");
        r.addProperty("rid", "201");
        // dt is today's date plus the given time, so the screen counts the reading as today's.
        r.addProperty("dt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + time);
        // fields are key/value pairs; a trailing key with no value is ignored.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            r.addProperty(fields[i], fields[i + 1]);
        }
        host.server.store().getAsJsonArray("readings").add(r);
    }

    private static TextView tv(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    @Test
    public void todaysReadingsAreGreenWhenNormalAndRedWhenNot() {
        clearReadings();
        addTodayReading("bp", "08:00:00", "hp", "150", "lp", "85", "hr", "110");
        addTodayReading("bg", "07:00:00", "bg", "6.0");
        addTodayReading("bg", "10:00:00", "bg", "9.1");
        Activity a = host.start(new Intent(Host.app(), OldHealthDataActivity.class).putExtra("rid", "201").putExtra("name", "王德福"));
        // hp 150 and hr 110 are shown red and lp 85 green. Sugar 6.0 is green and 9.1 red, filling
        // the slots in time order and leaving the third one empty.
        assertEquals("150", tv(a, R.id.hp).getText().toString());
        assertEquals(RED_TEXT, tv(a, R.id.hp).getCurrentTextColor());
        assertEquals("85", tv(a, R.id.lp).getText().toString());
        assertEquals(GREEN_TEXT, tv(a, R.id.lp).getCurrentTextColor());
        assertEquals(RED_TEXT, tv(a, R.id.heart_rate_value).getCurrentTextColor());
        assertEquals("6.0", tv(a, R.id.bg_1).getText().toString());
        assertEquals(GREEN_TEXT, tv(a, R.id.bg_1).getCurrentTextColor());
        assertEquals("9.1", tv(a, R.id.bg_2).getText().toString());
        assertEquals(RED_TEXT, tv(a, R.id.bg_2).getCurrentTextColor());
        assertEquals("", tv(a, R.id.bg_3).getText().toString());
    }

    @Test
    public void zeroReadingsShowNoDataAndHideTheLowerPressure() {
        clearReadings();
        // Record 202 has no readings. The upper pressure and heart rate show the no-data text, the
        // lower pressure and slash are hidden, and the sugar slots stay empty; only the first and
        // last slot are checked.
        Activity a = host.start(new Intent(Host.app(), OldHealthDataActivity.class).putExtra("rid", "202").putExtra("name", "张秀兰"));
        assertEquals("无数据", tv(a, R.id.hp).getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lp).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.slash).getVisibility());
        assertEquals("无数据", tv(a, R.id.heart_rate_value).getText().toString());
        for (int id : new int[]{R.id.bg_1, R.id.bg_8}) {
            assertEquals("", tv(a, id).getText().toString());
        }
    }
}
