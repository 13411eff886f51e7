/*
 * Holds one static method whose body is empty, so calling it does nothing.
 */
package io.rong.calllib;

public final class RongCallManagerProxy {
    public static void VIDEO_PROFILE_240P() {
    }
}
