package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.model.FusionConfig;

/**
 * 宿主的初始化回调 The host's init callback
 */
public interface SdkCallback {
    /** 宿主配置（用户、渠道），可为空 The host's config (user, channel), may be null */
    FusionConfig getFusionConfig();

    /** 主线程 Main thread */
    void onSuccess();

    /** 主线程 Main thread */
    void onFail(int code, String message);
}
