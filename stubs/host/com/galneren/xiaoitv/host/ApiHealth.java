/* Part of the API server stand-in (ApiServer): the health replies, computed from the store's
 * health records and the readings the meters uploaded (store "readings": kind bp|bo|bg with the
 * upload's params). A reading belongs to the record its rid names; a reading without rid (the BP
 * meter sends none) belongs to the first record of its family. Status texts: 正常/偏高/偏低/未测;
 * chart status 0 normal, 1 abnormal. */
package com.galneren.xiaoitv.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.galneren.xiaoitv.host.ApiServer.empty;
import static com.galneren.xiaoitv.host.ApiServer.find;
import static com.galneren.xiaoitv.host.ApiServer.is;
import static com.galneren.xiaoitv.host.ApiServer.lnum;
import static com.galneren.xiaoitv.host.ApiServer.now;
import static com.galneren.xiaoitv.host.ApiServer.ok;
import static com.galneren.xiaoitv.host.ApiServer.str;
import static com.galneren.xiaoitv.host.ApiServer.where;

class ApiHealth {

    private final JsonObject store;

    ApiHealth(JsonObject store) {
        this.store = store;
    }

    // ------------------------------------------------------------------ readings

    private JsonObject record(String rid) {
        JsonObject rec = find(store, "records", "record_id", rid);
        if (rec == null) {
            throw new ApiServer.Fail("404", "档案不存在");
        }
        return rec;
    }

    /** The record's readings, oldest first. */
    private List<JsonObject> readings(JsonObject rec) {
        String rid = str(rec, "record_id");
        String fid = str(rec, "fid");
        List<JsonObject> family = where(store, "records", "fid", fid);
        boolean primary = !family.isEmpty() && is(family.get(0), "record_id", rid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : where(store, "readings", null, null)) {
            if (is(r, "rid", rid) || (empty(str(r, "rid")) && primary && is(r, "fid", fid))) {
                out.add(r);
            }
        }
        out.sort((a, b) -> String.valueOf(str(a, "dt")).compareTo(String.valueOf(str(b, "dt"))));
        return out;
    }

    private static String day(JsonObject r) {
        String dt = str(r, "dt");
        return dt == null || dt.length() < 10 ? "" : dt.substring(0, 10);
    }

    private static String time(JsonObject r) {
        String dt = str(r, "dt");
        return dt == null || dt.length() < 16 ? "" : dt.substring(11, 16);
    }

    private static double val(JsonObject r, String k) {
        try {
            String s = str(r, k);
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject last(List<JsonObject> rs, String kind, String day) {
        JsonObject found = null;
        for (JsonObject r : rs) {
            if (is(r, "kind", kind) && (day == null || day.equals(day(r)))) {
                found = r;
            }
        }
        return found;
    }

    private static List<JsonObject> all(List<JsonObject> rs, String kind, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rs) {
            if (is(r, "kind", kind) && (day == null || day.equals(day(r)))) {
                out.add(r);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ judgements

    /** -1 low, 0 normal, 1 high. */
    private static int bpLevel(double hp, double lp) {
        if (hp >= 140 || lp >= 90) {
            return 1;
        }
        return hp < 90 || lp < 60 ? -1 : 0;
    }

    private static int hrLevel(double hr) {
        return hr > 100 ? 1 : hr < 60 ? -1 : 0;
    }

    private static int bgLevel(double bg) {
        return bg > 7.8 ? 1 : bg < 3.9 ? -1 : 0;
    }

    private static int boLevel(double bo) {
        return bo < 95 ? -1 : 0;
    }

    private static String text(int level) {
        return level > 0 ? "偏高" : level < 0 ? "偏低" : "正常";
    }

    private static int level(JsonObject r) {
        switch (String.valueOf(str(r, "kind"))) {
            case "bp": return bpLevel(val(r, "hp"), val(r, "lp"));
            case "bo": return boLevel(val(r, "bo"));
            case "bg": return bgLevel(val(r, "bg"));
            default: return 0;
        }
    }

    private static String name(String kind) {
        return "bp".equals(kind) ? "血压" : "bo".equals(kind) ? "血氧" : "血糖";
    }

    private static JsonObject point(double data, int status) {
        JsonObject o = new JsonObject();
        if (data == Math.rint(data)) {
            o.addProperty("data", (long) data);
        } else {
            o.addProperty("data", data);
        }
        o.addProperty("status", status);
        return o;
    }

    // ------------------------------------------------------------------ replies

    /** Summary fields of one record: the latest reading per kind and today's verdict. */
    private void summary(JsonObject rec, JsonObject into) {
        List<JsonObject> rs = readings(rec);
        JsonObject bp = last(rs, "bp", null);
        JsonObject bo = last(rs, "bo", null);
        JsonObject bg = last(rs, "bg", null);
        into.addProperty("bpStatus", bp == null ? "未测" : text(level(bp)));
        into.addProperty("hrStatus", bp == null || val(bp, "hr") <= 0 ? "未测" : text(hrLevel(val(bp, "hr"))));
        into.addProperty("bgStatus", bg == null ? "未测" : text(level(bg)));
        into.addProperty("boStatus", bo == null ? "未测" : text(level(bo)));

        String today = now("yyyy-MM-dd");
        StringBuilder bad = new StringBuilder();
        boolean measured = false;
        for (String kind : new String[]{"bp", "bg", "bo"}) {
            JsonObject r = last(rs, kind, today);
            if (r != null) {
                measured = true;
                if (level(r) != 0) {
                    bad.append(bad.length() > 0 ? "，" : "").append(name(kind)).append(text(level(r)));
                }
            }
        }
        if (!measured) {
            into.addProperty("healthStatus", "0");
        } else if (bad.length() > 0) {
            into.addProperty("healthStatus", "2");
            into.addProperty("healthReason", "今日" + bad);
            into.addProperty("healthReminder", "请提醒按时服药，注意休息");
        } else {
            into.addProperty("healthStatus", "1");
            into.addProperty("healthReason", "今日各项指标正常");
            into.addProperty("healthReminder", "请继续保持");
        }
    }

    /** health/my, health/my2: HealthMyBean. */
    JsonObject my(String fid) {
        JsonArray a = new JsonArray();
        for (JsonObject rec : where(store, "records", "fid", fid)) {
            JsonObject item = new JsonObject();
            JsonObject ur = new JsonObject();
            ur.addProperty("record_id", str(rec, "record_id"));
            ur.addProperty("r_name", str(rec, "r_name"));
            ur.addProperty("r_avatar_url", str(rec, "avatar"));
            item.add("userRecord", ur);
            summary(rec, item);
            a.add(item);
        }
        JsonObject o = ok();
        o.add("records", a);
        return o;
    }

    /** record/rselect: HealthFileBean. */
    JsonObject recordSelect(String fid, String duid) {
        JsonArray a = new JsonArray();
        for (JsonObject rec : where(store, "records", "fid", fid)) {
            JsonObject item = new JsonObject();
            item.addProperty("record_id", str(rec, "record_id"));
            item.addProperty("r_name", str(rec, "r_name"));
            item.addProperty("avatar", str(rec, "avatar"));
            item.addProperty("family_id", lnum(fid));
            summary(rec, item);
            a.add(item);
        }
        JsonObject o = ok();
        o.addProperty("duid", duid);
        o.add("records", a);
        return o;
    }

    /** health/today: HealthDataBean for today (server date); 0 where nothing was measured. */
    JsonObject today(String rid) {
        List<JsonObject> rs = readings(record(rid));
        String today = now("yyyy-MM-dd");
        JsonObject bp = last(rs, "bp", today);
        JsonObject pressure = new JsonObject();
        pressure.add("hp", point(bp == null ? 0 : val(bp, "hp"), bp != null && (val(bp, "hp") >= 140 || val(bp, "hp") < 90) ? 1 : 0));
        pressure.add("lp", point(bp == null ? 0 : val(bp, "lp"), bp != null && (val(bp, "lp") >= 90 || val(bp, "lp") < 60) ? 1 : 0));
        double hr = bp == null ? 0 : val(bp, "hr");
        JsonArray bg = new JsonArray();
        for (JsonObject r : all(rs, "bg", today)) {
            if (bg.size() < 8) {
                bg.add(point(val(r, "bg"), Math.abs(level(r))));
            }
        }
        while (bg.size() < 8) {
            bg.add(point(0, 0));
        }
        JsonObject glucose = new JsonObject();
        glucose.add("bg", bg);
        JsonObject vo = new JsonObject();
        vo.add("bloodPressure", pressure);
        vo.add("hr", point(hr, hr > 0 ? Math.abs(hrLevel(hr)) : 0));
        vo.add("bloodGlucose", glucose);
        JsonObject o = ok();
        o.add("healthVo", vo);
        return o;
    }

    /** health/rinfo: OldHealthDataBean texts of today's readings. */
    JsonObject rinfo(String rid) {
        List<JsonObject> rs = readings(record(rid));
        String today = now("yyyy-MM-dd");
        JsonObject bp = last(rs, "bp", today);
        JsonObject bg = last(rs, "bg", today);
        long steps = 0;
        for (JsonObject r : all(rs, "step", today)) {
            steps += lnum(str(r, "step"));
        }
        JsonObject o = ok();
        o.addProperty("today_bp", bp == null ? "未测" : lnum(str(bp, "hp")) + "/" + lnum(str(bp, "lp")));
        o.addProperty("today_hr", bp == null || val(bp, "hr") <= 0 ? "未测" : String.valueOf(lnum(str(bp, "hr"))));
        o.addProperty("today_bs", bg == null ? "未测" : str(bg, "bg"));
        o.addProperty("today_step", String.valueOf(steps));
        return o;
    }

    /**
     * health/report3: HealthChartBean over 7 days. The window ends on the day of the record's
     * latest reading (today when it has none); offset n moves it back (n-1) weeks.
     */
    JsonObject report3(String rid, String offset) {
        List<JsonObject> rs = readings(record(rid));
        String end = rs.isEmpty() ? now("yyyy-MM-dd") : day(rs.get(rs.size() - 1));
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(ymd.parse(end));
        } catch (ParseException e) {
            c.setTime(new Date());
        }
        long weeks = Math.max(1, lnum(offset)) - 1;
        c.add(Calendar.DAY_OF_MONTH, (int) (-7 * weeks - 6));

        JsonArray cat = new JsonArray();
        JsonArray hp = new JsonArray();
        JsonArray lp = new JsonArray();
        JsonArray hr = new JsonArray();
        JsonArray bo = new JsonArray();
        JsonArray glucose = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String d = ymd.format(c.getTime());
            cat.add(d.substring(5));
            JsonObject b = last(rs, "bp", d);
            hp.add(point(b == null ? 0 : val(b, "hp"), b != null && (val(b, "hp") >= 140 || val(b, "hp") < 90) ? 1 : 0));
            lp.add(point(b == null ? 0 : val(b, "lp"), b != null && (val(b, "lp") >= 90 || val(b, "lp") < 60) ? 1 : 0));
            double h = b == null ? 0 : val(b, "hr");
            hr.add(point(h, h > 0 && hrLevel(h) != 0 ? 1 : 0));
            JsonObject o2 = last(rs, "bo", d);
            bo.add(point(o2 == null ? 0 : val(o2, "bo"), o2 != null && level(o2) != 0 ? 1 : 0));
            JsonObject day = new JsonObject();
            JsonArray times = new JsonArray();
            JsonArray values = new JsonArray();
            for (JsonObject g : all(rs, "bg", d)) {
                times.add(time(g));
                values.add(point(val(g, "bg"), level(g) != 0 ? 1 : 0));
            }
            day.add("cat", times);
            day.add("bg", values);
            glucose.add(day);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject blood = new JsonObject();
        blood.add("cat", cat);
        blood.add("hp", hp);
        blood.add("lp", lp);
        JsonObject heart = new JsonObject();
        heart.add("hr", hr);
        JsonObject oxygen = new JsonObject();
        oxygen.add("bo", bo);
        JsonObject report = new JsonObject();
        report.add("bloodStatusDataFormatV", blood);
        report.add("heartStatusDataFormatV", heart);
        report.add("glucoseStatusDataFormatV", glucose);
        report.add("oxygenDataFormatV", oxygen);
        JsonObject o = ok();
        o.add("report", report);
        return o;
    }
}
