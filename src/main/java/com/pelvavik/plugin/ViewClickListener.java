package com.pelvavik.plugin;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final InteractionView interactionView;

    public ViewClickListener(InteractionView interactionView) {
        this.interactionView = interactionView;
    }

    @Override
    public void onClick(View view) {
        InteractionView.handleClick(this.interactionView, view);
    }
}
