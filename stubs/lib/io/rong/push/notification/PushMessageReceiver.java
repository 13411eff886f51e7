/* Stand-in for the Rong push SDK's PushMessageReceiver (not available here): a broadcast receiver
 * that hands the app a push notification when it arrives (ACTION_ARRIVED) and when the user opens
 * it (ACTION_CLICKED). The PushNotificationMessage rides in the extra EXTRA_MESSAGE. The app's
 * subclass is declared in the manifest with both actions; a run sends them as broadcasts. */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            // The boolean that either callback returns is dropped in this stub; in the Rong push
            // SDK, false from onNotificationMessageArrived lets the SDK post its own notification.
            onNotificationMessageArrived(context, message);
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        }
    }

    /** Return true when the app shows the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
