package com.pelvavik.plugin;

/**
 * 持有全局回调 Holds the SDK-wide callback
 */
public class CallbackHolder {
    public static final CallbackHolder instance = new CallbackHolder();

    /**
     * null until set, so readers must check it.
     */
    public CallbackWrapper callback;
}
