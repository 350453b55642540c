/*
 * Detects which vendor ROM the device runs by reading ROM-specific system properties through
 * reflection, and caches the first answer for the process. Detection checks Huawei, then Vivo,
 * then Oppo; the first whose version property is non-empty wins. Otherwise the manufacturer name
 * and the build display id are used.
 */
package com.pelvavik.plugin;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * ROM 识别 ROM detection from the ro.* system properties
 */
public class RomUtils {
    /** {名称, 版本属性} {name, version property} */
    public static final String[] HUAWEI = {"HUAWEI", "ro.build.version.emui"};
    public static final String[] VIVO = {"VIVO", "ro.vivo.os.version"};
    public static final String[] OPPO = {"OPPO", "ro.build.version.opporom"};

    /**
     * Filled once by getRomInfo and never reset, so later property changes are not seen.
     */
    private static RomInfo romInfo;

    public static class RomInfo {
        public String name;
        public String version;
    }

    /**
     * Synchronized so two threads cannot both run detection; the one that arrives later receives
     * the cached result.
     */
    public static synchronized RomInfo getRomInfo() {
        if (romInfo == null) {
            RomInfo info = new RomInfo();
            for (String[] rom : new String[][]{HUAWEI, VIVO, OPPO}) {
                String version = getSystemProperty(rom[1]);
                if (!TextUtils.isEmpty(version)) {
                    info.name = rom[0];
                    info.version = version;
                    break;
                }
            }
            if (info.name == null) {
                // String.valueOf turns a null manufacturer into "null", and Locale.US keeps
                // upper-casing from depending on the device language.
                info.name = String.valueOf(Build.MANUFACTURER).toUpperCase(Locale.US);
                info.version = getSystemProperty("ro.build.display.id");
            }
            romInfo = info;
        }
        return romInfo;
    }

    /**
     * 隐藏 API，经反射读取；读不到为 "" Hidden API, read through reflection; "" when unreadable
     */
    public static String getSystemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value != null ? (String) value : "";
        } catch (Throwable th) {
            return "";
        }
    }

    public static boolean isHarmonyOs() {
        // Reports HarmonyOS only when this property reads as non-empty; a failed read counts as
        // not HarmonyOS.
        return !TextUtils.isEmpty(getSystemProperty("hw_sc.build.platform.version"));
    }
}
