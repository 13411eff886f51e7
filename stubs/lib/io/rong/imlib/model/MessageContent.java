/* Stand-in for the Rong IM SDK's MessageContent (not available here): the base of every message
 * body. A subclass is @MessageTag-annotated, encodes itself to JSON bytes, and has a byte[]
 * constructor (used to decode received bodies) and a Parcel constructor with a CREATOR. The
 * sender's UserInfo and a MentionedInfo can ride along as the JSON keys "user" and "mentionedInfo". */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.rong.common.RLog;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    public MessageContent() {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /** {"id","name","portrait"} of the attached user, or null when none is attached. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            RLog.e("MessageContent", "JSONException " + e.getMessage());
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id", null);
        if (id == null) {
            return null;
        }
        String portrait = json.optString("portrait", null);
        return new UserInfo(id, json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
    }

    /** {"type","userIdList","mentionedContent"} of the attached mention, or null when none. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            if (mentionedInfo.getType() != null) {
                json.put("type", mentionedInfo.getType().name());
            }
            JSONArray ids = new JSONArray();
            for (String id : mentionedInfo.getMentionedUserIdList()) {
                ids.put(id);
            }
            json.put("userIdList", ids);
            json.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            RLog.e("MessageContent", "JSONException " + e.getMessage());
        }
        return json;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        String type = json.optString("type", null);
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("userIdList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return new MentionedInfo(type == null ? null : MentionedInfo.MentionedType.valueOf(type), ids,
                json.optString("mentionedContent", null));
    }

    public abstract byte[] encode();
}
