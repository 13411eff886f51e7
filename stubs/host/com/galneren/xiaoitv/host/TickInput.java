/*
 * Run input "tick[:<n>]": the system's minute tick (Intent.ACTION_TIME_TICK), as the device sends
 * it to running receivers at each new minute; n ticks in a row when given.
 */
package com.galneren.xiaoitv.host;

import android.content.Intent;

public class TickInput implements Host.Input {

    @Override
    public void apply(Host host, String args) {
        int n = args.isEmpty() ? 1 : Integer.parseInt(args.trim());
        for (int i = 0; i < n; i++) {
            // Unlike on the device, the clock does not move on a minute with each tick.
            Host.app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            host.settle();
        }
    }
}
