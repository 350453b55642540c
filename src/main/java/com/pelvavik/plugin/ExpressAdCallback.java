package com.pelvavik.plugin;

import android.view.View;

import java.util.List;

/**
 * 模板广告回调 Callback of express ads: load, error, show, render, click and close
 */
public interface ExpressAdCallback {
    void onAdLoad(LoadedAd ad, List ads);

    void onError(int adType, int code, String message);

    void onAdShow(RenderedAd ad);

    void onRendered(RenderedAd ad);

    void onRenderSuccess(RenderedAd ad, float width, float height);

    /**
     * The variant without arguments carries no cause; onRenderFail carries the code and message.
     */
    void onRenderFailed(RenderedAd ad);

    void onRenderFail(RenderedAd ad, int code, String message);

    void onAdClicked(RenderedAd ad, View view);

    void onAdClosed(RenderedAd ad);
}
