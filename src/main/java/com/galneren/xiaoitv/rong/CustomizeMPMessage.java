/*
 * Carries a short-video message, two strings plus optional sender and mention info, through the
 * RongCloud IM SDK in two forms. The wire form is a UTF-8 JSON object built by encode and read
 * back by the byte[] constructor. Inside the app it travels as a Parcel: writeToParcel writes it,
 * and CREATOR rebuilds it through the Parcel constructor. Only the order of reads and writes ties
 * those two sides together.
 */
package com.galneren.xiaoitv.rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小视频消息：moviePath 是视频地址，movieOneFps 是封面（第一帧）图片地址。
 */
@MessageTag(value = "XY:MpMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeMPMessage extends MessageContent {
    /**
     * These "" defaults stay in place for any key that is missing from the received JSON.
     */
    public String moviePath = "";
    public String movieOneFps = "";

    /**
     * 消息的序列化，反序列化，必须要有的
     * @param in
     */
    public CustomizeMPMessage(Parcel in) {
        // The read order must match writeToParcel exactly: moviePath, movieOneFps, user info, mentioned info.
        moviePath = ParcelUtils.readFromParcel(in);
        movieOneFps = ParcelUtils.readFromParcel(in);

        // User and mention info live in MessageContent, so they are parcelled as well; without
        // them a message passed through a Parcel would arrive without its sender.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /*
     * 消息内容的属性
     * */
    public CustomizeMPMessage(String moviePath, String movieOneFps) {
        super();
        // Values are stored as given, and a null is kept. encode then drops that key, because
        // JSONObject.put removes a name whose value is null, so the receiving side keeps its ""
        // default.
        this.moviePath = moviePath;
        this.movieOneFps = movieOneFps;
    }

    /**
     * 初始化消息内容
     * 从JSON数据中解析消息属性及身份信息
     * @param data
     */
    public CustomizeMPMessage(byte[] data) {
        String jsonStr = null;

        try {
            // Must use the same charset as encode.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // Every Java platform must support UTF-8, so this branch exists only because the
            // String constructor declares the checked exception.
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // The has() checks keep the defaults for absent keys: a payload holding only
            // "moviePath" yields movieOneFps "".
            if (jsonObj.has("moviePath"))
                moviePath = jsonObj.optString("moviePath");
            if (jsonObj.has("movieOneFps"))
                movieOneFps = jsonObj.optString("movieOneFps");

            // getJSONObject throws when "user" is not a JSON object. The catch below then ends
            // parsing, and the two strings read before it keep their new values.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            // Parse errors are logged with the raw text and not rethrown, so the caller gets a
            // message holding whatever was read.
            RLog.e("CustomizeMPMessage", jsonStr + "JSONException " + e.getMessage());
        }

    }

    /**
     * 写入到列
     *
     * @param dest
     * @param flags 序列化规则
     */
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads; keep the two lists in step.
        ParcelUtils.writeToParcel(dest, moviePath);
        ParcelUtils.writeToParcel(dest, movieOneFps);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 读取实现此内容的Creator
     */
    public static final Parcelable.Creator<CustomizeMPMessage> CREATOR = new Parcelable.Creator<CustomizeMPMessage>() {

        public CustomizeMPMessage createFromParcel(Parcel source) {
            return new CustomizeMPMessage(source);
        }

        public CustomizeMPMessage[] newArray(int size) {
            return new CustomizeMPMessage[size];
        }
    };


    // 设定要发送的信息
    public byte[] encode() {
        // The keys are the field names, the same ones the byte[] constructor reads.
        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("moviePath", moviePath);
            jsonObj.put("movieOneFps", movieOneFps);

            // Sender and mention info are written only when set, which is why the decoder tests
            // has() for "user" and "mentionedInfo".
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (JSONException e) {
            RLog.e("CustomizeMPMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
