package com.pelvavik.plugin;

import android.view.View;

/**
 * 模板广告事件监听 Express ad events, each with its ad
 */
public interface ExpressAdEventListener extends AdEventListener {
    /**
     * Each event carries its ad, so one listener can serve several ads.
     */
    void onAdShow(RenderedAd ad);

    void onRenderSuccess(RenderedAd ad, float width, float height);

    void onRenderFail(RenderedAd ad, int code, String message);

    void onAdClicked(RenderedAd ad, View view);

    void onAdClosed(RenderedAd ad);
}
