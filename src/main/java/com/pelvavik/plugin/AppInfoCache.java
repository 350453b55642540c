package com.pelvavik.plugin;

import android.content.Context;

/**
 * 应用信息缓存，字符串以 encode 存放 Cached app record; strings are kept encoded
 */
public class AppInfoCache {
    private static final char KEY = 0x5A;

    public static String appName;
    public static String versionName;
    public static int versionCode;
    public static String signature;
    public static int carrierType;

    /**
     * 异或变换，自身即逆变换 XOR of each char: applied twice gives the value back
     */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        char[] chars = value.toCharArray();
        // Each char is XORed with KEY on its own, so the length never changes.
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= KEY;
        }
        return new String(chars);
    }

    /**
     * 签名取自 DeviceInfoHolder 的基础信息 The signature comes from DeviceInfoHolder's basic info
     */
    public static void init(Context context) {
        // A non-null signature marks the work done. If DeviceInfoHolder.appSignature is null,
        // signature stays null and the next call runs again.
        if (context == null || signature != null) {
            return;
        }
        DeviceInfoHolder.initBasicInfo(context);
        carrierType = DeviceUtils.getCarrierType(context);
        signature = encode(DeviceInfoHolder.appSignature);
    }
}
