/*
 * An express ad that the loader hands to the app. render builds a FeedAdCardView for the item with
 * a close button in the top-left corner. It reports show the first time the card's view is
 * attached to a window, and reports render success or failure once the creative's image loads or
 * fails. Card clicks and the close button come back through ViewInteractionListener and go to the
 * ExpressAdCallback with this ad. getExpressAdView returns null until render has run.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.api.ExpressAd;

/**
 * 原生模板广告 A native express ad: renders its item into a FeedAdCardView and reports its events to the load callback
 */
public class NativeExpressAd implements RenderedAd, ViewInteractionListener {
    public final Context context;
    public final RequestConfig requestConfig;
    public final AdSlotConfig adSlotConfig;
    public final ExpressAdCallback callback;
    public ExpressAd.ExpressInteractionListener interactionListener;
    public FeedAdCardView card;
    /**
     * Set on the first attach, so onAdShow fires at most once per instance even if the view is
     * detached and attached again.
     */
    public boolean shown;

    public NativeExpressAd(Context context, RequestConfig requestConfig, AdSlotConfig adSlotConfig, ExpressAdCallback callback) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.adSlotConfig = adSlotConfig;
        this.callback = callback;
    }

    @Override
    public View getExpressAdView() {
        return card != null ? card.getView() : null;
    }

    /**
     * 渲染：建卡片和关闭按钮，素材图片取到算成功 Builds the card with a close button; rendered once the creative's image loads
     */
    @Override
    public void render() {
        card = new FeedAdCardView(context, adSlotConfig, new AdModel(requestConfig), context.getResources().getDisplayMetrics().density);
        // Card clicks and close reach this ad's onInteraction and onSkipClicked through this
        // listener.
        card.listener = this;
        ViewGroup view = card.getView();
        CloseButtonView close = new CloseButtonView(context);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipClicked();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        // Show is tied to window attachment rather than to render, so it is reported only when the
        // app actually places the view in a window.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    callback.onAdShow(NativeExpressAd.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        final AdData adData = adSlotConfig.getAdData();
        ImageLoader loader = new ImageLoader();
        // Success depends only on the image loading; the width and height reported are the item's
        // own size, not the view's measured size.
        loader.url = CommonUtils.getImageUrl(adData);
        loader.listener = new ImageLoader.Listener() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                callback.onRenderSuccess(NativeExpressAd.this, adData.width, adData.height);
            }
        };
        loader.errorListener = new ImageLoader.ErrorListener() {
            @Override
            public void onImageError(Exception e) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null on; the code sent is -1.
                callback.onRenderFail(NativeExpressAd.this, -1, String.valueOf(e.getMessage()));
            }
        };
        ImageLoader.load(loader);
    }

    @Override
    public void setExpressInteractionListener(ExpressAd.ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public ExpressAd.ExpressInteractionListener getInteractionListener() {
        return interactionListener;
    }

    /** 卡片点击已上报：告知应用 The card reported the click: tell the app */
    @Override
    public void onInteraction() {
        callback.onAdClicked(this, getExpressAdView());
    }

    /** 关闭：移除视图，告知应用 Close: removes the view, tells the app */
    @Override
    public void onSkipClicked() {
        // The view leaves its parent first, so the app gets onAdClosed after the view is already
        // gone.
        destroy();
        callback.onAdClosed(this);
    }

    @Override
    public void destroy() {
        View view = getExpressAdView();
        // Does nothing before render or when the view has no parent; the card object itself is
        // kept.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
