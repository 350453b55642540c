package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.api.ExpressAd;

/**
 * 渲染后的模板广告 An express ad as its callbacks see it: the app's ad and the app's interaction listener
 */
public interface RenderedAd extends ExpressAd {
    /**
     * Callbacks reach the app's interaction listener through this getter.
     */
    ExpressAd.ExpressInteractionListener getInteractionListener();
}
