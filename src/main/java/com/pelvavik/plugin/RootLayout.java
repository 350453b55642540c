package com.pelvavik.plugin;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 落地页根布局 Root container of the landing page
 */
public class RootLayout extends RelativeLayout {
    /**
     * A plain RelativeLayout; only its type marks the landing-page root.
     */
    public RootLayout(Context context) {
        super(context);
    }
}
