/* Stand-in for the Rong IM SDK's VoiceMessage (not available here): a recorded voice clip given
 * by its file/URL uri and its length in seconds, encoded as {"uri","duration"}. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Uri uri;
    private int duration;

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    private VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        String json = new String(data, UTF8);
        try {
            JSONObject obj = new JSONObject(json);
            String u = obj.optString("uri", null);
            uri = u == null ? null : Uri.parse(u);
            duration = obj.optInt("duration");
            if (obj.has("user")) setUserInfo(parseJsonToUserInfo(obj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e("VoiceMessage", json + " JSONException " + e.getMessage());
        }
    }

    public VoiceMessage(Parcel in) {
        String u = ParcelUtils.readFromParcel(in);
        uri = u == null ? null : Uri.parse(u);
        duration = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Sends the file uri itself as "uri"; the Rong SDK's VoiceMessage instead puts the Base64 of
     * the audio data under "content", next to "duration".
     */
    @Override
    public byte[] encode() {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("uri", uri == null ? null : uri.toString());
            obj.put("duration", duration);
            obj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e("VoiceMessage", "JSONException " + e.getMessage());
        }
        return obj.toString().getBytes(UTF8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uri == null ? null : uri.toString());
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) {
            return new VoiceMessage(source);
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
