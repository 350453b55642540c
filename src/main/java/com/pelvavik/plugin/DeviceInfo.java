package com.pelvavik.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DeviceInfo {
    // App信息
    public String packageName;
    public String appName;
    public String appVersionName;
    public int appVersionCode;

    // 基础信息
    public String appSign;
    public String extraInfo;
    public Integer sdkInt;
    public String bootTime;

    public final String userId;
    public final String channelId;
    public final String uniqueId;
    public Integer sdkVersionCode;
    public Integer sdkVersionName;

    // 网络与设备状态
    public Integer connectionType;
    public String wifiName;
    public Integer carrierCode;
    public Integer signalStrength;
    public Integer batteryLevel;
    public String networkOperator;
    public Integer screenWidth;
    public Integer totalMemory;
    public int isEmulator;
    public int isProxyEnabled;
    public String longitude;
    public String latitude;

    // 系统标识
    public String deviceId;
    public String androidId;
    public String gaid;
    public String macAddress;
    public String appKey;

    // 设备信息
    public String manufacturer;
    public String brand;
    public String model;
    public String deviceVendor;
    public int isDebuggable;

    // 系统状态
    public int isProxy;

    public JSONObject extraJson;
    public int batteryPlugged;
    public int isNetworkAvailable;

    public Integer carrierType;
    public String osName;
    public String osVersion;
    public int adTrackingEnabled;

    public DeviceInfo(Context context, boolean adTrackingEnabled) {
        String gaid;
        String deviceId = AppContext.getDeviceId();
        this.deviceId = deviceId;
        this.appKey = null;
        if (!TextUtils.isEmpty(deviceId))
            this.deviceId = deviceId.trim();
        if (!TextUtils.isEmpty(this.appKey))
            throw null;
        this.sdkVersionCode = 300047;
        this.sdkVersionName = SdkManager.getSdkVersion();
        this.androidId = DeviceUtils.getAndroidId(context);
        try {
            if (SystemInfo.isAdIdEnabled() && !SystemInfo.isAdIdRestricted()) {
                gaid = AdIdCache.adId;
                if (TextUtils.isEmpty(gaid)) {
                    String rawAdId = SystemInfo.readAdId(context);
                    if (!TextUtils.isEmpty(rawAdId))
                        gaid = StringValidator.normalizeId(rawAdId);
                    if (AdIdCache.adId == null && gaid != null)
                        AdIdCache.adId = gaid;
                    if (gaid == null)
                        gaid = "";
                }
            } else {
                gaid = "";
            }
        } catch (Throwable th) {
            gaid = "";
        }
        this.gaid = gaid;
        this.macAddress = SystemInfo.getMacAddress(context);
        this.manufacturer = Build.MANUFACTURER;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.deviceVendor = Build.MANUFACTURER;
        this.osName = "ANDROID";
        this.osVersion = Build.VERSION.RELEASE;
        AdInfo adInfo;
        if (AppInfoCache.appName == null || AppInfoCache.versionName == null) {
            adInfo = new AdInfo();
            try {
                adInfo.appName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(adInfo.appName, 0);
                adInfo.source = packageInfo.versionName;
                adInfo.sourceType = packageInfo.versionCode;
                adInfo.channel = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
            } catch (Throwable ignored) {
            }
            AppInfoCache.appName = AppInfoCache.encode(adInfo.channel);
            AppInfoCache.versionName = AppInfoCache.encode(adInfo.source);
            AppInfoCache.versionCode = adInfo.sourceType;
        } else {
            adInfo = new AdInfo();
            adInfo.appName = SystemInfo.getPackageName(context);
            adInfo.channel = AppInfoCache.encode(AppInfoCache.appName);
            adInfo.source = AppInfoCache.encode(AppInfoCache.versionName);
            adInfo.sourceType = AppInfoCache.versionCode;
        }
        this.packageName = adInfo.appName;
        this.appVersionName = adInfo.source;
        this.appVersionCode = adInfo.sourceType;
        this.appName = adInfo.channel;
        this.packageName = SystemInfo.getPackageName(context);
        AppInfoCache.init(context);
        this.carrierType = AppInfoCache.carrierType;
        this.bootTime = String.valueOf((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 10 * 10);
        this.appSign = AppInfoCache.encode(AppInfoCache.signature);
        this.extraInfo = "";
        this.sdkInt = Build.VERSION.SDK_INT;
        String currentUserId = AppContext.userId;
        if (TextUtils.isEmpty(currentUserId)) {
            try {
                currentUserId = SdkManager.configProvider.get().config.getUserId();
            } catch (Throwable ignored) {
            }
            AppContext.userId = currentUserId;
        }
        this.userId = currentUserId;
        String currentChannelId = AppContext.channelId;
        if (TextUtils.isEmpty(currentChannelId)) {
            try {
                ConfigHolder holder = SdkManager.configProvider.get();
                // Without a config holder the cached channel id stays untouched
                if (holder != null) {
                    currentChannelId = "";
                    try {
                        currentChannelId = holder.config.getChannelId();
                    } catch (Throwable ignored) {
                    }
                    AppContext.channelId = currentChannelId;
                }
            } catch (Throwable ignored) {
            }
        }
        this.channelId = currentChannelId;
        this.uniqueId = DeviceUtils.getUniqueId(context);
        try {
            this.connectionType = DeviceUtils.isWifi(context) ? 2 : 1;
            this.wifiName = "";
            this.carrierCode = DeviceUtils.getCarrierCode(context);
            this.signalStrength = DeviceUtils.getSignalStrength(context);
            this.batteryLevel = DeviceUtils.getBatteryLevel(context);
            this.networkOperator = DeviceUtils.getNetworkOperator(context);
            this.screenWidth = DeviceUtils.getScreenWidth(context);
            this.totalMemory = DeviceUtils.getTotalMemory();
            this.isEmulator = DeviceUtils.isEmulator(context) ? 1 : 0;
            this.isProxyEnabled = DeviceUtils.isProxyEnabled(context) ? 1 : 0;
            double[] d = DeviceUtils.getLocation(context);
            double latitude = d[0];
            double longitude = d[1];
            if (latitude != 0.0 || longitude != 0.0) {
                this.longitude = String.valueOf(longitude);
                this.latitude = String.valueOf(latitude);
            }
        } catch (Exception ignored) {
        }
        collectDeviceState(context, adTrackingEnabled);
    }

    public DeviceInfo(Context context, String appKey, boolean adTrackingEnabled) {
        String gaid;
        String deviceId = AppContext.getDeviceId();
        this.deviceId = deviceId;
        this.appKey = appKey;
        if (!TextUtils.isEmpty(deviceId))
            this.deviceId = deviceId.trim();
        if (!TextUtils.isEmpty(appKey))
            this.appKey = appKey.trim();
        this.sdkVersionCode = 300047;
        this.sdkVersionName = SdkManager.getSdkVersion();
        this.androidId = DeviceUtils.getAndroidId(context);
        try {
            if (SystemInfo.isAdIdEnabled() && !SystemInfo.isAdIdRestricted()) {
                gaid = AdIdCache.adId;
                if (TextUtils.isEmpty(gaid)) {
                    String rawAdId = SystemInfo.readAdId(context);
                    if (!TextUtils.isEmpty(rawAdId))
                        gaid = StringValidator.normalizeId(rawAdId);
                    if (AdIdCache.adId == null && gaid != null)
                        AdIdCache.adId = gaid;
                    if (gaid == null)
                        gaid = "";
                }
            } else {
                gaid = "";
            }
        } catch (Throwable th) {
            gaid = "";
        }
        this.gaid = gaid;
        this.macAddress = SystemInfo.getMacAddress(context);
        this.manufacturer = Build.MANUFACTURER;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.deviceVendor = Build.MANUFACTURER;
        this.osName = "ANDROID";
        this.osVersion = Build.VERSION.RELEASE;
        AdInfo adInfo;
        if (AppInfoCache.appName == null || AppInfoCache.versionName == null) {
            adInfo = new AdInfo();
            try {
                adInfo.appName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(adInfo.appName, 0);
                adInfo.source = packageInfo.versionName;
                adInfo.sourceType = packageInfo.versionCode;
                adInfo.channel = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
            } catch (Throwable ignored) {
            }
            AppInfoCache.appName = AppInfoCache.encode(adInfo.channel);
            AppInfoCache.versionName = AppInfoCache.encode(adInfo.source);
            AppInfoCache.versionCode = adInfo.sourceType;
        } else {
            adInfo = new AdInfo();
            adInfo.appName = SystemInfo.getPackageName(context);
            adInfo.channel = AppInfoCache.encode(AppInfoCache.appName);
            adInfo.source = AppInfoCache.encode(AppInfoCache.versionName);
            adInfo.sourceType = AppInfoCache.versionCode;
        }
        this.packageName = adInfo.appName;
        this.appVersionName = adInfo.source;
        this.appVersionCode = adInfo.sourceType;
        this.appName = adInfo.channel;
        this.packageName = SystemInfo.getPackageName(context);
        AppInfoCache.init(context);
        this.carrierType = AppInfoCache.carrierType;
        this.bootTime = String.valueOf((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 10 * 10);
        this.appSign = AppInfoCache.encode(AppInfoCache.signature);
        this.extraInfo = "";
        this.sdkInt = Build.VERSION.SDK_INT;
        String currentUserId = AppContext.userId;
        if (TextUtils.isEmpty(currentUserId)) {
            try {
                currentUserId = SdkManager.configProvider.get().config.getUserId();
            } catch (Throwable ignored) {
            }
            AppContext.userId = currentUserId;
        }
        this.userId = currentUserId;
        String currentChannelId = AppContext.channelId;
        if (TextUtils.isEmpty(currentChannelId)) {
            try {
                ConfigHolder holder = SdkManager.configProvider.get();
                // Without a config holder the cached channel id stays untouched
                if (holder != null) {
                    currentChannelId = "";
                    try {
                        currentChannelId = holder.config.getChannelId();
                    } catch (Throwable ignored) {
                    }
                    AppContext.channelId = currentChannelId;
                }
            } catch (Throwable ignored) {
            }
        }
        this.channelId = currentChannelId;
        this.uniqueId = DeviceUtils.getUniqueId(context);
        try {
            if (!TextUtils.isEmpty(AppContext.getExtraJson())) {
                this.extraJson = new JSONObject(AppContext.getExtraJson());
            } else {
                String jsonStr = CommonUtils.readExtraJson(context);
                if (!TextUtils.isEmpty(jsonStr)) {
                    this.extraJson = new JSONObject(jsonStr);
                }
            }
        } catch (Exception ignored) {
        }
        reportIfDue(context, adTrackingEnabled);
    }

    public void collectDeviceState(Context context, boolean adTrackingEnabled) {
        try {
            BatteryState state;
            try {
                Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                int plugged = batteryIntent.getIntExtra("plugged", -1);
                state = new BatteryState();
                state.plugged = plugged;
            } catch (Exception e) {
                state = null;
            }
            Context appContext = context.getApplicationContext();
            this.batteryPlugged = state != null ? state.plugged : 0;
            this.isDebuggable = StringValidator.isDebuggable() ? 1 : 0;
            this.isNetworkAvailable = StringValidator.isNetworkAvailable(appContext) ? 1 : 0;
            this.isProxy = StringValidator.isProxy() ? 1 : 0;
            this.adTrackingEnabled = StringValidator.isAdTrackingEnabled(appContext, adTrackingEnabled) ? 1 : 0;
        } catch (Throwable ignored) {
        }
    }

    public void reportIfDue(Context context, boolean adTrackingEnabled) {
        if (context == null) {
            return;
        }
        if (AppContext.reportExecutor == null) {
            AppContext.reportExecutor = Executors.newSingleThreadExecutor();
        }
        long now = System.currentTimeMillis();
        // Report at most once every five minutes
        if (now - AppContext.lastReportTime >= 300000L) {
            AppContext.lastReportTime = now;
            Context appContext = context.getApplicationContext();
            AppContext.reportExecutor.execute(new ReportTask(appContext, adTrackingEnabled));
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            StringValidator.putValue(json, DeviceKeys.encKey02, appSign);
            StringValidator.putValue(json, DeviceKeys.encKey14, sdkInt);
            StringValidator.putValue(json, SecretKeys.encKey04, deviceId);
            StringValidator.putValue(json, DeviceKeys.encKey33, bootTime);
            StringValidator.putValue(json, DeviceKeys.encKey22, brand);
            StringValidator.putValue(json, SecretKeys.encKey05, appKey);
            StringValidator.putValue(json, SecretKeys.encKey07, sdkVersionCode);
            StringValidator.putValue(json, SecretKeys.encKey08, sdkVersionName);
            StringValidator.putValue(json, DeviceKeys.encKey07, osName);
            StringValidator.putValue(json, DeviceKeys.encKey08, osVersion);
            StringValidator.putValue(json, DeviceKeys.encKey24, carrierType);
            StringValidator.putValue(json, DeviceKeys.encKey09, gaid);
            StringValidator.putValue(json, DeviceKeys.encKey12, macAddress);
            StringValidator.putValue(json, DeviceKeys.encKey15, model);
            StringValidator.putValue(json, DeviceKeys.encKey16, deviceVendor);
            StringValidator.putValue(json, DeviceKeys.encKey31, androidId);
            StringValidator.putValue(json, AppKeys.encKey07, packageName);
            StringValidator.putValue(json, AppKeys.encKey06, appName);
            StringValidator.putValue(json, AppKeys.encKey08, appVersionName);
            StringValidator.putValue(json, AppKeys.encKey09, Integer.valueOf(appVersionCode));
            StringValidator.putValue(json, DeviceKeys.encKey34, manufacturer);
            StringValidator.putValue(json, DeviceKeys.encKey14, sdkInt);
            StringValidator.putValue(json, DeviceKeys.encKey32, extraInfo);
            StringValidator.putValue(json, SecretKeys.encKey09, userId);
            StringValidator.putValue(json, DeviceKeys.encKey04, uniqueId);
            StringValidator.putValue(json, SecretKeys.encKey06, channelId);
        } catch (Exception ignored) {
        }

        try {
            JSONObject extra = extraJson;
            if (extra != null && extra.length() > 0) {
                JSONObject copy = extraJson;
                try {
                    Iterator<String> keys = copy.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        StringValidator.putValue(json, key, copy.get(key));
                    }
                } catch (Exception ignored) {
                }
            }
            long profileId = AppContext.getProfileId();
            if (profileId > 0) {
                json.putOpt(SecretKeys.encKey52, profileId);
            }
        } catch (Exception ignored) {
        }

        return json;
    }

    public JSONObject buildBasicJson() {
        JSONObject json = new JSONObject();
        try {
            StringValidator.putValue(json, DeviceKeys.encKey11, wifiName);
            StringValidator.putValue(json, DeviceKeys.encKey06, connectionType);
            StringValidator.putValue(json, DeviceKeys.encKey17, carrierCode);
            StringValidator.putValue(json, DeviceKeys.encKey20, signalStrength);
            StringValidator.putValue(json, DeviceKeys.encKey21, batteryLevel);
            StringValidator.putValue(json, DeviceKeys.encKey23, networkOperator);
            StringValidator.putValue(json, DeviceKeys.encKey25, screenWidth);
            StringValidator.putValue(json, DeviceKeys.encKey26, longitude);
            StringValidator.putValue(json, DeviceKeys.encKey27, latitude);
            StringValidator.putValue(json, DeviceKeys.encKey28, totalMemory);
            StringValidator.putValue(json, DeviceKeys.encKey29, Integer.valueOf(isProxyEnabled));
            StringValidator.putValue(json, DeviceKeys.encKey30, Integer.valueOf(isEmulator));
            StringValidator.putValue(json, DeviceKeys.encKey35, Integer.valueOf(batteryPlugged));
            StringValidator.putValue(json, DeviceKeys.encKey29, Integer.valueOf(isProxyEnabled));
            StringValidator.putValue(json, DeviceKeys.encKey37, Integer.valueOf(isDebuggable));
            StringValidator.putValue(json, DeviceKeys.encKey36, Integer.valueOf(isNetworkAvailable));
            StringValidator.putValue(json, DeviceKeys.encKey38, Integer.valueOf(isProxy));
            StringValidator.putValue(json, DeviceKeys.encKey39, Integer.valueOf(adTrackingEnabled));
        } catch (Exception ignored) {
        }
        return json;
    }
}
