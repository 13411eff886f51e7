/*
 * Checks QuartzRemind.check against reminders placed straight into the fake server's reminds
 * array. Each test logs in and adds reminders with a cycle, an HH:mm time and an on/off status.
 * due then reloads the list and asks which reminder falls in the current minute. Times are built
 * relative to now with hm, and weekday cycles relative to today's index in DAYS.
 */
package com.galneren.xiaoitv.device;

import android.text.format.DateFormat;

import com.galneren.xiaoitv.bean.DrugListBean;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** QuartzRemind.check: which of the family's reminders is due this minute. */
@RunWith(RobolectricTestRunner.class)
public class QuartzRemindTest {

    /**
     * Sunday comes first so that Calendar.DAY_OF_WEEK minus 1 (Sunday is 1) indexes today's name.
     */
    private static final String[] DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Host host;
    private JsonArray reminds;
    private int today;

    @Before
    public void setUp() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        LoginBiz.obtain(Host.app(), null).doLogin();
        host.settle();
        reminds = new JsonArray();
        // The array is put in the store before any reminder is added, and remind adds to this same
        // object, so later reminders are seen on the next load.
        host.server.store().add("reminds", reminds);
        // Keep clear of a minute's end, so "now" is the same minute when check runs.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 58) {
            Thread.sleep(200);
        }
        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    private static String hm(int plusMinutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, plusMinutes);
        return DateFormat.format("HH:mm", c).toString();
    }

    private void remind(int id, String cycle, String time, int status) {
        JsonObject r = new JsonObject();
        r.addProperty("remind_id", id);
        r.addProperty("family_id", 101);
        r.addProperty("remind_cycle", cycle);
        r.addProperty("remind_time", time);
        r.addProperty("status", status);
        reminds.add(r);
    }

    private Integer due() {
        // loadData fetches from the server asynchronously, so settle must run before check or the
        // list would still be stale.
        QuartzRemind.the().loadData();
        host.settle();
        DrugListBean.RemindsBean r = QuartzRemind.the().check();
        return r == null ? null : r.remind_id;
    }

    @Test
    public void everyDayIsDueAtItsTime() {
        remind(1, "每天", hm(0), 1);
        assertEquals(Integer.valueOf(1), due());
    }

    @Test
    public void aWeekdayListIsDueOnlyOnItsDays() {
        // Neither listed day is today, so reminder 1 is not due; reminder 2 lists today last and
        // is found.
        remind(1, DAYS[(today + 1) % 7] + " " + DAYS[(today + 2) % 7], hm(0), 1);
        assertNull(due());
        remind(2, DAYS[(today + 4) % 7] + " " + DAYS[today], hm(0), 1);
        assertEquals(Integer.valueOf(2), due());
    }

    @Test
    public void aWordThatIsNoWeekdayMatchesNoDay() {
        // A double space and a name missing from DAYS must not break parsing: reminder 1 matches
        // nothing, while reminder 2 is still found by today's name after a double space.
        remind(1, DAYS[(today + 1) % 7] + "  周天", hm(0), 1);
        remind(2, DAYS[(today + 3) % 7] + "  " + DAYS[today], hm(0), 1);
        assertEquals(Integer.valueOf(2), due());
    }

    @Test
    public void aReminderOfAnotherTimeIsNotDue() {
        // Thirty minutes late and one minute early both miss, since only the exact current minute
        // matches.
        remind(1, "每天", hm(30), 1);
        remind(2, "每天", hm(-1), 1);
        assertNull(due());
    }

    @Test
    public void aReminderSwitchedOffIsSkipped() {
        // Status 0 switches a reminder off even at the right time.
        remind(1, "每天", hm(0), 0);
        assertNull(due());
        remind(2, "每天", hm(0), 1);
        assertEquals(Integer.valueOf(2), due());
    }
}
