/*
 * Wraps a BannerAdData as the public BannerAd and builds its view lazily. Show, click and close
 * events are forwarded to the owning BannerAdLoader. The shown flag makes sure the show event
 * fires at most once per wrapper.
 */
package com.pelvavik.plugin;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvavik.fusionsdk.api.BannerAd;

/**
 * 横幅广告包装 Public banner ad over a loaded BannerAdData
 */
public class BannerAdWrapper implements BannerAd {
    public final BannerAdLoader loader;
    public final BannerAdData bannerAd;
    public NativeAdView view;
    public TextView closeView;
    /**
     * Set on the first window attach. A later detach and reattach does not report the show again.
     */
    public boolean shown;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BannerAdWrapper(BannerAdLoader loader, BannerAdData bannerAd) {
        this.loader = loader;
        this.bannerAd = bannerAd;
    }

    @Override
    public View getBannerView() {
        // The view is built on the first request, and later calls return that same view.
        if (view == null) {
            createView();
        }
        return view;
    }

    /** 横幅视图：NativeAdView 加关闭按钮 The banner's view: a NativeAdView with a close button */
    public void createView() {
        view = new NativeAdView(bannerAd.context, new AdSlotConfig(bannerAd.adData), new AdModel(bannerAd));
        closeView = new TextView(bannerAd.context);
        closeView.setText("×");
        view.container.addView(closeView, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        // onAdShow runs only when the view is first attached, not when it is created.
        view.attachCallback = new AttachCallback() {
            @Override
            public void onAttached() {
                if (!shown) {
                    shown = true;
                    loader.onAdShow();
                }
            }
        };
        view.setViewInteractionListener(new ViewInteractionListener() {
            @Override
            public void onInteraction() {
                loader.onAdClicked(view);
            }

            @Override
            public void onSkipClicked() {
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is removed from its parent before the loader hears onAdClosed.
                destroy();
                loader.onAdClosed();
            }
        });
    }

    @Override
    public void setAdInteractionListener(BannerAd.AdInteractionListener listener) {
        // The listener is stored on the loader, which raises the events, not on this wrapper.
        loader.interactionListener = listener;
    }

    /** 从父视图移除 Removes the banner from its parent */
    @Override
    public void destroy() {
        // Only detaches the view. The view object is kept, so getBannerView returns it again
        // afterwards.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
