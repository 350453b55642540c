/*
 * Builds a horizontal white bar for the download screen: the icon, the app name and a button
 * label. The icon comes from a cached file path when one is given, and otherwise from ImageLoader
 * with the URL. The button text goes through updateButtonText, so later changes to the label reach
 * the same TextView.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 应用信息栏 Bottom bar of the download screen: app icon, app name and the button */
public class AppInfoBar extends LinearLayout implements ButtonTextHolder {
    public final ImageView iconView;
    public final TextView buttonView;

    public AppInfoBar(Context context, boolean showButtonIcon, String cachedIconPath, String iconUrl, String appName, String buttonText) {
        super(context);
        // One unit from StringValidator.dpToPx(context, 10) sets the padding on all sides. The
        // icon is a square four units on each side.
        int margin = StringValidator.dpToPx(context, 10);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(margin, margin, margin, margin);
        this.iconView = new ImageView(context);
        if (cachedIconPath != null) {
            this.iconView.setImageBitmap(BitmapFactory.decodeFile(cachedIconPath));
        } else {
            ImageLoader loader = new ImageLoader();
            loader.url = iconUrl;
            loader.into(this.iconView);
        }
        addView(this.iconView, new LayoutParams(4 * margin, 4 * margin));
        TextView nameView = new TextView(context);
        nameView.setText(appName);
        nameView.setPadding(margin, 0, margin, 0);
        // Width 0 with weight 1 lets the name take all the width that the icon and button leave.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        this.buttonView = new TextView(context);
        this.buttonView.setPadding(margin, margin, margin, margin);
        // With showButtonIcon false, the button shows text only.
        if (showButtonIcon) {
            this.buttonView.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.stat_sys_download, 0, 0, 0);
        }
        addView(this.buttonView);
        updateButtonText(buttonText);
    }

    @Override
    public void updateButtonText(String text) {
        this.buttonView.setText(text);
    }
}
