/*
 * Loaded interstitial ad: shown in an activity, destroyed afterwards, and checked for validity and
 * price.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/**
 * 已加载的插屏广告 Loaded interstitial ad
 */
public interface AdObject extends BiddingReporter {
    void show(Activity activity);

    void destroy();

    int getEcpm();

    int getInteractionType();

    boolean isValid();
}
