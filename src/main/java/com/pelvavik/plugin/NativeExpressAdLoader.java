/*
 * Loads native express ads of type 5. When the fetched ads arrive in onAdsLoaded, they are stored
 * and a TemplateExpressAdLoader is started with this loader in its options and, through
 * RenderCallbackAdapter, as the receiver of results. The express ads it produces go to the app's
 * NativeExpressAdLoadListener. Per-ad events (show, render, click, close) go to whatever
 * ExpressInteractionListener the app set on that ad. Errors from both paths end at the load
 * listener's onError.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import com.pelvavik.fusionsdk.api.ExpressAd;
import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生模板广告加载器 Native express ad loader (type 5): makes express ads of the fetched ads and hands them to the app
 */
public class NativeExpressAdLoader extends ExpressAdLoader implements ExpressAdEventListener {
    public FusionAdNative.NativeExpressAdLoadListener loadListener;
    /**
     * Set by onAdsLoaded and read by load, so load must come after onAdsLoaded.
     */
    public List<AdData> ads;

    public NativeExpressAdLoader(FusionAdNative.NativeExpressAdLoadListener loadListener) {
        this.loadListener = loadListener;
        this.listener = this; // 本加载器即事件监听 The loader is its own event listener
    }

    @Override
    public int getAdType() {
        return 5;
    }

    @Override
    public void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        // Stored first, so load has the list whenever it is called.
        this.ads = ads;
        new TemplateExpressAdLoader(context, new RequestConfig(), new AdLoadOptions(this),
                new RenderCallbackAdapter(this, getAdType())).loadAd();
    }

    /** 把取回的广告交给请求的监听 Hands the fetched ads to the request's listener */
    public void load(NativeExpressAdRequest request) {
        // Makes one AdSlotConfig per fetched ad, in the same order; an empty list still reaches
        // the listener.
        List<AdSlotConfig> items = new ArrayList<>();
        for (AdData ad : ads) {
            items.add(new AdSlotConfig(ad));
        }
        request.listener.onNativeAdLoad(items);
    }

    @Override
    public void onAdLoaded(int index, LoadedAd ad) {
        if (loadListener != null) {
            // Copied into a new list typed as ExpressAd for the app.
            loadListener.onNativeExpressAdLoad(new ArrayList<ExpressAd>(ad.getExpressAds()));
        }
    }

    @Override
    public void onAdError(int index, int adType, int code, String message) {
        // The index is dropped; both error paths end at the same onError.
        onError(adType, code, message);
    }

    @Override
    public void onError(int adType, int code, String message) {
        if (loadListener != null) {
            loadListener.onError(code, message);
        }
    }

    @Override
    public void onAdShow(RenderedAd ad) {
        // Each per-ad event goes to the listener the app set on that ad; if the app set none, the
        // event is dropped.
        if (ad.getInteractionListener() != null) {
            ad.getInteractionListener().onAdShow(ad.getExpressAdView());
        }
    }

    @Override
    public void onRenderSuccess(RenderedAd ad, float width, float height) {
        if (ad.getInteractionListener() != null) {
            ad.getInteractionListener().onRenderSuccess(ad.getExpressAdView(), width, height);
        }
    }

    @Override
    public void onRenderFail(RenderedAd ad, int code, String message) {
        if (ad.getInteractionListener() != null) {
            ad.getInteractionListener().onRenderFail(ad.getExpressAdView(), code, message);
        }
    }

    @Override
    public void onAdClicked(RenderedAd ad, View view) {
        if (ad.getInteractionListener() != null) {
            ad.getInteractionListener().onAdClicked(view);
        }
    }

    @Override
    public void onAdClosed(RenderedAd ad) {
        if (ad.getInteractionListener() != null) {
            ad.getInteractionListener().onAdClose();
        }
    }

    // 模板广告的事件都带广告，这些不带广告的事件不会发生 Express events carry their ad; these ad-less ones don't occur
    @Override
    public void onInterstitialLoaded(AdObject ad) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
