package com.pelvavik.plugin;

/**
 * 布尔结果处理 Boolean result handler (BooleanCallbackAdapter adapts it to AdCallback)
 */
public interface ResultHandler {
    /**
     * false covers every failure; no code or message is passed.
     */
    void onResult(boolean success);
}
