package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/**
 * 素材容器，可圆角裁剪 Media container of a card; clips its content to rounded corners when asked
 */
public class AdFrameLayout extends FrameLayout {
    public AdFrameLayout(Context context, boolean rounded) {
        super(context);
        if (rounded) {
            GradientDrawable background = new GradientDrawable();
            // Outline clipping needs a shaped background; the 8 dp radius is turned into pixels
            // for this screen.
            background.setCornerRadius(StringValidator.dpToPx(context, 8));
            setBackground(background);
            setClipToOutline(true);
        }
    }
}
