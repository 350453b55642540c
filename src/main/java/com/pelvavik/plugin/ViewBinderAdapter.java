/*
 * Adapts a NativeAd.ViewBinder to ContainerProvider: getContainer returns the binder's custom
 * native container, or null when the binder given was null.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

public class ViewBinderAdapter implements ContainerProvider {
    public final NativeAd.ViewBinder viewBinder;

    public ViewBinderAdapter(NativeAdWrapper wrapper, NativeAd.ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View getContainer() {
        return this.viewBinder != null ? this.viewBinder.getCustomNativeContainer() : null;
    }
}
