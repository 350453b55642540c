/*
 * Base of template ad cards. Subclasses build the layout in createView and toggle its parts in
 * updateVisibility. This class supplies the shared pieces bound from the AdData (image, icon,
 * texts, action button and AD mark) and inherits click handling from AdViewManager. The ratio
 * fields let a subclass judge whether the creative is flatter than its layout.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 模板广告卡片基类 Template of an ad card: builds its parts from the ad and scales them by the card's width
 */
public abstract class AdTemplateView extends AdViewManager {
    public float mediaScale;
    /**
     * Set by subclasses; isWideBanner reads the vertical ratio for landscape ads and the
     * horizontal one otherwise.
     */
    public float horizontalRatio;
    public float verticalRatio;
    public View mediaLayout;
    public ViewGroup cornerLayout;
    public TextView actionButton;
    public InteractionView view;

    /** 素材占卡片宽度的比例：满宽，低密度屏按密度缩小 Media share of the card's width: full, scaled down on low-density screens */
    public AdTemplateView(Context context, AdSlotConfig adSlot, AdModel adModel, float density) {
        super(context, adSlot.getAdData(), adModel);
        // Density 0.75 gives 0.75, while 2.0 or 3.0 is capped at 1.0.
        this.mediaScale = Math.min(1.0F, density);
    }

    public abstract View createView(Context context);

    public abstract void updateVisibility();

    public abstract void onSizeChanged(int width);

    /** 卡片根视图 The card's root view, built once */
    public InteractionView getView() {
        if (view == null) {
            view = new InteractionView(context, this);
            view.addView(createView(context));
            // Runs after createView so the subclass's views exist when it toggles them.
            updateVisibility();
        }
        return view;
    }

    public LinearLayout.LayoutParams createMatchWidthParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ViewGroup.LayoutParams createMediaParams() {
        return createMatchWidthParams();
    }

    /** 素材图片 The ad's image */
    public View createMediaLayout(Context context, boolean fitCenter) {
        ImageView image = new ImageView(context);
        image.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader loader = new ImageLoader();
        loader.url = CommonUtils.getImageUrl(adData);
        loader.into(image);
        return image;
    }

    public ViewGroup createCornerLayout(Context context) {
        return new FrameLayout(context);
    }

    /** 角标，替换旧的 The "AD" corner mark of the given size, replacing the previous one */
    public View createCornerIcon(int size) {
        // cornerLayout must already be set; the returned mark is not added here, so the caller
        // adds it.
        cornerLayout.removeAllViews();
        TextView mark = new TextView(context);
        mark.setText("AD");
        mark.setGravity(Gravity.CENTER);
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(0x66000000);
        // Text is half the box: a 40 px mark gets 20 px text.
        mark.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.5F);
        mark.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        return mark;
    }

    public void bindTexts(TextView title, TextView desc, TextView appTitle, TextView appDesc) {
        bindText(title, adData.title);
        bindText(desc, adData.desc);
        bindText(appTitle, adData.appName);
        bindText(appDesc, getInfoDesc());
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
        // Empty text hides the view, so a missing field leaves no blank row.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void bindIcon(ImageView icon) {
        // No icon URL hides the icon instead of leaving an empty slot.
        if (TextUtils.isEmpty(adData.iconUrl)) {
            icon.setVisibility(View.GONE);
            return;
        }
        ImageLoader loader = new ImageLoader();
        loader.url = adData.iconUrl;
        loader.into(icon);
    }

    public void bindActionButton(TextView button) {
        button.setText(AdContainerView.getButtonText(adData));
    }

    public String getInfoDesc() {
        return adData.desc;
    }

    /** 素材比模板扁得多 The creative is much flatter than the template's ratio */
    public boolean isWideBanner() {
        float ratio = adData.landscape ? verticalRatio : horizontalRatio;
        // With width 600 and ratio 0.5, the ad counts as wide when its height is under 300, for
        // example 200; a width of 0 never does.
        return adData.width > 0 && adData.height < adData.width * (1.0F - ratio);
    }
}
