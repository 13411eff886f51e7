/*
 * Run input "intent:<activity>[;key=value...]": the device's activity manager starts that activity
 * of the app with those string extras (as `am start -n` does), over what is on screen, e.g.
 * "intent:activity.PointsMainActivity" once the box is logged in, or
 * "intent:.VideoPlayerActivity;_apid=701"; the activity is named as in run.activity. For screens
 * nothing in the app starts.
 */
package com.galneren.xiaoitv.host;

import android.content.ComponentName;
import android.content.Intent;

public class IntentInput implements Host.Input {
    @Override
    public void apply(Host host, String args) {
        String[] parts = args.split(";");
        String pkg = Host.app().getPackageName();
        String name = parts[0].trim();
        // Unlike am start -n, an undotted name gets the package prefixed too, unless it starts
        // with "com.".
        String cls = name.startsWith("com.") ? name : pkg + (name.startsWith(".") ? "" : ".") + name;
        Intent intent = new Intent().setComponent(new ComponentName(pkg, cls));
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) {
                intent.putExtra(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1));
            }
        }
        host.start(intent);
    }
}
