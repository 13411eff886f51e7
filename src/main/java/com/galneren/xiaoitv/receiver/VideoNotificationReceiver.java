/*
 * Push message receiver that only logs. On arrival it logs the content when the message is also a
 * VideoColumns instance, and on click it logs a fixed marker; both callbacks return false.
 */
package com.galneren.xiaoitv.receiver;

import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class VideoNotificationReceiver extends PushMessageReceiver {

	@Override
	public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
		if (message instanceof MediaStore.Video.VideoColumns) {
			Log.i("PushNotificationMessage", "" + message.getPushContent());
		}
		return false;
	}

	@Override
	public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
		Log.i("PushNotificationMessage1", "66");
		return false;
	}

}
