/*
 * Each call looks up the preferences afresh, so counts start working as soon as AppContext.context
 * is set and read as zero until then.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/** 计数存储 Per-key counts kept in SharedPreferences, opened on AppContext.context when first used */
public class PrefStore {
    public final String name;
    public final int id;
    public String errorCode;

    public PrefStore(String name, int id) {
        this.name = name;
        this.id = id;
    }

    private SharedPreferences prefs() {
        Context context = AppContext.context;
        return context == null ? null : context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    public int getCount(String key, int max) {
        SharedPreferences prefs = prefs();
        // The result is capped at max: a stored 7 with max 5 gives 5, and an unknown key gives 0.
        return prefs == null ? 0 : Math.min(prefs.getInt(key, 0), max);
    }

    public void addCount(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply updates the in-memory value at once and writes it to disk asynchronously.
            prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
        }
    }
}
