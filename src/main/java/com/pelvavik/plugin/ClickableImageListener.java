package com.pelvavik.plugin;

import android.graphics.Bitmap;

/**
 * 图片加载监听：图片显示后可点击 NativeAdView's image listener: once the image shows, a clickable ad's view takes clicks
 */
public class ClickableImageListener implements ImageLoader.Listener {
    public final NativeAdView adView;

    public ClickableImageListener(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Clicks are taken only once the image shows, so a blank view can't be clicked. A
        // non-clickable ad never gets a listener.
        if (adView.clickable) {
            adView.setOnClickListener(new ViewManagerClickListener(adView.viewManager));
        }
    }
}
