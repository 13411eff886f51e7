/*
 * The start command's runner (see README): runs the app under Robolectric, its host here. It
 * boots the API server stand-in on a data file, gives the box its serial, opens the launcher (or
 * a named activity with extras), then plays the remote keys it is given, printing after each step
 * what the screen shows and the speech engine says, and optionally a PNG of each screen. Run
 * properties (-Drun.*):
 *   run.data     data file of the API server stand-in (default stubs/data/store.json)
 *   run.serial   the box's LST serial for getprop (none: a dongle box or an unsupported one)
 *   run.activity an activity to open instead of the launcher, e.g. activity.WeatherActivity
 *   run.extras   its string extras: key=value;key=value
 *   run.keys     remote keys, comma separated: DPAD_RIGHT, DPAD_CENTER, BACK, F1 ... ; KEY:ms
 *                holds a key that long; WAIT:ms lets that much time pass; @verb:args hands a
 *                stand-in its outside input (see README); commas inside {...} stay in the step
 *   run.png      a folder to write step-NN.png into
 */
package com.galneren.xiaoitv.host;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaoiTVRun {

    private Host host;

    @Test
    public void run() throws Exception {
        String data = System.getProperty("run.data", "");
        host = Host.boot(data.isEmpty() ? Host.DEFAULT_DATA : new File(data), System.getProperty("run.serial", ""));
        String png = System.getProperty("run.png", "");
        Intent intent = Host.launcherIntent();
        String activity = System.getProperty("run.activity", "");
        if (!activity.isEmpty()) {
            String pkg = Host.app().getPackageName();
            intent = new Intent().setComponent(new ComponentName(pkg, activity.startsWith(".") || !activity.contains("com.")
                    ? pkg + (activity.startsWith(".") ? "" : ".") + activity : activity));
        }
        for (String pair : System.getProperty("run.extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1));
            }
        }
        host.start(intent);
        int step = 0;
        report(step, "start", png);
        for (String key : keys(System.getProperty("run.keys", ""))) {
            key = key.trim();
            if (key.isEmpty()) {
                continue;
            }
            if (key.startsWith("@")) {
                host.input(key.substring(1));
            } else if (key.toUpperCase().startsWith("WAIT:")) {
                host.waitFor(Long.parseLong(key.substring(5).trim()));
            } else {
                host.press(key);
            }
            report(++step, key, png);
        }
    }

    /** run.keys split at each comma outside braces, so an input's JSON stays whole. */
    static List<String> keys(String keys) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i <= keys.length(); i++) {
            char c = i < keys.length() ? keys.charAt(i) : ',';
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (c == ',' && depth <= 0) {
                out.add(keys.substring(start, i));
                start = i + 1;
            }
        }
        return out;
    }

    private void report(int step, String what, String png) throws Exception {
        System.out.println("== step " + step + ": " + what);
        System.out.print(host.describe());
        if (!png.isEmpty()) {
            host.png(new File(png, String.format("step-%02d.png", step)));
        }
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
    }
}
