package com.pelvavik.plugin;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 广告视图基类 Base of the ad views: its context and the click handling of its ad
 */
public class BaseAdView extends LinearLayout {
    public final Context viewContext;
    public final AdViewManager viewManager;

    public BaseAdView(Context context, AdModel adModel, AdSlotConfig adSlot, boolean vertical) {
        super(context);
        this.viewContext = context;
        // adSlot must be non-null, since its ad data is read here. The manager handles this view's
        // ad clicks.
        this.viewManager = new AdViewManager(context, adSlot.getAdData(), adModel);
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
    }

    public void setViewInteractionListener(ViewInteractionListener listener) {
        // Replaces any earlier listener on the manager.
        viewManager.listener = listener;
    }
}
