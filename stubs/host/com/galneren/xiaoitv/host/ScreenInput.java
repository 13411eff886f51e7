/*
 * Run input "screen:<activity>;key=value;...": a caller outside the app's own code starts that
 * screen by its intent, with those string extras, on top of what the run has opened so far
 * (e.g. "screen:activity.VideoActivity" after logging in through the launcher, or
 * "screen:.VideoPlayerActivity;_apid=701"). The activity is named as in run.activity.
 */
package com.galneren.xiaoitv.host;

import android.content.ComponentName;
import android.content.Intent;

public class ScreenInput implements Host.Input {
    @Override
    public void apply(Host host, String args) {
        String[] parts = args.split(";");
        String pkg = Host.app().getPackageName();
        String name = parts[0].trim();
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
