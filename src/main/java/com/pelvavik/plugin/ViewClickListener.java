package com.pelvavik.plugin;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final InteractionView mView;

    public ViewClickListener(InteractionView interactionView) {
        this.mView = interactionView;
    }

    @Override
    public void onClick(View view) {
        InteractionView.handleClick(this.mView, view);
    }
}
