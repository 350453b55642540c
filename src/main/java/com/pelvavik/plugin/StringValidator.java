/*
 * Gathers small stand-alone helpers used across the plug-in: density conversion, MD5 hashing,
 * device and network checks, JSON config checks, ad-id normalising, safe JSON puts, and mapping
 * codes to union types. Each method works on its arguments alone, apart from isDebuggable, which
 * reads AppContext.context.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 通用校验与转换工具 Validation, hashing, id and JSON helpers
 */
public class StringValidator {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12 dp at density 2.625 gives
        // 31.5 + 0.5 = 32.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Object getBiddingInfo() {
        return CommonUtils.defaultBidInfo();
    }

    /**
     * MD5 十六进制 MD5 in hex; "" for an empty value
     */
    public static String hash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, with negative bytes printed as
            // their unsigned value, so the result is always 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) {
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAdTrackingEnabled(Context context, boolean enabled) {
        // True only when the caller allows tracking and the device setting reads 0; a missing
        // setting counts as 0.
        return enabled && Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 0;
    }

    public static boolean isDebuggable() {
        Context context = AppContext.context;
        // With no stored context this reports false rather than failing.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isProxy() {
        // Looks only at the JVM's http.proxyHost property; a proxy set elsewhere is not seen.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    /**
     * 保存的配置须为 JSON 对象 A stored config must be a JSON object
     */
    public static boolean isValid(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // The parse only checks the text; a JSON array or other non-object text throws and
            // gives false.
            new JSONObject(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 全零的广告标识视为无 An all-zero ad id means none
     */
    public static String normalizeId(String id) {
        if (id == null) {
            return null;
        }
        // Example: " AB-10 " becomes "ab-10"; taking away zeros and dashes leaves "ab1", which is
        // not empty, so "ab-10" is returned.
        String trimmed = id.trim().toLowerCase(Locale.US);
        return trimmed.replace("0", "").replace("-", "").isEmpty() ? null : trimmed;
    }

    public static void putValue(JSONObject json, String key, Object value) {
        // A null json, key or value skips the put, and any put failure is ignored, so callers
        // never see an exception.
        if (json == null || key == null || value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (Exception e) {
            // ignore
        }
    }

    public static NativeAd.UnionType toUnionType(int code) {
        NativeAd.UnionType[] types = NativeAd.UnionType.values();
        // Only codes 1 through values().length - 1 map to a constant; 0, negative and too-large
        // codes all give UNKNOWN.
        return code > 0 && code < types.length ? types[code] : NativeAd.UnionType.UNKNOWN;
    }

    public static void validate(Object value, String name, Object owner) {
        if (value == null) {
            // The message names the field and the owner's simple class name; owner must not be
            // null, or building the message fails.
            throw new NullPointerException(name + " is null in " + owner.getClass().getSimpleName());
        }
    }
}
