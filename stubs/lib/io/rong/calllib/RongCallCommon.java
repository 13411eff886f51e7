/* Stand-in for the Rong call SDK's RongCallCommon (not available here): call media types. */
package io.rong.calllib;

/**
 * Keeps only CallMediaType of the real class's enums.
 */
public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }
}
