/*
 * Runs process-wide setup once: the first call with a non-null context reads the extra JSON into
 * AppContext.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 进程内一次性初始化 One-time init per process
 */
public class SdkInit {
    public static final AtomicBoolean started = new AtomicBoolean();

    public static void init(Context context) {
        // A null context returns before the flag is touched, so a later call with a real context
        // can still initialise; compareAndSet lets only one caller through.
        if (context == null || !started.compareAndSet(false, true)) {
            return;
        }
        AppContext.extraJson = CommonUtils.readExtraJson(context);
    }
}
