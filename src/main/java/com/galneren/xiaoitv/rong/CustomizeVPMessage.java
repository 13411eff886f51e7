/*
 * Carries a voice message, a voice address and a picture address plus optional sender and mention
 * info, through the RongCloud IM SDK. encode turns it into UTF-8 JSON for sending, and the byte[]
 * constructor parses that JSON on receipt. writeToParcel and the Parcel constructor, reached
 * through CREATOR, move it between Android components in one fixed field order. Both pairs must
 * change together whenever a field is added.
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
 * 小语音消息：voiUrl 是语音地址，picPath 是播放时显示的图片地址。
 */
@MessageTag(value = "XY:VpMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeVPMessage extends MessageContent {
    /**
     * These "" defaults stay in place for any key that is missing from the received JSON.
     */
    public String voiUrl = "";
    public String picPath = "";

    /**
     * 消息的序列化，反序列化，必须要有的
     * @param in
     */
    public CustomizeVPMessage(Parcel in) {
        // The read order must match writeToParcel exactly: voiUrl, picPath, user info, mentioned info.
        voiUrl = ParcelUtils.readFromParcel(in);
        picPath = ParcelUtils.readFromParcel(in);

        // Sender and mention info come from MessageContent; reading them here keeps the sender
        // after the message crosses a Parcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /*
     * 消息内容的属性
     * */
    public CustomizeVPMessage(String voiUrl, String picPath) {
        super();
        // Arguments are kept even when null. encode then omits that key, since JSONObject.put
        // removes a null-valued name, and the receiver keeps "".
        this.voiUrl = voiUrl;
        this.picPath = picPath;
    }

    /**
     * 初始化消息内容
     * 从JSON数据中解析消息属性及身份信息
     * @param data
     */
    public CustomizeVPMessage(byte[] data) {
        String jsonStr = null;

        try {
            // Must use the same charset as encode.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // The catch is only needed for the declared checked exception; UTF-8 is a charset
            // every Java platform supports.
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // A missing key keeps its "" default, so a payload without "picPath" still decodes
            // with picPath "".
            if (jsonObj.has("voiUrl"))
                voiUrl = jsonObj.optString("voiUrl");
            if (jsonObj.has("picPath"))
                picPath = jsonObj.optString("picPath");

            // If "user" is not a JSON object, getJSONObject throws and the remaining keys are
            // skipped, while voiUrl and picPath keep what was read.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            // The exception is logged with the input text rather than thrown, leaving a message
            // with partly default fields.
            RLog.e("CustomizeVPMessage", jsonStr + "JSONException " + e.getMessage());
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
        ParcelUtils.writeToParcel(dest, voiUrl);
        ParcelUtils.writeToParcel(dest, picPath);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    /**
     * Returns 0: nothing in the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 读取实现此内容的Creator
     */
    public static final Parcelable.Creator<CustomizeVPMessage> CREATOR = new Parcelable.Creator<CustomizeVPMessage>() {

        public CustomizeVPMessage createFromParcel(Parcel source) {
            return new CustomizeVPMessage(source);
        }

        public CustomizeVPMessage[] newArray(int size) {
            return new CustomizeVPMessage[size];
        }
    };


    // 设定要发送的信息
    public byte[] encode() {
        // The keys are the field names, the same ones the byte[] constructor reads.
        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("voiUrl", voiUrl);
            jsonObj.put("picPath", picPath);

            // Optional parts are added only when present, so a bare message encodes to just voiUrl
            // and picPath.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (JSONException e) {
            RLog.e("CustomizeVPMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
