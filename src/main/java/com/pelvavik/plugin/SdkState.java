/*
 * Holds the context, app id, debug flag, request config and start and destroy flags of an
 * initialised SDK.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SDK 状态 State set once by SdkInitializer.initSdk
 */
public class SdkState {
    public Context context;
    public String appId;
    public boolean debug;
    public final AtomicBoolean started = new AtomicBoolean();
    public boolean destroyed;
    public RequestConfig requestConfig;
}
