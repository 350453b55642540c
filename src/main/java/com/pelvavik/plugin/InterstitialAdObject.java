/*
 * Holds one AdData and shows it once in a dialog with a close mark, the creative image and the
 * title stacked vertically. show runs only while isValid holds, and it sets shown first, so a
 * second call does nothing; destroy or a lost bid also blocks showing. Clicks report the click
 * trackers only on the first click but notify the listener and open the landing page every time.
 * The bidding methods only record the bid info and the lost flag.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 插屏广告：在对话框中展示素材 Interstitial ad shown in a dialog over the activity
 */
public class InterstitialAdObject implements AdObject {
    public final AdData adData;
    public final AdEventListener listener;
    public Dialog dialog;
    public ImageView imageView;
    public TextView closeView;
    public Object bidInfo;
    public boolean bidLost;
    public boolean shown;
    public boolean clicked;
    public boolean destroyed;

    public InterstitialAdObject(AdData adData, AdEventListener listener) {
        this.adData = adData;
        this.listener = listener;
    }

    @Override
    public void show(final Activity activity) {
        if (!isValid()) {
            return;
        }
        // Set before any view is built, so a later show is refused even if a step below throws.
        this.shown = true;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        closeView = new TextView(activity);
        closeView.setText("×");
        closeView.setGravity(Gravity.END);
        imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        TextView titleView = new TextView(activity);
        titleView.setText(adData.title);
        layout.addView(closeView);
        layout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(titleView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    CommonUtils.getInstance().report(adData.clickTrackers);
                }
                listener.onAdClicked();
                CommonUtils.openLanding(activity, adData);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through dismiss lets the dismiss listener below report the close.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        // Also fires for back presses, outside taps and destroy, so onAdClosed can follow destroy
        // too.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClosed();
            }
        });
        // The image is requested after the dialog is already showing, so it appears with an empty
        // image view that fills in later; no error listener is set, so a failed load leaves it
        // empty.
        dialog.show();
        ImageLoader loader = new ImageLoader();
        loader.url = CommonUtils.getImageUrl(adData);
        loader.into(imageView);
        // Reported right after the dialog opens, before the image has arrived.
        listener.onAdShow();
    }

    @Override
    public void destroy() {
        destroyed = true;
        // Only a visible dialog is dismissed, which then reports onAdClosed through its listener.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public int getEcpm() {
        return adData.ecpm;
    }

    @Override
    public int getInteractionType() {
        return adData.interactionType;
    }

    /** 未展示、未销毁、未竞价失败 Not shown, destroyed or lost in bidding yet */
    @Override
    public boolean isValid() {
        return !shown && !destroyed && !bidLost;
    }

    @Override
    public void reportBiddingSuccess(Object bidInfo) {
        this.bidInfo = bidInfo;
        // A win after a loss makes the ad valid again unless it was already shown or destroyed.
        this.bidLost = false;
    }

    @Override
    public void reportBiddingFail(Object bidInfo) {
        this.bidInfo = bidInfo;
        this.bidLost = true;
    }
}
