/*
 * Reads device, screen, network, telephony, location and app-package facts from Android system
 * services, secure settings and /proc, with one static method per fact. Many readers catch
 * Throwable and fall back to "", 0, -1 or a zeroed array, so a missing permission, service or API
 * level gives a default instead of an exception. The private telephony() lookup serves every
 * telephony reader. Some methods read other plug-in state: getAppKey reads SdkInitializer.state,
 * getUserId and the ad id checks read AppContext, and isWifi refreshes DeviceEnv before reading
 * it.
 */
package com.pelvavik.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Locale;

/**
 * 设备、屏幕、网络与位置工具 Device, screen, network and location helpers
 * (also named SystemInfo and SystemInfoUtils by their callers)
 */
public class DeviceUtils {

    /**
     * Maps both a null id and any thrown error to "", so getUniqueId only has to test for
     * emptiness.
     */
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Throwable th) {
            return "";
        }
    }

    /** 宿主初始化时给出的应用 id The app id the host gave to initSdk */
    public static String getAppKey(Context context) {
        // The context is unused; the result is whatever SdkInitializer.state holds at call time.
        return SdkInitializer.state.appId;
    }

    /** 电量百分比，无电池广播为 0 Battery percent; 0 without a battery broadcast */
    public static int getBatteryLevel(Context context) {
        // With a null receiver this only returns the current sticky battery intent and registers
        // nothing.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return 0;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division truncates: level 45 and scale 50 give 90, level 1 and scale 3 give 33;
        // a zero or negative scale returns the raw level to avoid dividing by zero.
        return scale > 0 ? level * 100 / scale : level;
    }

    /** SIM 运营商 MCC+MNC MCC+MNC of the SIM's operator; 0 when unknown */
    public static int getCarrierCode(Context context) {
        try {
            String operator = telephony(context).getSimOperator();
            // A code such as "46000" parses to 46000; non-digit text throws NumberFormatException
            // and a null manager throws NullPointerException, and both end in the catch that
            // returns 0.
            return TextUtils.isEmpty(operator) ? 0 : Integer.parseInt(operator);
        } catch (Throwable th) {
            return 0;
        }
    }

    /** 1 中国移动 China Mobile, 2 中国电信 China Telecom, 3 中国联通 China Unicom, 0 other */
    public static int getCarrierType(Context context) {
        // For example, a SIM operator of "46011" becomes 46011 and gives 2; an unknown carrier
        // reads as 0 and falls to the default.
        switch (getCarrierCode(context)) {
            case 46000:
            case 46002:
            case 46004:
            case 46007:
            case 46008:
                return 1;
            case 46003:
            case 46005:
            case 46011:
                return 2;
            case 46001:
            case 46006:
            case 46009:
                return 3;
            default:
                return 0;
        }
    }

    /** {纬度, 经度}，无权限或无位置为 0 {latitude, longitude}; 0 without permission or fix */
    public static double[] getLocation(Context context) {
        double[] location = new double[2];
        try {
            // Location is read if either coarse or fine permission is granted; only when both are
            // denied are the zeros returned.
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return location;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are listed, and the first one with a cached fix wins; no new
            // fix is requested, so a fix at exactly 0, 0 cannot be told apart from no fix.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    location[0] = last.getLatitude();
                    location[1] = last.getLongitude();
                    break;
                }
            }
        } catch (Throwable th) {
            // ignore
        }
        return location;
    }

    public static String getNetworkOperator(Context context) {
        try {
            String name = telephony(context).getNetworkOperatorName();
            return name != null ? name : "";
        } catch (Throwable th) {
            return "";
        }
    }

    /** 1 竖屏 portrait, 2 横屏 landscape */
    public static int getOrientation(Context context) {
        // The raw Configuration value is returned, so ORIENTATION_UNDEFINED (0) can also come
        // back.
        return context.getResources().getConfiguration().orientation;
    }

    /** 64 或 32 位进程 64- or 32-bit process */
    public static int getProcessMode(Context context) {
        try {
            // Process.is64Bit exists only from API 23; on older systems the NoSuchMethodError is
            // caught and 0 is returned.
            return Process.is64Bit() ? 64 : 32;
        } catch (Throwable th) {
            return 0;
        }
    }

    public static int getScreenHeight(Context context) {
        // Both sizes come from the current resources' DisplayMetrics in pixels, so width and
        // height swap when the orientation changes.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 信号等级 0..4 Signal level 0..4 */
    public static int getSignalStrength(Context context) {
        try {
            // getSignalStrength needs API 28; older systems throw and give 0, as does a null
            // result.
            SignalStrength strength = telephony(context).getSignalStrength();
            return strength != null ? strength.getLevel() : 0;
        } catch (Throwable th) {
            return 0;
        }
    }

    /** 内存总量 MB Total memory in MB, from /proc/meminfo */
    public static int getTotalMemory() {
        // Only the first line is read and every non-digit stripped, so "MemTotal: 3882412 kB"
        // gives 3882412 / 1024 = 3791 MB; an empty file makes readLine return null and the catch
        // returns 0.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            return (int) (Long.parseLong(line.replaceAll("\\D+", "")) / 1024);
        } catch (Throwable th) {
            return 0;
        }
    }

    /** Android id 与机型的哈希 Hash of the Android id and the model; "" without an Android id */
    public static String getUniqueId(Context context) {
        String androidId = getAndroidId(context);
        // The three strings are joined without a separator before hashing; an empty Android id
        // returns "" instead of hashing the manufacturer and model alone.
        return TextUtils.isEmpty(androidId) ? "" : StringValidator.hash(androidId + Build.MANUFACTURER + Build.MODEL);
    }

    public static String getUserId(Context context) {
        // A user id set in AppContext wins; otherwise the configured provider's id is used, and
        // any failure along that chain returns null rather than "".
        if (!TextUtils.isEmpty(AppContext.userId)) {
            return AppContext.userId;
        }
        try {
            return SdkManager.configProvider.get().config.getUserId();
        } catch (Throwable th) {
            return null;
        }
    }

    public static boolean isEmulator(Context context) {
        // String.valueOf turns a null field into "null", so the startsWith and contains checks
        // below never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        // Any single match is enough, whether in the fingerprint, the model or one of the two
        // hardware names.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    public static boolean isProxyEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the connectivity service exists and reports a default proxy.
        return manager != null && manager.getDefaultProxy() != null;
    }

    public static boolean isTablet(Context context) {
        // The mask keeps only the screen-size class, so both LARGE and XLARGE count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isWifi(Context context) {
        // DeviceEnv is refreshed on every call before its networkType field is read.
        DeviceEnv.refresh(context);
        return DeviceEnv.networkType == 100;
    }

    /* 以下为 SystemInfo / SystemInfoUtils 的成员 Members named through SystemInfo / SystemInfoUtils */

    /** wlan0 的硬件地址，读不到为 "" The hardware address of wlan0; "" when unreadable */
    public static String getMacAddress(Context context) {
        try {
            // A missing interface or a null hardware address both end as "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan != null ? wlan.getHardwareAddress() : null;
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Each byte is printed as two lowercase hex digits; %x treats a negative byte as
                // unsigned, so -1 prints "ff", giving for example "02:00:ff". Locale.US keeps the
                // digits ASCII.
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Throwable th) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        // A null context yields "" rather than throwing.
        return context != null ? context.getPackageName() : "";
    }

    /** 应用声明了广告标识权限 The app declares the ad id permission (needed from Android 13) */
    public static boolean isAdIdEnabled() {
        Context context = AppContext.context;
        // Below API 33 any non-null context passes; from 33 on the AD_ID permission must be
        // granted. A null AppContext.context gives false.
        return context != null && (Build.VERSION.SDK_INT < 33
                || context.checkCallingOrSelfPermission("com.google.android.gms.permission.AD_ID") == PackageManager.PERMISSION_GRANTED);
    }

    /** 用户限制了广告跟踪 The user limits ad tracking */
    public static boolean isAdIdRestricted() {
        Context context = AppContext.context;
        // A null context reports not restricted; otherwise the result is the inverse of
        // StringValidator.isAdTrackingEnabled.
        return context != null && !StringValidator.isAdTrackingEnabled(context, true);
    }

    /** 系统设置中的广告标识 The ad id the system keeps in its secure settings */
    public static String readAdId(Context context) {
        // Not guarded: Settings.Secure.getString returns null when the key is unset, and
        // exceptions reach the caller.
        return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
    }

    public static String getImei(Context context) {
        try {
            // getImei needs API 26 and the phone-state permission; a missing method, a
            // SecurityException or a null manager all end as "".
            String imei = telephony(context).getImei();
            return imei != null ? imei : "";
        } catch (Throwable th) {
            return "";
        }
    }

    /** 未安装为 -1 -1 when not installed */
    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            // An unknown package throws NameNotFoundException, which the catch turns into -1.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Throwable th) {
            return -1;
        }
    }

    /** 签名证书的 MD5，读不到为 "" MD5 of the signing certificate; "" when unreadable */
    public static String getSignature(Context context) {
        try {
            // Only the first signature is hashed; an empty or null array throws and the catch
            // returns "".
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return StringValidator.hash(signatures[0].toCharsString());
        } catch (Throwable th) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        // Can be null where there is no telephony service; each caller's catch absorbs the
        // resulting NullPointerException.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
