/*
 * Shows a splash ad as a full-size, centre-cropped image with a skip label in the top-right
 * corner. The image only loads when showAd attaches the view. A tap on the image reports the click
 * trackers once, tells the app and opens the landing page. The app's listener is wrapped so the
 * click handlers can report clicks and skips.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavik.fusionsdk.api.SplashAd;

/**
 * 开屏广告视图：素材加跳过按钮 Splash ad view: the creative with a skip button
 */
public class SplashView extends FrameLayout implements SplashAd {
    /**
     * Counts constructions across all instances; nothing shown ever decreases it.
     */
    public static int instanceCount;

    public final AdData adData;
    public ImageView imageView;
    public TextView skipView;
    public SplashAd.SplashInteractionListener interactionListener;
    public ViewInteractionListener viewInteractionListener;
    public boolean clicked;

    public SplashView(Context context, AdData adData) {
        super(context);
        instanceCount++;
        this.adData = adData;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        skipView = new TextView(context);
        skipView.setText("跳过");
        addView(skipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        imageView.setOnClickListener(new AdViewClickHandler(adData, 0) {
            @Override
            public void onViewClick(View view) {
                // The clicked flag makes the click trackers fire only on the first tap, while the
                // app's callback and the landing page follow every tap.
                if (!clicked) {
                    clicked = true;
                    // Inside the handler, adData is the handler's own field, set from the ad given
                    // to its constructor.
                    CommonUtils.getInstance().report(this.adData.clickTrackers);
                }
                if (viewInteractionListener != null) {
                    viewInteractionListener.onInteraction();
                }
                CommonUtils.openLanding(getContext(), this.adData);
            }
        });
        // The skip handler gets this view so it can act on it, such as closing it.
        skipView.setOnClickListener(new SplashSkipClickHandler(this, adData, 1));
    }

    @Override
    public void showAd(ViewGroup container) {
        // A view that already has a parent is taken as shown, so a second call neither adds it
        // twice nor repeats onAdShow.
        if (getParent() != null) {
            return;
        }
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The image is only requested once the view is in the container, so a view that is never
        // shown loads nothing.
        ImageLoader loader = new ImageLoader();
        loader.url = CommonUtils.getImageUrl(adData);
        loader.into(imageView);
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void setSplashInteractionListener(final SplashAd.SplashInteractionListener listener) {
        this.interactionListener = listener;
        // The adapter forwards clicks to onAdClicked and skips to onAdSkip on the listener given
        // here; before this call the click handler has no one to tell.
        this.viewInteractionListener = new ViewInteractionListener() {
            @Override
            public void onInteraction() {
                listener.onAdClicked();
            }

            @Override
            public void onSkipClicked() {
                listener.onAdSkip();
            }
        };
    }

    public ViewInteractionListener getSplashViewInteractionListener() {
        return viewInteractionListener;
    }

    /** 移除视图并通知关闭 Removes the view and tells the app it closed */
    public void close() {
        // onAdClose is sent only when the view was actually removed from a parent, so closing
        // twice or closing an unshown view reports nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (interactionListener != null) {
                interactionListener.onAdClose();
            }
        }
    }

    @Override
    public void destroy() {
        close();
    }
}
