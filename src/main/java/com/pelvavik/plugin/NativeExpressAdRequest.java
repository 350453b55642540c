package com.pelvavik.plugin;

import android.content.Context;

/**
 * 模板广告请求 Native express ad request: its loader hands the fetched items to the listener
 */
public class NativeExpressAdRequest {
    public final NativeExpressAdListener listener;
    public final NativeExpressAdLoader loader;

    public NativeExpressAdRequest(Context context, RequestConfig requestConfig, NativeExpressAdBase adLoader) {
        // The loader object itself receives the loaded items.
        this.listener = adLoader;
        this.loader = adLoader.options.loader;
    }
}
