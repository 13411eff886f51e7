/*
 * Carries a reminder message, a type string and its text plus optional sender and mention info,
 * through the RongCloud IM SDK. Over the wire it is the UTF-8 JSON object made by encode and read
 * back by the byte[] constructor. Inside the app it travels as a Parcel, written by writeToParcel
 * and rebuilt by CREATOR through the Parcel constructor. type is kept exactly as received and is
 * never checked against a set of values.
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
 * 提醒消息：type 为 health（检测）、drink（饮水）、sport（运动）或 drug（用药，收到后重新加载用药提醒），
 * tipContent 是提醒内容。
 */
@MessageTag(value = "XY:TipMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeTipMessage extends MessageContent {
    /**
     * These "" defaults stay in place for any key that is missing from the received JSON.
     */
    public String type = "";
    public String tipContent = "";

    /**
     * 消息的序列化，反序列化，必须要有的
     * @param in
     */
    public CustomizeTipMessage(Parcel in) {
        // The read order must match writeToParcel exactly: type, tipContent, user info, mentioned info.
        type = ParcelUtils.readFromParcel(in);
        tipContent = ParcelUtils.readFromParcel(in);

        // Sender and mention info belong to MessageContent and must be parcelled here too, or they
        // are lost whenever the message crosses a Parcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /*
     * 消息内容的属性
     * */
    public CustomizeTipMessage(String type, String tipContent) {
        super();
        // A null argument is stored as is. JSONObject.put removes a name mapped to null, so encode
        // leaves that key out and the receiver keeps "".
        this.type = type;
        this.tipContent = tipContent;
    }

    /**
     * 初始化消息内容
     * 从JSON数据中解析消息属性及身份信息
     * @param data
     */
    public CustomizeTipMessage(byte[] data) {
        String jsonStr = null;

        try {
            // Must use the same charset as encode.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // UTF-8 support is required of every Java platform; this catch exists only because the
            // constructor declares the checked exception.
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Absent keys leave the defaults in place: a payload with only "type" gives tipContent
            // "".
            if (jsonObj.has("type"))
                type = jsonObj.optString("type");
            if (jsonObj.has("tipContent"))
                tipContent = jsonObj.optString("tipContent");

            // A "user" value that is not a JSON object throws here. Parsing stops at the catch,
            // but type and tipContent have already been set.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            // The error is logged together with the raw JSON and swallowed, so construction does
            // not fail on malformed input.
            RLog.e("CustomizeTipMessage", jsonStr + "JSONException " + e.getMessage());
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
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, tipContent);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * 读取实现此内容的Creator
     */
    public static final Parcelable.Creator<CustomizeTipMessage> CREATOR = new Parcelable.Creator<CustomizeTipMessage>() {

        // Android finds this public static final field named CREATOR when it unparcels; it
        // delegates to the Parcel constructor, which reads in writeToParcel's order.
        public CustomizeTipMessage createFromParcel(Parcel source) {
            return new CustomizeTipMessage(source);
        }

        public CustomizeTipMessage[] newArray(int size) {
            return new CustomizeTipMessage[size];
        }
    };


    // 设定要发送的信息
    public byte[] encode() {
        // The keys are the field names, the same ones the byte[] constructor reads.
        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("type", type);
            jsonObj.put("tipContent", tipContent);

            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            // When mention info is absent the key is omitted, matching the decoder's has() test.
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (JSONException e) {
            // After this error the object built so far is still turned into bytes and returned.
            RLog.e("CustomizeTipMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
