/*
 * Holds the process's context in one shared instance and sets up the basic device info the first
 * time init gets a non-null context.
 */
package com.pelvavik.plugin;

import android.content.Context;

/**
 * 进程级初始化 Per-process initialisation, run once
 */
public class ProcessInit {
    private static final ProcessInit instance = new ProcessInit();

    public Context context;
    public ConfigHolder config = ConfigLoader.config;

    public static ProcessInit getInstance() {
        return instance;
    }

    public static synchronized void init(Context context) {
        // Later calls and null contexts return at once; synchronized keeps two threads from both
        // running the setup.
        if (instance.context != null || context == null) {
            return;
        }
        instance.context = context;
        DeviceInfoHolder.initBasicInfo(context);
    }
}
