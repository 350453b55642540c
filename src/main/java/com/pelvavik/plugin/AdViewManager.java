/*
 * Holds an ad and its view model, and in handleClick turns a view click into tracker reports, a
 * listener call and opening the landing page.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

/**
 * 广告视图的点击处理 Click handling of an ad's views: trackers once, the listener, the landing page or the download
 */
public class AdViewManager {
    public final Context context;
    public final AdData adData;
    public final AdModel adModel;
    public ViewInteractionListener listener;
    public boolean clickReported;

    public AdViewManager(Context context, AdData adData, AdModel adModel) {
        this.context = context;
        this.adData = adData;
        this.adModel = adModel;
    }

    public static void handleClick(AdViewManager manager, View view) {
        // Clicks on an ad that is not clickable are dropped entirely, trackers included.
        if (!CommonUtils.isClickable(manager.adModel.getConfig(), manager.adData)) {
            return;
        }
        // Trackers are reported only on the first click per manager; later clicks still notify the
        // listener and open the landing page.
        if (!manager.clickReported) {
            manager.clickReported = true;
            CommonUtils.getInstance().report(manager.adData.clickTrackers);
        }
        if (manager.listener != null) {
            manager.listener.onInteraction();
        }
        CommonUtils.openLanding(view.getContext(), manager.adData);
    }
}
