/*
 * Caches the medication reminders fetched from the server and tells whether one is due at the
 * current minute. loadData fetches the list for the logged-in fid and replaces the cached one.
 * check then scans it, keeping reminders with a nonzero status whose cycle is every day or names
 * today's weekday, and returns the first whose time equals the current HH:mm. A single shared
 * instance keeps the list between calls.
 */
package com.galneren.xiaoitv.device;

import android.text.format.DateFormat;
import android.util.Log;

import com.galneren.xiaoitv.bean.DrugListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.LoginBiz;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuartzRemind {
    private final String TAG = "QuartzRemind";
    private final String EVERY_DAY = "每天";
    private static QuartzRemind quartzRemind = null;
    /**
     * Maps the weekday labels used in remind_cycle to Calendar day constants, which are the values
     * DAY_OF_WEEK returns.
     */
    private Map<String, Integer> week = new HashMap<String, Integer>();
    private Map<String, String> exed = new HashMap<String, String>();
    private List<DrugListBean.RemindsBean> reminds = null;
    private String today;

    private QuartzRemind() {
        week.put("周一", Calendar.MONDAY);
        week.put("周二", Calendar.TUESDAY);
        week.put("周三", Calendar.WEDNESDAY);
        week.put("周四", Calendar.THURSDAY);
        week.put("周五", Calendar.FRIDAY);
        week.put("周六", Calendar.SATURDAY);
        week.put("周日", Calendar.SUNDAY);
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static QuartzRemind the() {
        if (quartzRemind == null) {
            quartzRemind = new QuartzRemind();
        }

        return quartzRemind;
    }

    /**
     * Asynchronous: only a success with a non-null list replaces reminds, so otherwise the earlier
     * list stays in use.
     */
    public void loadData() {
        Log.d(TAG, "loadData");
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.DRUG_LIST)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<DrugListBean>(null) {
                    @Override
                    public void success(DrugListBean response, int id) {
                        if (response.reminds != null) {
                            QuartzRemind.this.reminds = response.reminds;
                            Log.d(TAG, "Load" + reminds.size());
                        }
                    }
                });
    }

    /**
     * Returns null when nothing is loaded or nothing matches. Only the minute is compared, so
     * repeated calls within the due minute return the same reminder each time.
     */
    public DrugListBean.RemindsBean check() {
        if (reminds == null || reminds.size() == 0) {
            Log.d(TAG, "No reminds 0");
            return null;
        }

        DrugListBean.RemindsBean due = null;

        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(System.currentTimeMillis());

        String hm = DateFormat.format("HH:mm", ca.getTimeInMillis()).toString();
        int todayInWeek = ca.get(Calendar.DAY_OF_WEEK);

        for (DrugListBean.RemindsBean remind : reminds) {
            // Reminders with status 0 or without a cycle are skipped.
            if (remind.status == 0 || remind.remind_cycle == null) continue;

            boolean needCheckTime = false;

            // At 08:30 on a Wednesday, a reminder with cycle "周一 周三" and time "08:30" matches,
            // because inDays finds 周三, which maps to Calendar.WEDNESDAY. remind_time must be
            // zero-padded HH:mm to equal hm.
            needCheckTime = remind.remind_cycle.contains(EVERY_DAY) ?  true : inDays(remind.remind_cycle, todayInWeek);

            if (needCheckTime && hm.equals(remind.remind_time)) {
                due = remind;
                break;
            }
        }

        if (due != null) {
            Log.d(TAG, "Has reminds");
        } else {
            Log.d(TAG, "No reminds");
        }

        return due;
    }

    /**
     * The cycle is split on single spaces, for example "周一 周三"; each token is looked up in week,
     * and a token that is no weekday (an empty one between two spaces, "周天") matches no day.
     */
    private boolean inDays(String cycle, int todayInWeek) {
        String[] days = cycle.split(" ");
        for (String day : days) {
            // Boxing today keeps the comparison null-safe: week.get gives null for an unknown
            // token, and equals then returns false.
            if (Integer.valueOf(todayInWeek).equals(week.get(day))) {
                return true;
            }
        }

        return false;
    }
}
