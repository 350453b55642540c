/*
 * Shows a dark gray "✕" in 20sp text and forwards a click to an OnCloseClickListener.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 关闭按钮 Close button of the landing page
 */
public class CloseButtonView extends TextView {
    public CloseButtonView(Context context) {
        super(context);
        setText("\u2715");
        setTextSize(20);
        setTextColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        // Eight density-independent pixels; a density of 2.0 gives 16 px of padding on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * The listener is read when the click happens, so it must not be null.
     */
    public void setOnClick(final OnCloseClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClick();
            }
        });
    }
}
