package com.pelvavik.plugin;

/**
 * 布尔结果回调 Boolean result callback
 */
public interface AdCallback {
    /**
     * success tells whether the asked-for action worked.
     */
    void onResult(boolean success);
}
