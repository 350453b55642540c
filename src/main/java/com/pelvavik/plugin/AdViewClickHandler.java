package com.pelvavik.plugin;

import android.view.View;

/**
 * 广告视图点击处理 Click handler of an ad view's part; forwards the click to onViewClick
 */
public abstract class AdViewClickHandler implements View.OnClickListener {
    public final AdData adData;
    /**
     * Which part was clicked; kept for subclasses, since onClick passes only the view.
     */
    public final int clickArea;

    public AdViewClickHandler(AdData adData, int clickArea) {
        this.adData = adData;
        this.clickArea = clickArea;
    }

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
