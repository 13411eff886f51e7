/*
 * Defines a chat message type holding a name, avatar URL, date, a glucose reading and a glucose
 * status text. The Parcel constructor and writeToParcel move it between Android components and
 * must agree on field order. Encode and the byte[] constructor move it over the wire as a UTF-8
 * JSON object with keys rname, ravatar, date, glucose and glucoseStatus, plus optional user and
 * mentionedInfo objects. All five fields are kept as strings, so the reading is never parsed or
 * checked here.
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
 * The tag value names this type for the messaging library's decoder; ISCOUNTED is the storage and
 * count flag passed with it.
 */
@MessageTag(value = "XY:BgMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeBSMessage extends MessageContent {
    /**
     * Empty-string defaults mean any key absent from incoming JSON yields "" rather than null.
     */
    private String ravatar = "";
    private String rname = "";
    private String date = "";
    private String glucose = "";
    private String glucoseStatus = "";

    /**
     * 消息的序列化，反序列化，必须要有的
     * @param in
     */
    public CustomizeBSMessage(Parcel in) {
        // Reads must follow writeToParcel's order: rname, ravatar, date, glucose, glucoseStatus,
        // then user and mention info. One misplaced read shifts every later field.
        setRname(ParcelUtils.readFromParcel(in));
        setRavatar(ParcelUtils.readFromParcel(in));
        setDate(ParcelUtils.readFromParcel(in));
        setglucose(ParcelUtils.readFromParcel(in));
        setglucoseStatus(ParcelUtils.readFromParcel(in));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /*
     * 消息内容的属性
     * */
    public CustomizeBSMessage(String url, String name, String date, String glucose,String glucoseStatus) {
        super();
        // Argument order is url, name, date, glucose, status, while storage order puts the name
        // first; callers must not swap url and name.
        setRavatar(url);
        setRname(name);
        setDate(date);
        setglucose(glucose);
        setglucoseStatus(glucoseStatus);
    }

    /**
     * 初始化消息内容
     * 从JSON数据中解析消息属性及身份信息
     * @param data
     */
    public CustomizeBSMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Any JSONException stops parsing at the failing key: earlier fields keep parsed values,
        // later ones keep their defaults, and the object is still constructed.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() guards keep the defaults for missing keys, e.g. a payload with only rname and
            // glucose leaves date, ravatar and glucoseStatus as "".
            if (jsonObj.has("rname"))
                setRname(jsonObj.optString("rname"));
            if (jsonObj.has("ravatar"))
                setRavatar(jsonObj.optString("ravatar"));
            if (jsonObj.has("date"))
                setDate(jsonObj.optString("date"));
            if (jsonObj.has("glucose"))
                setglucose(jsonObj.optString("glucose"));
            if (jsonObj.has("glucoseStatus"))
                setglucoseStatus(jsonObj.optString("glucoseStatus"));

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            // The payload text is logged ahead of the message to show what failed to parse.
            RLog.e("CustomizeBSMessage", jsonStr + "JSONException " + e.getMessage());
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
     * Accessors use a lowercase "glucose" after get/set; the JSON keys are glucose and
     * glucoseStatus.
     */
    public String getglucose() {
        return glucose;
    }

    public void setglucose(String glucose) {
        this.glucose = glucose;
    }

    public String getglucoseStatus() {
        return glucoseStatus;
    }

    public void setglucoseStatus(String glucoseStatus) {
        this.glucoseStatus = glucoseStatus;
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
        // Must stay in the Parcel constructor's read order; adding a field means inserting it at
        // the same spot in both methods.
        ParcelUtils.writeToParcel(dest, getRname());
        ParcelUtils.writeToParcel(dest, getRavatar());
        ParcelUtils.writeToParcel(dest, getDate());
        ParcelUtils.writeToParcel(dest, getglucose());
        ParcelUtils.writeToParcel(dest, getglucoseStatus());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());

    }

    /**
     * Returns 0 because nothing written needs special Parcel handling.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 读取实现此内容的Creator
     */
    public static final Parcelable.Creator<CustomizeBSMessage> CREATOR = new Parcelable.Creator<CustomizeBSMessage>() {

        public CustomizeBSMessage createFromParcel(Parcel source) {
            return new CustomizeBSMessage(source);
        }

        public CustomizeBSMessage[] newArray(int size) {
            return new CustomizeBSMessage[size];
        }
    };


    // 设定要发送的信息
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // Android's org.json drops a key when put is given null, so a field set to null is not
            // sent and decodes as "" on the other side.
            jsonObj.put("rname", getRname());
            jsonObj.put("ravatar", getRavatar());
            jsonObj.put("date", getDate());
            jsonObj.put("glucose", getglucose());
            jsonObj.put("glucoseStatus", getglucoseStatus());

            // User and mention info are optional on both sides: written only when present, read
            // only when has() finds them.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (JSONException e) {
            RLog.e("CustomizeBSMessage", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 here pairs with the byte[] constructor's decoding; the method returns null
            // only if encoding throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
