/*
 * Shows a full-screen video ad. showFullScreenVideoAd wraps the element's native ad in a
 * DownloadButtonView on a black frame with a Close button, puts it in a full-screen Dialog and
 * reports the show. Clicks in the view and the Close button come back through
 * ViewInteractionListener. Close dismisses the dialog, and the dismiss listener releases the view
 * and reports the close. The app's listener is optional and only hears events that happen after it
 * is set.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.api.FullScreenVideoAd;

/** 全屏视频广告 Full-screen video ad: supplies its native ad to DownloadButtonView and shows it full screen */
public class NativeAdProvider implements FullScreenVideoAd, ViewInteractionListener, DialogInterface.OnDismissListener {
    /**
     * Built once in the constructor and reused by each show.
     */
    public final NativeAdElement element;
    public FullScreenVideoAdInteractionListener listener;
    public Dialog dialog;
    public DownloadButtonView view;

    public NativeAdProvider(Context context, AdData adData) {
        this.element = new NativeAdElement(context, adData);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        // The view and the dialog are created anew on every show; onDismiss uses the view set
        // here, so a show must come before any dismiss.
        this.view = new DownloadButtonView(activity, this, this.element);
        this.view.setViewInteractionListener(this);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.addView(this.view);
        RewardVideoDialog.addButton(root, "Close", Gravity.TOP | Gravity.END, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipClicked();
            }
        });
        this.dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.dialog.setContentView(root);
        // Dismissal by Close and dismissal by the dialog's own back-key handling both end in
        // onDismiss, so releasing the view and reporting onAdClose happen in one place.
        this.dialog.setOnDismissListener(this);
        this.dialog.show();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInteraction() {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onSkipClicked() {
        // Null once dismissed, so a second Close click does nothing.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.view.release();
        this.dialog = null;
        if (this.listener != null) {
            this.listener.onAdClose();
        }
    }
}
