package com.pelvavik.plugin;

import android.view.View;

public class ClickListener2 implements View.OnClickListener {
    public final AdViewManager owner;

    public ClickListener2(AdViewManager viewManager) {
        this.owner = viewManager;
    }

    @Override
    public void onClick(View clickedView) {
        AdViewManager.handleClick(this.owner, clickedView);
    }
}
