/*
 * Banner listener that reports ad type 2 and turns a loaded ad list into one BannerAdData.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

/**
 * 横幅广告事件监听 Banner ad event listener
 */
public interface BannerAdListener extends AdLoadListener {
    void onAdLoad(BannerAdData ad);

    void onAdShow();

    void onAdClicked(View view);

    void onAdClosed();

    @Override
    default int getAdType() {
        return 2;
    }

    @Override
    default void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        onAdLoad(new BannerAdData(context, ads.get(0)));
    }
}
