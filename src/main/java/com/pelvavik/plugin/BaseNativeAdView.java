/*
 * Base class for native ad views. It links one NativeAdElement to its view: clicks go to
 * AdClickListener, and download status from the native ad comes back through a
 * NativeStatusChangeAdapter. Subclasses decide how interactions and status text are shown. release
 * frees the controller, the native ad and the child views.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

/** 原生广告视图基类 Base native ad view: its ad, clicks, download status changes and release */
public abstract class BaseNativeAdView extends FrameLayout implements View.OnClickListener, NativeAd.NativeStatusChangeListener {
    public final Context context;
    public final NativeAdProvider provider;
    public final NativeAdElement element;
    public final AdData adInfo;
    public AdViewController adController;
    public ViewInteractionListener interactionListener;

    /** clickable: 整个视图可点 the whole view takes clicks */
    public BaseNativeAdView(Context context, NativeAdProvider provider, NativeAdElement element, boolean clickable) {
        super(context);
        this.context = context;
        this.provider = provider;
        this.element = element;
        this.adInfo = element.adData;
        if (clickable) {
            setOnClickListener(this);
        }
        // The adapter is registered in the constructor, so status changes can reach this view as
        // soon as it exists.
        element.nativeAd.setStatusChangeAdapter(new NativeStatusChangeAdapter(new NativeAdWrapper(element.nativeAd), this));
    }

    public void setViewInteractionListener(ViewInteractionListener listener) {
        this.interactionListener = listener;
    }

    public ViewInteractionListener getViewInteractionListener() {
        return this.interactionListener;
    }

    public abstract void notifyInteraction();

    public abstract void onDownloadStatusChanged(int status, String text);

    @Override
    public void onStatusChanged(int downloadStatus, int progress) {
        // Turns the progress number into label text, so a progress of 45 becomes "45%".
        onDownloadStatusChanged(downloadStatus, progress + "%");
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onClick(View v) {
        onAdClick();
    }

    public void onAdClick() {
        new AdClickListener(this.element.nativeAd).onClick(this);
    }

    public void release() {
        // The controller is set to null after release, so a second release call does not release
        // it again. The native ad is destroyed on every call.
        if (this.adController != null) {
            this.adController.release();
            this.adController = null;
        }
        this.element.nativeAd.destroy();
        removeAllViews();
    }
}
