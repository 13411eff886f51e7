/*
 * Checks long-press timing on the remote while Home is in front. A 3 s F6 hold must start neither
 * SOS nor a call. A 5.6 s F2 hold must finish Home and reach System.exit. Two separate F2 taps
 * about 5 s apart must not add up to one hold. setUp clears static state, boots the host, gets
 * past BlebinActivity if it shows, and keeps the Home instance so tests can read isFinishing on
 * it. The exit is caught by a SecurityManager installed around that one press only.
 */
package com.galneren.xiaoitv.activity;

import com.galneren.xiaoitv.common.Sos;
import com.galneren.xiaoitv.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import io.rong.calllib.RongCallClient;
import io.rong.imkit.StandInRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The hold timing of the key layer: F6 held over 5 s raises SOS, F2 held over 5 s on Home exits. */
@RunWith(RobolectricTestRunner.class)
public class KeyLayerTest {

    /** Thrown in place of ending the JVM when the app calls System.exit. */
    static class Exited extends SecurityException {
    }

    /** Turns System.exit into Exited; allows everything else. */
    static class NoExit extends SecurityManager {
        /**
         * Left empty so every permission check other than exit passes.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing here unwinds out of System.exit before the JVM halts, so the exception
            // reaches the test through host.press.
            throw new Exited();
        }
    }

    private Host host;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a test in the same JVM, so they are reset first; otherwise an
        // earlier SOS or loaded family would carry over.
        StandInRun.reset();
        HomeActivity.homeFamilyBean = null;
        Sos.isSosing = false;
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        host.start(Host.launcherIntent());
        // If the launcher stops on BlebinActivity, center confirms it and the wait lets Home open.
        // Without this, the cast below throws ClassCastException.
        if (host.top() instanceof BlebinActivity) {
            host.press("DPAD_CENTER");
            host.waitFor(2500);
        }
        home = (HomeActivity) host.top();
    }

    /** Presses key with System.exit trapped (a SecurityManager slows everything, so only here). */
    @SuppressWarnings("removal")
    private void pressTrappingExit(String key) {
        // Always removed in finally, so later tests never run with it in place.
        System.setSecurityManager(new NoExit());
        try {
            host.press(key);
        } finally {
            System.setSecurityManager(null);
        }
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void f6HeldUnderFiveSecondsRaisesNoSos() {
        host.press("F6:3000");
        assertFalse(Sos.isSosing);
        assertNull(RongCallClient.getInstance().getCallSession());
    }

    @Test
    public void f2HeldOverFiveSecondsOnHomeExits() {
        try {
            // If no exit happens, fail throws AssertionError, which is not Exited, so the test
            // fails.
            pressTrappingExit("F2:5600");
            fail("the app did not exit");
        } catch (Exited e) {
            // Home is already finishing when exit is called.
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void anF2TapThenAPressFiveSecondsLaterStaysOnHome() throws Exception {
        host.press("F2");
        // A real sleep of 5100 ms separates two plain taps, so the hold time must be measured per
        // press, not from the first key down.
        Thread.sleep(5100);
        pressTrappingExit("F2");
        assertFalse(home.isFinishing());
        assertEquals(home, host.top());
    }
}
