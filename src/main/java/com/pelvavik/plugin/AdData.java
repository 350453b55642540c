/*
 * Holds one ad's creative as parsed from the ad server's JSON. parseList walks the answer's ads
 * array, and fromJson fills each field, with video details in a nested VideoInfo.
 */
package com.pelvavik.plugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告素材数据 Ad creative data, parsed from the ad server's answer
 */
public class AdData {
    /**
     * Interaction types compared by the click and button code; any other value from the server is
     * stored as read.
     */
    public static final int INTERACTION_BROWSER = 2;
    public static final int INTERACTION_DOWNLOAD = 4;

    public String adId;
    public String title;
    public String desc;
    public String imageUrl;
    public String iconUrl;
    public String html;
    public String landingUrl;
    public String appName;
    public int width;
    public int height;
    public VideoInfo videoInfo;
    public List<String> clickTrackers = new ArrayList<>();
    public int interactionType;
    public int ecpm;
    public boolean landscape;
    public int style;

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * 解析广告应答 Parses the ads of an answer: {"ads": [...]}
     */
    public static List<AdData> parseList(String answer) throws JSONException {
        List<AdData> list = new ArrayList<>();
        // A missing ads array gives an empty list; text that is not a JSON object, or an item that
        // is not an object, throws JSONException.
        JSONArray ads = new JSONObject(answer).optJSONArray("ads");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            list.add(fromJson(ads.getJSONObject(i)));
        }
        return list;
    }

    public static AdData fromJson(JSONObject json) {
        // Absent keys leave string fields empty and numeric fields 0.
        AdData ad = new AdData();
        ad.adId = json.optString("adId");
        ad.title = json.optString("title");
        ad.desc = json.optString("desc");
        ad.imageUrl = json.optString("imageUrl");
        ad.iconUrl = json.optString("iconUrl");
        ad.html = json.optString("html");
        ad.landingUrl = json.optString("landingUrl");
        ad.appName = json.optString("appName");
        ad.width = json.optInt("width");
        ad.height = json.optInt("height");
        ad.interactionType = json.optInt("interactionType");
        ad.ecpm = json.optInt("ecpm");
        // Orientation 2 means landscape; any other value, or a missing key, leaves landscape
        // false.
        ad.landscape = json.optInt("orientation") == 2;
        JSONArray trackers = json.optJSONArray("clickTrackers");
        for (int i = 0; trackers != null && i < trackers.length(); i++) {
            ad.clickTrackers.add(trackers.optString(i));
        }
        JSONObject video = json.optJSONObject("video");
        // Without a video object, videoInfo stays null, which the video getters check.
        if (video != null) {
            VideoInfo info = new VideoInfo();
            info.url = video.optString("url");
            info.coverUrl = video.optString("coverUrl");
            info.fileSize = video.optLong("size");
            info.width = video.optInt("width");
            info.height = video.optInt("height");
            ad.videoInfo = info;
        }
        return ad;
    }
}
