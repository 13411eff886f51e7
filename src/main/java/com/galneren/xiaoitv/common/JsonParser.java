package com.galneren.xiaoitv.common;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of speech recognition results.
 */
public class JsonParser {

    /**
     * Joins the first candidate of every word: {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]}
     * gives "你好。". Text that is not such JSON gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    /**
     * Reads trans_result.{key} ("dst" translated text, "src" original). Gives "" when it is missing.
     */
    public static String parseTransResult(String json, String key) {
        try {
            JSONObject trans = new JSONObject(json).optJSONObject("trans_result");
            if (trans == null) {
                return "";
            }
            return trans.optString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
