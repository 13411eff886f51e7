/*
 * The device's BACK for the app's screens: Activity.onBackPressed ends in the screen's own
 * finish(), so a screen that overrides finish() (e.g. to go on to another screen) is honoured.
 * Robolectric's own shadow finishes the activity without calling the override.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package com.galneren.xiaoitv.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowBackActivity extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        // This always finishes; Android's onBackPressed first pops a fragment back stack entry, if
        // there is one, and returns.
        activity.finish();
    }
}
