package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigLoader {

    public static final ConfigHolder config = new ConfigHolder();

    public ConfigLoader() {
    }

    public static void loadConfig(Context context) {
        ConfigHolder holder = config;
        if (holder == null || context == null || holder.initialized) {
            return;
        }
        Context ctx = AppContext.context;
        if (ctx == null) {
            return;
        }
        try {
            String cached = CommonUtils.getPref(ctx, "kbu");
            if (!TextUtils.isEmpty(cached)) {
                // An invalid stored value is removed
                if (!StringValidator.isValid(cached)) {
                    CommonUtils.removePref(ctx, "kbu");
                    cached = null;
                }
            } else {
                cached = null;
            }
            if (!TextUtils.isEmpty(cached) && StringValidator.isValid(cached)) {
                holder.storedValue = cached;
                ConfigListener.applySlots(new JSONObject(cached));
            }
        } catch (Throwable th) {
        }
        CommonUtils.execute(new ConfigListener(holder), new ConfigRequest(ctx));
        holder.initialized = true;
    }
}
