/* Stand-in for the Rong call SDK's call listener (not available here): told, on the main looper,
 * when a call is answered (by either side) and when it ends (hung up by either side). */
package io.rong.calllib;

/**
 * Has only two of the real listener's callbacks.
 */
public interface IRongCallListener {
    void onCallConnected(RongCallSession callSession);

    void onCallDisconnected(RongCallSession callSession);
}
