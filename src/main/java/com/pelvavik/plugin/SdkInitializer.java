package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.UUID;

public class SdkInitializer {
    public static SdkState state = new SdkState();

    public static boolean isInitialized() {
        return !state.destroyed && state.started != null && state.started.get();
    }

    public static void initSdk(Context context, String appId, boolean debug, SdkCallback callback) {
        SdkState s = state;
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new NullPointerException("context is null");
        }
        Context appCtx = context.getApplicationContext();
        if (AppContext.context == null) {
            AppContext.init(appCtx);
        }
        if (!s.destroyed && s.started != null && !s.started.get() && appCtx != null && !TextUtils.isEmpty(appId)) {
            s.context = appCtx;
            s.appId = appId;
            s.debug = debug;
            s.started.set(true);
            s.destroyed = false;
            CallbackHolder.instance.callback = new CallbackWrapper(s);
            ProcessInit.init(appCtx);
            boolean initialized;
            synchronized (SdkInit.class) {
                initialized = SdkInit.started.get();
            }
            if (!initialized) {
                SdkInit.init(appCtx);
            }
            if (!BlockList.loaded) {
                BlockList.loaded = true;
                // The stored value is a comma-separated list
                try {
                    String stored = CommonUtils.getPref(AppContext.context, "skah");
                    if (stored != null) {
                        String trimmed = stored.trim();
                        if (!TextUtils.isEmpty(trimmed)) {
                            BlockList.entries = new HashSet();
                            if (trimmed.contains(",")) {
                                for (String entry : trimmed.split(",")) {
                                    if (!TextUtils.isEmpty(entry)) {
                                        BlockList.entries.add(entry);
                                    }
                                }
                            } else {
                                BlockList.entries.add(trimmed);
                            }
                        }
                    }
                } catch (Exception ex) {
                    CommonUtils.removePref(AppContext.context, "skah");
                }
            }
            String appName = null;
            try {
                ApplicationInfo info = appCtx.getApplicationInfo();
                if (info != null) {
                    appName = String.valueOf(info.loadLabel(appCtx.getPackageManager()));
                }
            } catch (Exception ex) {
            }
            RequestConfig config = new RequestConfig();
            config.platformType = 1;
            config.osType = 1;
            config.appId = appId;
            config.appName = appName;
            config.retryCount = 0;
            config.enabled = true;
            config.slotId = null;
            config.slotName = null;
            config.extra = null;
            RequestConfig.globalExtra = null;
            config.adCount = 1;
            config.channel = null;
            config.status = 0;
            config.errorCode = null;
            config.errorMessage = null;
            config.traceId = null;
            config.orientation = 0;
            config.requestId = UUID.randomUUID().toString();
            config.requestCount = 0;
            config.showCount = 0;
            config.startTime = 0L;
            config.endTime = 0L;
            config.response = null;
            config.result = null;
            config.price = 0.0d;
            config.setState(0);
            config.duration = 0L;
            config.bidToken = null;
            config.loadType = 0;
            if (config.platformType == 0) {
                config.platformType = 1;
            }
            s.requestConfig = config;
            ExecutorHolder.getExecutor().execute(new InitTask(s, appCtx));
            ExecutorHolder.getExecutor().execute(new LoadTask(s, callback));
        }
    }
}
