/* Stand-in for the Rong call SDK's received-call listener (not available here): told, on the main
 * looper, of each incoming call while it rings. */
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession callSession);
}
