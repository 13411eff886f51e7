/*
 * Turns one moment into two Chinese-calendar labels, both fixed in the constructor so the getters
 * are plain reads. The lunar date comes from ICU. The solar term is found by taking the device's
 * local date and treating it as a Beijing day. termOfDay then compares the sun's longitude at that
 * day's two ends. sunLongitude converts UTC to dynamical time with deltaT, sums the EARTH_L series
 * and applies the small corrections; normalize keeps every angle in [0, 360).
 */
package com.galneren.xiaoitv.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Chinese calendar facts of one day: the lunar date (e.g. "冬月十六") and the solar term that
 * falls on that day ("" on the other days).
 * The lunar month and day come from ICU's ChineseCalendar. A solar term falls on the day (Beijing
 * time, as the Chinese calendar counts) in which the sun's apparent longitude reaches a multiple
 * of 15 degrees; the longitude is computed from the VSOP87 theory as given by Meeus.
 */
public class Lunar {

    /**
     * Indexed by lunarMonth - 1; the eleventh and twelfth months use their customary names 冬 and
     * 腊.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /**
     * Solar terms by sun longitude / 15, starting with 春分 at 0 degrees.
     */
    private static final String[] TERMS = {
            "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
            "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};

    private static final long DAY_MS = 24L * 3600 * 1000;
    /**
     * Beijing time is a fixed UTC+8 with no daylight saving, so a constant offset is enough.
     */
    private static final long BEIJING_OFFSET_MS = 8L * 3600 * 1000;

    private final int lunarMonth;
    private final boolean leapMonth;
    private final int lunarDay;
    private final String term;

    public Lunar(long millis) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(millis);
        // ICU counts months from 0, so 1 is added to get the lunar month number 1 to 12.
        lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        // A leap month has the same MONTH value as the month it repeats, so only this flag tells
        // them apart; a leap fourth month becomes "闰四月".
        leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);

        // the civil date shown on the device, taken as a Beijing day
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(millis);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        // utc.clear() zeroes the time fields, so this is UTC midnight of the local year, month and
        // day.
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        // Subtracting 8 hours from that midnight gives the instant the same date begins in
        // Beijing, so the test window is exactly one Beijing day.
        long dayStart = utc.getTimeInMillis() - BEIJING_OFFSET_MS;
        term = termOfDay(dayStart, dayStart + DAY_MS);
    }

    /**
     * @return the lunar month and day, e.g. "冬月十六", "闰四月初一"
     */
    public String getLunarDateString() {
        return (leapMonth ? "闰" : "") + MONTHS[lunarMonth - 1] + "月" + dayName(lunarDay);
    }

    /**
     * @return the solar term of the day, or "" when none falls on it
     */
    public String getTermString() {
        return term;
    }

    private static String dayName(int day) {
        // The tens cannot go through the general rule, because day % 10 - 1 would index DAY_UNITS
        // at -1, and they also take their own wording.
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        String[] tens = {"初", "十", "廿", "三"};
        // Worked example: day 5 gives "初五", 16 gives tens[1] + DAY_UNITS[5] = "十六", and 23 gives
        // "廿三".
        return tens[day / 10] + DAY_UNITS[day % 10 - 1];
    }

    /**
     * The term whose longitude the sun reaches in [startMs, endMs), or "".
     */
    static String termOfDay(long startMs, long endMs) {
        double begin = sunLongitude(startMs);
        double end = sunLongitude(endMs);
        // k is the last 15-degree boundary at or below the end longitude, and sinceBoundary is how
        // far past that boundary the sun is.
        int k = (int) Math.floor(end / 15.0);
        double sinceBoundary = normalize(end - k * 15.0);
        // normalize handles the wrap at 360 degrees. With begin 359.6 and end 0.6, travelled is
        // 1.0, not -359.
        double travelled = normalize(end - begin);
        // The boundary was crossed during the day only if the sun is less far past it than it
        // moved in total. With begin 269.5 and end 270.5, k is 18, sinceBoundary is 0.5 and
        // travelled is 1.0, giving TERMS[18] "冬至".
        if (sinceBoundary < travelled) {
            return TERMS[k % 24];
        }
        return "";
    }

    /**
     * Apparent geocentric longitude of the sun in degrees: the earth's heliocentric longitude from
     * the truncated VSOP87 series (Meeus, Astronomical Algorithms, ch. 32 and appendix III), turned
     * geocentric, reduced to FK5 and corrected for nutation (ch. 22) and aberration (ch. 25).
     */
    static double sunLongitude(long utcMillis) {
        // 2440587.5 is the Julian Day of the Unix epoch, so this turns milliseconds since 1970
        // into a UT Julian Day.
        double jdUt = utcMillis / 86400000.0 + 2440587.5;
        // deltaT is in seconds and is divided by 86400 to shift into dynamical time, the time
        // scale the series expect.
        double jd = jdUt + deltaT(jdUt) / 86400.0;
        // t counts Julian centuries from J2000.0, used by the nutation terms; tau counts millennia
        // for the series.
        double t = (jd - 2451545.0) / 36525.0;
        double tau = t / 10.0;

        double l = 0;
        double power = 1;
        // The rows are L0, L1, … in order, with power running through 1, tau, tau² and so on.
        // Reordering EARTH_L would pair each row with the wrong power.
        for (double[] series : EARTH_L) {
            double sum = 0;
            for (int i = 0; i < series.length; i += 3) {
                sum += series[i] * Math.cos(series[i + 1] + series[i + 2] * tau);
            }
            l += sum * power;
            power *= tau;
        }
        // The sum is in 1e-8 radians. Adding 180 degrees turns the earth's position seen from the
        // sun into the sun's position seen from the earth.
        double geometric = Math.toDegrees(l / 1e8) + 180.0;
        // The corrections are written in arcseconds and divided by 3600 to get degrees.
        double fk5 = -0.09033 / 3600.0;

        double omega = Math.toRadians(125.04452 - 1934.136261 * t);
        double ls = Math.toRadians(280.4665 + 36000.7698 * t);
        double lm = Math.toRadians(218.3165 + 481267.8813 * t);
        double nutation = (-17.20 * Math.sin(omega) - 1.32 * Math.sin(2 * ls)
                - 0.23 * Math.sin(2 * lm) + 0.21 * Math.sin(2 * omega)) / 3600.0;
        double aberration = -20.4898 / 3600.0;
        // The summed series is an unbounded angle, so the total is reduced into [0, 360) before
        // termOfDay compares longitudes.
        return normalize(geometric + fk5 + nutation + aberration);
    }

    /**
     * Earth's heliocentric longitude, VSOP87 series L0..L5 as (A, B, C) triples: A cos(B + C tau),
     * in 1e-8 radians, tau in Julian millennia from J2000.0.
     */
    private static final double[][] EARTH_L = {
            {175347046, 0, 0, 3341656, 4.6692568, 6283.0758500, 34894, 4.62610, 12566.15170,
                    3497, 2.7441, 5753.3849, 3418, 2.8289, 3.5231, 3136, 3.6277, 77713.7715,
                    2676, 4.4181, 7860.4194, 2343, 6.1352, 3930.2097, 1324, 0.7425, 11506.7698,
                    1273, 2.0371, 529.6910, 1199, 1.1096, 1577.3435, 990, 5.233, 5884.927,
                    902, 2.045, 26.298, 857, 3.508, 398.149, 780, 1.179, 5223.694,
                    753, 2.533, 5507.553, 505, 4.583, 18849.228, 492, 4.205, 775.523,
                    357, 2.920, 0.067, 317, 5.849, 11790.629, 284, 1.899, 796.298,
                    271, 0.315, 10977.079, 243, 0.345, 5486.778, 206, 4.806, 2544.314,
                    205, 1.869, 5573.143, 202, 2.458, 6069.777, 156, 0.833, 213.299,
                    132, 3.411, 2942.463, 126, 1.083, 20.775, 115, 0.645, 0.980,
                    103, 0.636, 4694.003, 102, 0.976, 15720.839, 102, 4.267, 7.114,
                    99, 6.21, 2146.17, 98, 0.68, 155.42, 86, 5.98, 161000.69,
                    85, 1.30, 6275.96, 85, 3.67, 71430.70, 80, 1.81, 17260.15,
                    79, 3.04, 12036.46, 75, 1.76, 5088.63, 74, 3.50, 3154.69,
                    74, 4.68, 801.82, 70, 0.83, 9437.76, 62, 3.98, 8827.39,
                    61, 1.82, 7084.90, 57, 2.78, 6286.60, 56, 4.39, 14143.50,
                    56, 3.47, 6279.55, 52, 0.19, 12139.55, 52, 1.33, 1748.02,
                    51, 0.28, 5856.48, 49, 0.49, 1194.45, 41, 5.37, 8429.24,
                    41, 2.40, 19651.05, 39, 6.17, 10447.39, 37, 6.04, 10213.29,
                    37, 2.57, 1059.38, 36, 1.71, 2352.87, 36, 1.78, 6812.77,
                    33, 0.59, 17789.85, 30, 0.44, 83996.85, 30, 2.74, 1349.87,
                    25, 3.16, 4690.48},
            {628331966747.0, 0, 0, 206059, 2.678235, 6283.075850, 4303, 2.6351, 12566.1517,
                    425, 1.590, 3.523, 119, 5.796, 26.298, 109, 2.966, 1577.344,
                    93, 2.59, 18849.23, 72, 1.14, 529.69, 68, 1.87, 398.15,
                    67, 4.41, 5507.55, 59, 2.89, 5223.69, 56, 2.17, 155.42,
                    45, 0.40, 796.30, 36, 0.47, 775.52, 29, 2.65, 7.11,
                    21, 5.34, 0.98, 19, 1.85, 5486.78, 19, 4.97, 213.30,
                    17, 2.99, 6275.96, 16, 0.03, 2544.31, 16, 1.43, 2146.17,
                    15, 1.21, 10977.08, 12, 2.83, 1748.02, 12, 3.26, 5088.63,
                    12, 5.27, 1194.45, 12, 2.08, 4694.00, 11, 0.77, 553.57,
                    10, 1.30, 6286.60, 10, 4.24, 1349.87, 9, 2.70, 242.73,
                    9, 5.64, 951.72, 8, 5.30, 2352.87, 6, 2.65, 9437.76,
                    6, 4.67, 4690.48},
            {52919, 0, 0, 8720, 1.0721, 6283.0758, 309, 0.867, 12566.152,
                    27, 0.05, 3.52, 16, 5.19, 26.30, 16, 3.68, 155.42,
                    10, 0.76, 18849.23, 9, 2.06, 77713.77, 7, 0.83, 775.52,
                    5, 4.66, 1577.34, 4, 1.03, 7.11, 4, 3.44, 5573.14,
                    3, 5.14, 796.30, 3, 6.05, 5507.55, 3, 1.19, 242.73,
                    3, 6.12, 529.69, 3, 0.31, 398.15, 3, 2.28, 553.57,
                    2, 4.38, 5223.69, 2, 3.75, 0.98},
            {289, 5.844, 6283.076, 35, 0, 0, 17, 5.49, 12566.15,
                    3, 5.20, 155.42, 1, 4.72, 3.52, 1, 5.30, 18849.23,
                    1, 5.97, 242.73},
            {114, 3.142, 0, 8, 4.13, 6283.08, 1, 3.84, 12566.15},
            {1, 3.14, 0}
    };

    /**
     * TT - UT in seconds (Espenak and Meeus polynomials for 2005-2150).
     */
    private static double deltaT(double jdUt) {
        // Turns the Julian Day into a decimal year using 365.2425-day years. The range y falls in
        // then selects one of the three polynomials below.
        double y = 2000.0 + (jdUt - 2451544.5) / 365.2425;
        if (y < 2005) {
            double u = y - 2000;
            return 63.86 + 0.3345 * u - 0.060374 * u * u + 0.0017275 * u * u * u
                    + 0.000651814 * u * u * u * u + 0.00002373599 * u * u * u * u * u;
        }
        if (y < 2050) {
            double u = y - 2000;
            return 62.92 + 0.32217 * u + 0.005589 * u * u;
        }
        double u = (y - 1820) / 100;
        return -20 + 32 * u * u - 0.5628 * (2150 - y);
    }

    private static double normalize(double degrees) {
        // Java's % keeps the sign of the dividend: -30 % 360 is -30, which becomes 330, while 370
        // becomes 10.
        double d = degrees % 360.0;
        return d < 0 ? d + 360.0 : d;
    }
}
