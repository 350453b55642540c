package com.pelvavik.plugin;

import android.view.View;

import java.util.List;

/**
 * 模板广告请求监听 Listener of a NativeExpressAdRequest: items loaded, shown, rendered, error
 */
public interface NativeExpressAdListener {
    /**
     * Holds AdSlotConfig items, one for each fetched ad.
     */
    void onNativeAdLoad(List adSlotConfigList);

    void onError(int code, String message);

    void onAdShow(AdSlotConfig adSlotConfig);

    void onRenderSuccess(AdSlotConfig adSlotConfig, View view);
}
