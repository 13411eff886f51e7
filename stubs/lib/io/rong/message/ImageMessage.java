/* Stand-in for the Rong IM SDK's ImageMessage (not available here): a picture given by its
 * file/URL uri, encoded as {"imageUri"}. */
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

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Uri imageUri;

    /**
     * Takes a single uri in this stub; the Rong SDK's ImageMessage.obtain takes two, a thumbnail
     * uri and a local image uri.
     */
    public static ImageMessage obtain(Uri imageUri) {
        ImageMessage message = new ImageMessage();
        message.imageUri = imageUri;
        return message;
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        String json = new String(data, UTF8);
        try {
            JSONObject obj = new JSONObject(json);
            String u = obj.optString("imageUri", null);
            imageUri = u == null ? null : Uri.parse(u);
            if (obj.has("user")) setUserInfo(parseJsonToUserInfo(obj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e("ImageMessage", json + " JSONException " + e.getMessage());
        }
    }

    public ImageMessage(Parcel in) {
        String u = ParcelUtils.readFromParcel(in);
        imageUri = u == null ? null : Uri.parse(u);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * Sends just the one uri as "imageUri"; the Rong SDK's ImageMessage also encodes the thumbnail
     * as Base64 under "content".
     */
    @Override
    public byte[] encode() {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("imageUri", imageUri == null ? null : imageUri.toString());
            obj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e("ImageMessage", "JSONException " + e.getMessage());
        }
        return obj.toString().getBytes(UTF8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, imageUri == null ? null : imageUri.toString());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
