/*
 * Builds a full-screen native ad view that renders its ad through an AdViewController, with an
 * optional bottom bar showing the app icon, the app name and an action button. Setup runs in
 * setViewInteractionListener rather than in the constructor: it sizes the view to the screen,
 * shows a centered spinner, configures the controller and starts rendering. The bar's button text
 * is rebuilt from the native ad's download status and the ad info's started and finished flags,
 * both when the bar is created and on each download status change. Clicks report an interaction to
 * the registered listener before the base class handles them.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class DownloadButtonView extends BaseNativeAdView {
    public AppInfoBar infoView;
    public boolean showButtonIcon;
    public boolean isDownloadEnabled;
    /**
     * Screen size is captured once at construction, and both the view and the info bar are sized
     * from these values.
     */
    public int viewWidth;
    public int viewHeight;

    public DownloadButtonView(Context context, NativeAdProvider nativeProvider, NativeAdElement element) {
        super(context, nativeProvider, element, false);
        this.showButtonIcon = AdInfoHelper.isShowButtonIcon(this.adInfo);
        this.viewWidth = DeviceUtils.getScreenWidth(context);
        this.viewHeight = DeviceUtils.getScreenHeight(context);
    }

    @Override
    public void setViewInteractionListener(ViewInteractionListener interactionListener) {
        super.setViewInteractionListener(interactionListener);
        this.isDownloadEnabled = AdInfoHelper.isDownloadEnabled(this.adInfo);
        setBackgroundColor(Color.TRANSPARENT);
        setLayoutParams(new FrameLayout.LayoutParams(this.viewWidth, this.viewHeight));
        // The spinner's side is 15% of the screen width; for example, a 1080 px wide screen gives
        // a 162 px square.
        int progressSize = (int) (DeviceUtils.getScreenWidth(this.context) * 0.15f);
        ProgressBar progressBar = new ProgressBar(this.context);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(progressSize, progressSize);
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);
        addView(progressBar);
        boolean isPortrait = !this.adInfo.landscape;
        AdViewController controller = new AdViewController(this.context);
        controller.adData = this.adInfo;
        controller.autoPlay = true;
        // Phones always fit the screen, while tablets fit only in portrait orientation.
        controller.fitScreen = !DeviceUtils.isTablet(this.context) || DeviceUtils.getOrientation(this.context) == Configuration.ORIENTATION_PORTRAIT;
        controller.width = this.viewWidth;
        controller.height = this.viewHeight;
        // Download callbacks and the click handler are attached only when downloads are enabled.
        // Otherwise the controller gets only the finish and load handlers.
        if (this.isDownloadEnabled) {
            DownloadViewCallback callback = new DownloadViewCallback(this, controller);
            callback.portrait = isPortrait;
            controller.addListener(callback);
            controller.downloadHandler = new DownloadClickHandler(this, callback);
        }
        controller.finishListener = new ViewEventHandler(this);
        controller.loadListener = new LoadResultHandler(this, controller, isPortrait, progressBar);
        controller.container = this;
        // All listeners and the container must be set before renderAd, which starts rendering into
        // this view.
        controller.renderAd(false);
    }

    public static void addInfoView(DownloadButtonView downloadButtonView) {
        String cachedAppIconPath = AdInfoHelper.getCachedIconPath(downloadButtonView.adInfo);
        String appIconUrl = AdInfoHelper.getIconUrl(downloadButtonView.adInfo);
        String appName = AdInfoHelper.getAppName(downloadButtonView.adInfo);
        String buttonText = downloadButtonView.getButtonText();
        downloadButtonView.infoView = new AppInfoBar(
                downloadButtonView.context,
                downloadButtonView.showButtonIcon,
                cachedAppIconPath,
                appIconUrl,
                appName,
                buttonText
        );
        // If the margin comes out as 30 px on a 1080 px wide screen, the bar is 1080 - 60 = 1020
        // px wide and sits 90 px above the bottom.
        int margin = StringValidator.dpToPx(downloadButtonView.context, 10.0f);
        int layoutWidth = downloadButtonView.viewWidth - (2 * margin);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = 3 * margin;
        // Tablets triple the margin gap to six margins and narrow the bar: half the width minus
        // two margins in landscape, and two thirds of the width in any other orientation.
        if (DeviceUtils.isTablet(downloadButtonView.context)) {
            layoutParams.bottomMargin = 6 * margin;
        }
        if (DeviceUtils.isTablet(downloadButtonView.context)) {
            int rotation = DeviceUtils.getOrientation(downloadButtonView.context);
            if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = (downloadButtonView.viewWidth / 2) - (2 * margin);
            } else {
                // Dividing by 1.5 makes this a double expression, so 1536 / 1.5 - 60 = 964 before
                // truncation to int.
                layoutParams.width = (int) ((downloadButtonView.viewWidth / 1.5) - (2 * margin));
            }
        }
        downloadButtonView.addView(downloadButtonView.infoView, layoutParams);
    }

    /**
     * The progress passed to the formatter is a fixed 2 once a download has started, 100 when it
     * has finished, and 0 otherwise; started wins if both flags are set. Without a native ad,
     * status 0 and a null text are passed.
     */
    private String getButtonText() {
        int percentage = 0;
        int downloadStatus = 0;
        String buttonText = null;
        if (this.element.nativeAd != null) {
            downloadStatus = this.element.nativeAd.getDownloadStatus();
            buttonText = this.element.nativeAd.getButtonText();
        }
        if (AdInfoHelper.isDownloadStarted(this.adInfo)) {
            percentage = 2;
        } else if (AdInfoHelper.isDownloadFinished(this.adInfo)) {
            percentage = 100;
        }
        return AdInfoHelper.formatButtonText(downloadStatus, buttonText, this.showButtonIcon, percentage);
    }

    @Override
    public void onAdClick() {
        // The interaction listener is notified before the base class processes the click.
        notifyInteraction();
        super.onAdClick();
    }

    @Override
    public void notifyInteraction() {
        ViewInteractionListener listener = getViewInteractionListener();
        if (listener != null) {
            listener.onInteraction();
        }
    }

    @Override
    public void onDownloadStatusChanged(int status, String text) {
        // The status and text arguments are not used; the label is recomputed from the ad state,
        // and nothing happens until the info bar has been added.
        ButtonTextHolder holder = this.infoView;
        if (holder != null) {
            holder.updateButtonText(getButtonText());
        }
    }
}
