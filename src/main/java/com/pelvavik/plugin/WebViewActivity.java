/*
 * Drives an in-app browser screen through the ActivityDelegate callbacks of a host activity, which
 * must call setActivity before the create hooks. onBeforeCreate resets the WebPageStats counters
 * and stamps the start time. onAfterCreate restores the theme settings, builds a root layout
 * holding the WebView and a top-left close button, and loads either the intent's URL or its inline
 * HTML. Back presses walk the WebView history, the close button finishes the activity, and
 * onDestroy detaches and destroys the WebView. useTheme and statusBarColor survive recreation
 * through the saved instance state.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class WebViewActivity extends ActivityDelegate implements OnCloseClickListener {
    public String url;
    public String title;
    public String htmlContent;
    public WebView webView;
    public CloseButtonView closeButton;
    public View maskView;
    public Activity activity;
    public RootLayout rootContainer;
    public RelativeLayout.LayoutParams webViewParams;
    public RelativeLayout.LayoutParams closeButtonParams;
    /**
     * On a fresh start useTheme stays false and the color stays white; they only change when
     * restored from a saved state.
     */
    public boolean useTheme = false;
    public int statusBarColor = Color.WHITE;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState, Intent intent) {
        // All counters are zeroed before startTime is stamped, so each opening of the page starts
        // a new set of stats in these shared statics.
        WebPageStats.startTime = 0L;
        WebPageStats.endTime = 0L;
        WebPageStats.loadCount = 0;
        WebPageStats.errorCount = 0;
        WebPageStats.clickCount = 0;
        WebPageStats.stopCount = 0;
        WebPageStats.startTime = System.currentTimeMillis();
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState, Intent intent) {
        // The theme settings must be restored before initViews runs, because it reads them to lay
        // out the status bar area.
        if (savedInstanceState != null) {
            try {
                this.useTheme = savedInstanceState.getBoolean("useTheme", false);
                this.statusBarColor = savedInstanceState.getInt("statusBarColor", Color.WHITE);
            } catch (Exception ignored) {
            }
        }
        // Any exception while building the views or starting the load is swallowed, and the
        // activity stays up with whatever had been set by then.
        try {
            initViews();
            this.url = intent.getStringExtra(IntentKeys.EXTRA_URL);
            this.title = intent.getStringExtra(IntentKeys.EXTRA_TITLE);
            this.htmlContent = intent.getStringExtra(StringConstants2.EXTRA_HTML);
            // A URL takes priority. Inline HTML is loaded only when there is no URL extra, and
            // with neither extra the WebView stays blank.
            if (this.url != null) {
                this.webView.loadUrl(this.url);
            } else if (!TextUtils.isEmpty(this.htmlContent)) {
                this.webView.loadDataWithBaseURL(null, this.htmlContent, "text/html", "UTF-8", null);
            }
        } catch (Exception ignored) {
        }
    }

    public final void initViews() {
        this.webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootContainer = new RootLayout(this.activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootContainer.setFitsSystemWindows(true);
        this.rootContainer.setLayoutParams(layoutParams);
        this.closeButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.closeButton = new CloseButtonView(this.activity);
        // The close button's margin is 32 dp on tablets and 16 dp elsewhere; at density 2.0 that
        // is 64 px or 32 px.
        int baseline = 0;
        if (DeviceUtils.isTablet(this.activity)) {
            baseline = (int) (32.0f * this.activity.getResources().getDisplayMetrics().density);
        } else {
            baseline = (int) (16.0f * this.activity.getResources().getDisplayMetrics().density);
        }
        this.closeButtonParams.topMargin = baseline;
        this.closeButtonParams.leftMargin = baseline;
        this.closeButton.setLayoutParams(this.closeButtonParams);
        this.closeButton.setBackgroundColor(Color.TRANSPARENT);
        this.webView = new WebView(this.activity);
        this.webView.setLayoutParams(this.webViewParams);
        this.webView.setBackgroundColor(Color.WHITE);
        int statusBarTopMargin = 0;
        try {
            // Themed mode reserves a strip as tall as the status bar and moves the close button
            // and the WebView below it, replacing the 16 or 32 dp top margin. The strip is tinted
            // unless the color is white.
            if (this.useTheme) {
                statusBarTopMargin = getStatusBarHeight(this.activity);
                // The strip is created only once and only when a positive height was found.
                if (statusBarTopMargin > 0 && this.maskView == null) {
                    // Placeholder view covering the status bar area
                    this.maskView = new View(this.activity);
                    RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, statusBarTopMargin);
                    this.maskView.setLayoutParams(maskParams);
                    this.closeButtonParams.topMargin = statusBarTopMargin;
                    this.webViewParams.topMargin = statusBarTopMargin;
                    this.closeButton.setLayoutParams(this.closeButtonParams);
                    this.webView.setLayoutParams(this.webViewParams);
                    if (this.statusBarColor != Color.WHITE) {
                        this.maskView.setBackgroundColor(this.statusBarColor);
                    }
                    this.rootContainer.addView(this.maskView);
                }
            } else if (Build.VERSION.SDK_INT >= 35) {
                // Keep the close button below the status bar
                statusBarTopMargin = getStatusBarHeight(this.activity);
                // Here the status bar height is added to the baseline margin rather than replacing
                // it; for example, 32 + 72 = 104 px.
                this.closeButtonParams.topMargin += statusBarTopMargin;
                this.closeButton.setLayoutParams(this.closeButtonParams);
            }
        } catch (Exception ignored) {
        }
        // The order of these calls sets drawing order: the mask, if any, comes first, then the
        // WebView, with the close button on top so it stays clickable over the page.
        this.rootContainer.addView(this.webView);
        this.rootContainer.addView(this.closeButton);
        this.closeButton.setOnClick(this);
        // The content view is set before the WebView settings and clients are applied, and loading
        // only begins afterwards, in onAfterCreate.
        this.activity.setContentView(this.rootContainer);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setSavePassword(false);
        // The mixed content setting is only available from API 21 onwards.
        if (Build.VERSION.SDK_INT >= 21) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        this.webView.setWebViewClient(new PageWebViewClient(this));
        this.webView.setWebChromeClient(new PageChromeClient(this));
        // The page and chrome clients receive this delegate, while the download listener receives
        // the activity.
        this.webView.setDownloadListener(new PageDownloadListener(this.activity));
    }

    @Override
    public void onCloseClick() {
        this.activity.finish();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension. If it is absent, the method falls
        // back to 24 dp converted with the system display metrics, which is 72 px at density 3.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the WebView consumed the press by going back one page; false
        // means the press was not handled here.
        boolean handled = false;
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onStop() {
        // Each stop adds to the shared count that onBeforeCreate resets.
        WebPageStats.stopCount++;
    }

    @Override
    public void onDestroy() {
        try {
            if (this.webView != null) {
                // The WebView is removed from its parent before it is destroyed, and errors during
                // teardown are ignored.
                if (this.rootContainer != null) {
                    this.rootContainer.removeView(this.webView);
                }
                this.webView.removeAllViews();
                this.webView.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // These keys match the ones onAfterCreate reads back, with the same white and false
            // defaults.
            outState.putBoolean("useTheme", this.useTheme);
            outState.putInt("statusBarColor", this.statusBarColor);
        } catch (Exception ignored) {
        }
    }
}
