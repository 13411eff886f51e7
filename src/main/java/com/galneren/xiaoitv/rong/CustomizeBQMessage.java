/*
 * Defines a chat message type holding a name, avatar URL, date and a q2value text, serialized two
 * ways. The Parcel constructor and writeToParcel form one pair and must handle fields in the same
 * order. Encode and the byte[] constructor form the other pair, using a UTF-8 JSON object keyed
 * rname, ravatar, date and q2value, plus optional user and mentionedInfo objects. CREATOR hands
 * the Parcel constructor to Android's Parcelable machinery.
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
 * 会话内容，指定MessageTag，在会话界面收到消息时，判断是否显示消息。
 * CustomizeMessage 将右边类型转成object 类型 ： byte[]
 */
@MessageTag(value = "XY:BqMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeBQMessage extends MessageContent {
    /**
     * Fields start as empty strings, so a payload missing a key leaves that field "" rather than
     * null.
     */
    private String ravatar = "";
    private String rname = "";
    private String date = "";
    private String q2value = "";

    /**
     * 消息的序列化，反序列化，必须要有的
     * @param in
     */
    public CustomizeBQMessage(Parcel in) {
        // Read order must mirror writeToParcel exactly; swapping two reads would silently put the
        // name into the avatar field and vice versa.
        setRname(ParcelUtils.readFromParcel(in));
        setRavatar(ParcelUtils.readFromParcel(in));
        setDate(ParcelUtils.readFromParcel(in));
        setQ2Vaule(ParcelUtils.readFromParcel(in));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /*
     * 消息内容的属性
     * */
    public CustomizeBQMessage(String url, String name, String date, String q2) {
        super();
        // Callers pass the avatar URL first and the name second, the reverse of the Parcel and
        // JSON field order.
        setRavatar(url);
        setRname(name);
        setDate(date);
        setQ2Vaule(q2);

    }

    /**
     * 初始化消息内容
     * 从JSON数据中解析消息属性及身份信息
     * @param data
     */
    public CustomizeBQMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // A malformed payload, or a user or mentionedInfo value that is not an object, throws
        // JSONException. Fields parsed before the failing key keep their new values and the rest
        // keep their defaults.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is applied only when present, so a partial payload keeps "" for the missing
            // fields.
            if (jsonObj.has("rname"))
                setRname(jsonObj.optString("rname"));
            if (jsonObj.has("ravatar"))
                setRavatar(jsonObj.optString("ravatar"));
            if (jsonObj.has("date"))
                setDate(jsonObj.optString("date"));
            if (jsonObj.has("q2value"))
                setQ2Vaule(jsonObj.optString("q2value"));

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            // The raw JSON text is put into the log line so the failing payload can be inspected.
            RLog.e("CustomizeBQMessage", jsonStr + "JSONException " + e.getMessage());
        }

    }

    public String getRavatar() {
        return ravatar;
    }

    public void setRavatar(String ravatar) {
        this.ravatar = ravatar;
    }

    /**
     * 获取姓名
     *
     * @return name
     */
    public String getRname() {
        return rname;
    }

    /**
     * 设置姓名
     *
     * @param rname
     */
    public void setRname(String rname) {
        this.rname = rname;
    }

    /**
     * Accessors for the q2value field, spelled Q2Vaule; the JSON key stays "q2value".
     */
    public String getQ2Vaule() {
        return q2value;
    }

    public void setQ2Vaule(String q2value) {
        this.q2value = q2value;
    }

    /**
     * 获取日期
     *
     * @return
     */
    public String getDate() {
        return date;
    }

    /**
     * 设置日期
     *
     * @param date
     */
    public void setDate(String date) {
        this.date = date;

    }

    /**
     * 写入到列
     *
     * @param dest
     * @param flags 序列化规则
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; a new field must be inserted at the same
        // position in both methods.
        ParcelUtils.writeToParcel(dest, getRname());
        ParcelUtils.writeToParcel(dest, getRavatar());
        ParcelUtils.writeToParcel(dest, getDate());
        ParcelUtils.writeToParcel(dest, getQ2Vaule());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());

    }

    /**
     * Nothing written needs special Parcel handling, so 0 is returned.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 读取实现此内容的Creator
     */
    public static final Parcelable.Creator<CustomizeBQMessage> CREATOR = new Parcelable.Creator<CustomizeBQMessage>() {

        public CustomizeBQMessage createFromParcel(Parcel source) {
            return new CustomizeBQMessage(source);
        }

        public CustomizeBQMessage[] newArray(int size) {
            return new CustomizeBQMessage[size];
        }
    };


    // 设定要发送的信息
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // With Android's org.json, put with a null value removes the key, so a field set to
            // null is left out and decodes back to "".
            jsonObj.put("rname", getRname());
            jsonObj.put("ravatar", getRavatar());
            jsonObj.put("date", getDate());
            jsonObj.put("q2value", getQ2Vaule());

            // User and mention info are written only when the base class has them, matching the
            // has() checks in the byte[] constructor.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (JSONException e) {
            RLog.e("CustomizeBQMessage", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 matches the decoding in the byte[] constructor; null is returned only if that
            // charset is rejected.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
