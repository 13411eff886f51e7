/*
 * Run input "open:<tile>[:<dongleSid>]": the box's system asks the app to open a tile (album|chat|
 * friend|doctor|health|mall|ent|story|weather|setting), as the vendor's key or launcher does: the
 * broadcast com.galneren.xiaoitv.action.OPEN with the extras XY_OPEN (and DONGLE_SID), which the
 * app's XnReceiver hands to its launcher activity.
 */
package com.galneren.xiaoitv.host;

import android.content.Intent;

public class OpenInput implements Host.Input {

    @Override
    public void apply(Host host, String args) {
        String[] f = args.split(":");
        Intent intent = new Intent("com.galneren.xiaoitv.action.OPEN").setPackage(Host.app().getPackageName());
        intent.putExtra("XY_OPEN", f[0]);
        if (f.length > 1) {
            intent.putExtra("DONGLE_SID", f[1]);
        }
        Host.app().sendBroadcast(intent);
    }
}
