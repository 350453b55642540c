package com.pelvavik.plugin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavik.fusionsdk.api.BannerAd;

/**
 * 横幅广告包装 Public banner ad over a loaded BannerAdData
 */
public class BannerAdWrapper implements BannerAd {
    public final BannerAdLoader loader;
    public final BannerAdData bannerAd;
    public FrameLayout view;
    public ImageView imageView;
    public TextView closeView;
    public boolean shown;
    public boolean clicked;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BannerAdWrapper(BannerAdLoader loader, BannerAdData bannerAd) {
        this.loader = loader;
        this.bannerAd = bannerAd;
    }

    @Override
    public View getBannerView() {
        if (view == null) {
            createView();
        }
        return view;
    }

    public void createView() {
        final Context context = bannerAd.context;
        final AdData adData = bannerAd.adData;
        view = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        view.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView titleView = new TextView(context);
        titleView.setText(adData.title);
        view.addView(titleView, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM | Gravity.START));
        closeView = new TextView(context);
        closeView.setText("×");
        view.addView(closeView, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    loader.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    CommonUtils.getInstance().report(adData.clickTrackers);
                }
                loader.onAdClicked(view);
                CommonUtils.openLanding(context, adData);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                loader.onAdClosed();
            }
        });
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.url = CommonUtils.getImageUrl(adData);
        imageLoader.into(imageView);
    }

    @Override
    public void setAdInteractionListener(BannerAd.AdInteractionListener listener) {
        loader.interactionListener = listener;
    }

    /** 从父视图移除 Removes the banner from its parent */
    @Override
    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
