package com.galneren.xiaoitv.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens and adapters.
 */
public class Utils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Shows text, or def when text is null or empty.
     */
    public static void injectTextDefalut(TextView view, String text, String def) {
        view.setText(empty(text) ? def : text);
    }

    /**
     * Moves the focus into view once it has laid out its items: the first child of a container,
     * else (no child, or one that takes no focus) the view itself.
     */
    public static void delayRequestFocus(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0
                        || !((ViewGroup) view).getChildAt(0).requestFocus()) {
                    view.requestFocus();
                }
            }
        }, 300);
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * The box's XiaoI id: the LST serial or the stored dongle sid.
     */
    public static String xyDid(Context context) {
        return CompactUtils.xyDid(context);
    }

    /**
     * The box's own Android id, sent as "did" at login.
     */
    public static String cdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNetworkEable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Fen to yuan with two decimals: "1990" gives "19.90".
     */
    public static String changeF2Y(String fen) {
        if (empty(fen)) {
            return "0.00";
        }
        return new BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    /**
     * The weekday (周一 … 周日) of a yyyyMMdd date; "" when it does not parse.
     */
    public static String getDateToWeek(String date) {
        try {
            Date d = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Formats ct, a time in epoch milliseconds, with pattern.
     */
    public static String formatDate(String pattern, String ct) {
        if (empty(ct)) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(ct)));
    }
}
