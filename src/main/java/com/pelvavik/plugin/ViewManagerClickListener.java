/*
 * Forwards every click to the static AdViewManager.handleClick, together with the owning manager
 * and the clicked view.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ViewManagerClickListener implements View.OnClickListener {
    public final AdViewManager owner;

    public ViewManagerClickListener(AdViewManager viewManager) {
        this.owner = viewManager;
    }

    @Override
    public void onClick(View clickedView) {
        AdViewManager.handleClick(this.owner, clickedView);
    }
}
