package com.pelvavik.plugin;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.system.Os;
import android.system.StructStat;
import android.system.StructTimespec;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 设备信息 Device information
 *
 */
public class DeviceInfoHolder {

    /*
     * 基础设备信息 Basic device information
     */
    public static boolean initialized = false;
    public static String appKey;
    public static String appName; // 程序名称
    public static String appSignature;
    public static int appVersionCode; // 版本号
    public static String appVersionName; // 程序版本名称
    public static String macAddress;
    public static String macAddressHash;
    public static String imei;
    public static String imeiHash;
    public static String oaid;
    public static String oaidHash;
    public static String advertisingId;
    public static String userId;
    public static String userIdHash;
    public static String channel;
    public static int isTablet;
    public static String osVersion;
    public static int sdkInt;
    public static String manufacturer;
    public static String brand;
    public static String model;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int densityDpi;
    public static String romVersion;
    public static String hwPlatformVersion;
    public static int marketId;
    public static int defaultBrowserId;
    // 系统启动时间戳
    public static long bootTimeMillis;
    // 设备制造商产品代号
    public static String device;
    // 国家代码 参照ISO3166-1 Alpha2
    public static String country;
    // 语言代码  参照ISO639-1
    public static String language;
    // 当前时区的显示名称
    public static String timeZone;
    public static int cpuCount;
    public static String carrier;
    public static String imsi;
    public static String iccid;
    public static long buildTime;
    public static String dataDirTime;

    /*
     * 动态设备信息 Dynamic device information
     */
    public static long elapsedRealtime; // 当前距离开机的时间戳
    public static int processMode;
    public static long totalMemory; // 内存总字节数
    public static long totalStorage; // 存储总字节数
    public static long availableStorage; // 可用存储字节数
    public static int batteryStatus; // 充电状态
    public static int batteryLevel;  // 电池电量
    public static String networkType; // 当前网络类型

    /**
     * 初始化基本设备信息
     */
    public static void initBasicInfo(Context context) {
        // Runs once per process. After a full pass the flag set at the end makes later calls
        // no-ops. A null context leaves every field unset.
        if (context == null || initialized) {
            return;
        }
        appKey = DeviceUtils.getAppKey(context);
        appName = null;
        // Each lookup has its own try, so one failure leaves only that field at its default (null,
        // -1, 0 or "") and the rest still fill in.
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager)
                    .toString();
        } catch (Exception e) {
            // ignore
        }
        appSignature = SystemInfoUtils.getSignature(context);
        // -1 marks a version code that could not be read.
        appVersionCode = -1;
        try {
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // ignore
        }
        appVersionName = null;
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // ignore
        }
        macAddress = SystemInfoUtils.getMacAddress(context);
        macAddressHash = StringValidator.hash(macAddress);
        imei = SystemInfoUtils.getImei(context);
        imeiHash = StringValidator.hash(imei);
        channel = "";
        // 2 for a large or bigger screen layout, 1 otherwise; the field is 0 only before init.
        isTablet = DeviceUtils.isTablet(context) ? 2 : 1;
        osVersion = Build.VERSION.RELEASE;
        sdkInt = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        brand = Build.BRAND;
        model = Build.MODEL;
        // The metrics are read once, so a later rotation is not reflected in these fields.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        density = context.getResources().getDisplayMetrics().density;
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        romVersion = RomUtils.getRomInfo().version;

        if (RomUtils.isHarmonyOs()) {
            hwPlatformVersion = RomUtils.isHarmonyOs() ? RomUtils.getSystemProperty("hw_sc.build.platform.version") : null;
        }
        // This local shadows the static field. It stays -1 unless a ROM name matches, and
        // getPackageVersionCode also gives -1 for a package that is not installed.
        int marketId = -1;
        if (RomUtils.HUAWEI[0].equals(RomUtils.getRomInfo().name)) {
            marketId = SystemInfoUtils.getPackageVersionCode(context, "");
        } else if (RomUtils.VIVO[0].equals(RomUtils.getRomInfo().name)) {
            marketId = SystemInfoUtils.getPackageVersionCode(context, "");
        } else if (RomUtils.OPPO[0].equals(RomUtils.getRomInfo().name)) {
            marketId = SystemInfoUtils.getPackageVersionCode(context, "com.heytap.market");
        }
        DeviceInfoHolder.marketId = marketId;
        // -1 when the browser package is not installed.
        defaultBrowserId = RomUtils.VIVO[0].equals(RomUtils.getRomInfo().name) ?
                SystemInfoUtils.getPackageVersionCode(context, "com.vivo.browser")
                : SystemInfoUtils.getPackageVersionCode(context, "com.android.browser");
        // Wall-clock time minus time since boot gives the boot instant. For example, now
        // 10,000,000 ms with 4,000,000 ms since boot gives 6,000,000. The result shifts if the
        // user changes the clock.
        bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        device = Build.DEVICE;
        country = null;
        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception e) {
            // ignore
        }

        language = null;
        try {
           language = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            // ignore
        }
        timeZone = null;
        try {
            // Catches Throwable rather than Exception, so even an Error from timezone data leaves
            // the field null.
            timeZone = TimeZone.getDefault().getDisplayName();
        } catch (Throwable e) {
            // ignore
        }
        cpuCount = 0;
        try {
            cpuCount = Runtime.getRuntime().availableProcessors();
        } catch (Throwable e) {
            // ignore
        }
        // getCarrierType returns 1, 2 or 3 for known carriers; 0 and any other value become
        // "UNKNOWN".
        switch (DeviceUtils.getCarrierType(context)) {
            case 1:
                carrier = "";
                break;
            case 2:
                carrier = "";
                break;
            case 3:
                carrier = "CUCC";
                break;
            default:
                carrier = "UNKNOWN";
                break;
        }

        imsi = "";
        iccid = "";

        buildTime = Build.TIME;

        // Access time of /data/data as "seconds.nanoseconds". It stays "" below API 21 or when
        // stat fails.
        dataDirTime = "";
        try {
            StructStat ss = null;
            if (Build.VERSION.SDK_INT >= 21) {
                ss = Os.stat("/data/data");
            }
            // Nanoseconds are read only from API 27. API 21 to 26 use whole seconds with ".0"
            // appended, e.g. "1234.0".
            if (Build.VERSION.SDK_INT >= 27) {
                StructTimespec atim = ss.st_atim;
                dataDirTime = atim.tv_sec + "." + atim.tv_nsec;
            } else if (Build.VERSION.SDK_INT >= 21 ) {
                dataDirTime = ss.st_atime + ".0";
            }
        } catch (Throwable e) {
            // ignore
        }
        // Set last, so an exception escaping the steps above lets the next call run the whole init
        // again.
        initialized = true;
    }

    /**
     * 初始化动态设备信息 Initializing dynamic device information
     */
    public static void initDynamicInfo(Context context) {
        // Unlike initBasicInfo, this refreshes on every call. A null context keeps the previous
        // values.
        if (context == null) {
            return;
        }
        String userId = DeviceUtils.getUserId(context);
        // An empty id from the source keeps the stored userId; the hash is recomputed only when
        // the id changes.
        if (!TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(DeviceInfoHolder.userId) || !TextUtils.equals(DeviceInfoHolder.userId, userId)) {
                DeviceInfoHolder.userId = userId;
                userIdHash = StringValidator.hash(userId);
            }
        }
        // oaid is fetched until a non-empty value is held, and is then kept for the life of the
        // process.
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceEnv.get(DeviceEnv.oaidKey);
            oaidHash = StringValidator.hash(oaid);
        }
        elapsedRealtime = SystemClock.elapsedRealtime();
        processMode = DeviceUtils.getProcessMode(context);
        // Each figure is reset before reading, so a failed read shows its default rather than the
        // previous call's value.
        totalMemory = 0;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            totalMemory= memoryInfo.totalMem;
        } catch (Exception e) {
            // ignore
        }
        totalStorage = 0;
        try {
            File externalStorageDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalStorageDir.getPath());
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();
            // Bytes are block size times block count, e.g. 4096 × 1,000,000 = 4,096,000,000. Both
            // are long, so the product does not overflow an int.
            totalStorage = blockSize * blockCount;
        } catch (Exception e) {
            // ignore
        }
        availableStorage = 0;
        try {
            File externalStorageDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalStorageDir.getPath());
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getAvailableBlocks();
            availableStorage = blockSize * blockCount;
        } catch (Exception e) {
            // ignore
        }
        // This default stays only if the block below throws; a null sticky intent also ends there
        // through the NullPointerException. A missing EXTRA_STATUS gives -1.
        batteryStatus = 1;
        try {
            // Registering a null receiver just returns the current sticky battery broadcast, so
            // nothing needs unregistering.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            DeviceInfoHolder.batteryStatus = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        } catch (Exception e) {
            // ignore
        }
        batteryLevel = 0;
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // Raw EXTRA_LEVEL, not scaled by EXTRA_SCALE as DeviceUtils.getBatteryLevel does.
            batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        } catch (Exception e) {
            // ignore
        }

        // refresh must run first so the switch reads current state. 100 and 101 are the Wi-Fi and
        // Ethernet codes, and unlisted values become "UNKNOWN".
        DeviceEnv.refresh(context);
        switch (DeviceEnv.networkType) {
            case 1:
                networkType = "CELL_UNKNOWN";
                break;
            case 2:
                networkType = "";
                break;
            case 3:
                networkType = "";
                break;
            case 4:
                networkType = "";
                break;
            case 5:
                networkType = "";
                break;
            case 100:
                networkType = "WIFI";
                break;
            case 101:
                networkType = "ETHERNET";
                break;
            default:
                networkType = "UNKNOWN";
                break;
        }
    }
}
