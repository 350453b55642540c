/*
 * Keeps process-wide static state: the application context, debug flag, user and channel ids,
 * extra JSON, last report time and report executor. init must run before getDeviceId or
 * getProfileId can use the context.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.os.Process;
import android.os.UserManager;
import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * 全局上下文与标识 Global context, ids and report state
 */
public class AppContext {
    public static Context context;
    public static boolean debug;
    public static String userId;
    public static String channelId;
    public static String extraJson;
    public static long lastReportTime;
    public static ExecutorService reportExecutor;

    public static void init(Context ctx) {
        context = ctx;
    }

    /**
     * 设备标识，首次生成后保存 Device id: made once, then kept in the prefs
     */
    public static synchronized String getDeviceId() {
        if (context == null) {
            return "";
        }
        String id = CommonUtils.getPref(context, "did");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            CommonUtils.putPref(context, "did", id);
        }
        return id;
    }

    public static String getExtraJson() {
        return extraJson;
    }

    /**
     * 当前用户配置文件序号 Serial number of the running user profile
     */
    public static long getProfileId() {
        try {
            UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            return manager.getSerialNumberForUser(Process.myUserHandle());
        } catch (Throwable th) {
            return -1;
        }
    }
}
