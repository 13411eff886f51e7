/* Stand-in for the Rong push SDK's PushNotificationMessage (not available here): the content of a
 * push notification. Not final: the app tests it with instanceof against an interface. */
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/**
 * Holds only a target id, title and content; the Rong push SDK's PushNotificationMessage also
 * carries fields such as the conversation type, sender id and name, object name and push data.
 */
public class PushNotificationMessage implements Parcelable {
    private String targetId;
    private String pushTitle;
    private String pushContent;

    public PushNotificationMessage(String targetId, String pushTitle, String pushContent) {
        this.targetId = targetId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, pushTitle);
        ParcelUtils.writeToParcel(dest, pushContent);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            return new PushNotificationMessage(ParcelUtils.readFromParcel(in), ParcelUtils.readFromParcel(in),
                    ParcelUtils.readFromParcel(in));
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
