/*
 * Handles the config request's result. A JSON answer is stored in the holder and in the pref
 * "kbu", its slot limits go to CommonUtils.slotLimiter, and the holder is marked successful. Any
 * other result marks the holder as failed.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

/**
 * 配置应答处理 Keeps the config answer (holder, pref "kbu") and applies its slot limits
 */
public class ConfigListener {
    public final ConfigHolder state;

    public ConfigListener(ConfigHolder state) {
        this.state = state;
    }

    public void onSuccess(Object result) {
        JSONObject json;
        try {
            // A result that is not a String, or not valid JSON, is treated as a failure here, and
            // nothing is stored.
            json = new JSONObject((String) result);
        } catch (Exception e) {
            onFailure(new IOException("bad config answer"));
            return;
        }
        String value = (String) result;
        state.storedValue = value;
        // Before AppContext.init runs, the answer stays only in memory.
        if (AppContext.context != null) {
            CommonUtils.putPref(AppContext.context, "kbu", value);
        }
        applySlots(json);
        state.update(1, null);
    }

    /** 应用各广告位的限制 Applies the slot limits of a config answer */
    public static void applySlots(JSONObject json) {
        JSONObject slots = json.optJSONObject("slots");
        // An answer without "slots" changes no limits. Entries that are not objects are skipped.
        if (slots != null) {
            Iterator<String> keys = slots.keys();
            while (keys.hasNext()) {
                String slotId = keys.next();
                JSONObject slot = slots.optJSONObject(slotId);
                if (slot != null) {
                    CommonUtils.slotLimiter.updateSlotLimit(slotId, slot);
                }
            }
        }
    }

    public void onFailure(Exception e) {
        // A null exception message is stored as the text "null".
        state.update(-1, String.valueOf(e.getMessage()));
    }
}
