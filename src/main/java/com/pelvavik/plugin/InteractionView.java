package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 模板广告的根视图 Root view of a template ad: passes its width and its clicks to the template
 */
public class InteractionView extends FrameLayout {
    public final AdTemplateView template;

    public InteractionView(Context context, AdTemplateView template) {
        super(context);
        this.template = template;
        // Clicks anywhere on the root view go to the template through handleClick.
        setOnClickListener(new ViewClickListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes reach the template; a height-only change is ignored.
        if (w != oldw) {
            template.onSizeChanged(w);
        }
    }

    public static void handleClick(InteractionView view, View clicked) {
        AdViewManager.handleClick(view.template, clicked);
    }
}
