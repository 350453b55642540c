package com.pelvavik.plugin;

import android.view.View;

/**
 * 广告点击回调 Told when a registered view of an ad is clicked
 */
public interface AdClickCallback {
    /**
     * rootView may be null; ad is the object AdInteraction was built with.
     */
    void onAdClicked(View rootView, Object ad);
}
