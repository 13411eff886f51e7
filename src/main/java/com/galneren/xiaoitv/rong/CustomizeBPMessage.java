/*
 * Carries one blood-pressure reading as a RongIM custom message tagged XY:BpMsg and counted as
 * unread, with every value held as a string. Two pairs of paths must agree: the byte[] constructor
 * decodes the JSON that encode writes, and the Parcel constructor reads fields in the order
 * writeToParcel writes them. CREATOR lets Android rebuild a parcelled message through the Parcel
 * constructor. The eight-argument constructor builds a message to send, while user and mention
 * info live in the MessageContent base and travel with both encodings.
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
 * 血压测量结果消息：测量人、头像、日期、高压、低压、心率及两项状态（含“正常”即为正常）。
 */
@MessageTag(value = "XY:BpMsg", flag = MessageTag.ISCOUNTED)
public class CustomizeBPMessage extends MessageContent {
    /**
     * These "" defaults stay in place for any key that is missing from the received JSON.
     */
    private String name = "";
    private String ravatar = "";
    private String date = "";
    private String highPressure = "";
    private String lowPressure = "";
    private String heartRhythm = "";
    private String pressureStatus = "";
    private String heartRhythmStatus = "";

    /**
     * 消息的序列化，反序列化，必须要有的
     * @param in
     */
    public CustomizeBPMessage(Parcel in) {
        // The read order must match writeToParcel exactly: name, ravatar, date, highPressure, lowPressure, heartRhythm, pressureStatus, heartRhythmStatus, user info, mentioned info.
        setName(ParcelUtils.readFromParcel(in));
        setRavatar(ParcelUtils.readFromParcel(in));
        setDate(ParcelUtils.readFromParcel(in));
        setHighPressure(ParcelUtils.readFromParcel(in));
        setLowPressure(ParcelUtils.readFromParcel(in));
        setHeartRhythm(ParcelUtils.readFromParcel(in));
        setPressureStatus(ParcelUtils.readFromParcel(in));
        setHeartRhythmStatus(ParcelUtils.readFromParcel(in));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /*
     * 消息内容的属性
     * */
    public CustomizeBPMessage(String name, String ravatar, String date, String highPressure, String lowPressure, String heartRhythm, String pressureStatus, String heartRhythmStatus) {
        // Values are stored as given, so a null argument replaces the "" default with null; encode
        // then leaves that key out.
        super();
        this.name = name;
        this.ravatar = ravatar;
        this.date = date;
        this.highPressure = highPressure;
        this.lowPressure = lowPressure;
        this.heartRhythm = heartRhythm;
        this.pressureStatus = pressureStatus;
        this.heartRhythmStatus = heartRhythmStatus;
    }

    /**
     * 初始化消息内容
     * 从JSON数据中解析消息属性及身份信息
     * @param data
     */
    public CustomizeBPMessage(byte[] data) {
        String jsonStr = null;

        try {
            // Must use the same charset as encode.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // Malformed JSON throws here, and the whole message keeps its "" defaults. A later
            // JSONException, for example when "user" is not an object, stops parsing at that
            // point, so the eight fields set before it are kept.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() guards each key so an absent key keeps the default. optString returns a
            // number's string form, so 120 in the JSON becomes "120".
            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
            if (jsonObj.has("ravatar"))
                setRavatar(jsonObj.optString("ravatar"));
            if (jsonObj.has("date"))
                setDate(jsonObj.optString("date"));
            if (jsonObj.has("highPressure"))
                setHighPressure(jsonObj.optString("highPressure"));
            if (jsonObj.has("lowPressure"))
                setLowPressure(jsonObj.optString("lowPressure"));
            if (jsonObj.has("heartRhythm"))
                setHeartRhythm(jsonObj.optString("heartRhythm"));
            if (jsonObj.has("pressureStatus"))
                setPressureStatus(jsonObj.optString("pressureStatus"));
            if (jsonObj.has("heartRhythmStatus"))
                setHeartRhythmStatus(jsonObj.optString("heartRhythmStatus"));

            // user and mentionedInfo go through the base class parsers; without the key they are
            // left unset.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            // The raw text is logged in front of the error, showing what failed to parse.
            RLog.e("CustomizeBPMessage", jsonStr + "JSONException " + e.getMessage());
        }

    }

    /**
     * 测量人姓名
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 测量人头像
     */
    public String getRavatar() {
        return ravatar;
    }

    public void setRavatar(String ravatar) {
        this.ravatar = ravatar;
    }

    /**
     * 测量日期
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 高压 (mmHG)
     */
    public String getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(String highPressure) {
        this.highPressure = highPressure;
    }

    /**
     * 低压 (mmHG)
     */
    public String getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(String lowPressure) {
        this.lowPressure = lowPressure;
    }

    /**
     * 心率 (BPM)
     */
    public String getHeartRhythm() {
        return heartRhythm;
    }

    public void setHeartRhythm(String heartRhythm) {
        this.heartRhythm = heartRhythm;
    }

    /**
     * 血压状态，如“正常”“偏高”
     */
    public String getPressureStatus() {
        return pressureStatus;
    }

    public void setPressureStatus(String pressureStatus) {
        this.pressureStatus = pressureStatus;
    }

    /**
     * 心率状态
     */
    public String getHeartRhythmStatus() {
        return heartRhythmStatus;
    }

    public void setHeartRhythmStatus(String heartRhythmStatus) {
        this.heartRhythmStatus = heartRhythmStatus;
    }

    /**
     * 写入到列
     *
     * @param dest
     * @param flags 序列化规则
     */
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads; keep the two lists in step.
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getRavatar());
        ParcelUtils.writeToParcel(dest, getDate());
        ParcelUtils.writeToParcel(dest, getHighPressure());
        ParcelUtils.writeToParcel(dest, getLowPressure());
        ParcelUtils.writeToParcel(dest, getHeartRhythm());
        ParcelUtils.writeToParcel(dest, getPressureStatus());
        ParcelUtils.writeToParcel(dest, getHeartRhythmStatus());
        // UserInfo and MentionedInfo go in as Parcelables, which is why the constructor reads them
        // back with their class.
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public int describeContents() {
        // The parcel holds no file descriptors, so 0.
        return 0;
    }

    /**
     * 读取实现此内容的Creator
     */
    public static final Parcelable.Creator<CustomizeBPMessage> CREATOR = new Parcelable.Creator<CustomizeBPMessage>() {

        public CustomizeBPMessage createFromParcel(Parcel source) {
            // Rebuilds through the Parcel constructor, the reverse of writeToParcel.
            return new CustomizeBPMessage(source);
        }

        public CustomizeBPMessage[] newArray(int size) {
            // Used when a Parcel holds an array of these messages; the slots start null.
            return new CustomizeBPMessage[size];
        }
    };


    // 设定要发送的信息
    public byte[] encode() {
        // The keys are the field names, the same ones the byte[] constructor reads.
        JSONObject jsonObj = new JSONObject();

        try {

            // Android's JSONObject.put drops the key when the value is null, so the receiver keeps
            // its "" default for that field.
            jsonObj.put("name", getName());
            jsonObj.put("ravatar", getRavatar());
            jsonObj.put("date", getDate());
            jsonObj.put("highPressure", getHighPressure());
            jsonObj.put("lowPressure", getLowPressure());
            jsonObj.put("heartRhythm", getHeartRhythm());
            jsonObj.put("pressureStatus", getPressureStatus());
            jsonObj.put("heartRhythmStatus", getHeartRhythmStatus());

            // Added only when set; the receiver reads each key only if it is there.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (JSONException e) {
            RLog.e("CustomizeBPMessage", "JSONException " + e.getMessage());
        }

        try {
            // Same charset the byte[] constructor decodes with. If a put above threw, the keys put
            // before it are still encoded here.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 conversion throws.
        return null;
    }
}
