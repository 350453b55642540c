/*
 * Checks the landing web page that PluginActivity shows through its WebViewActivity delegate. Each
 * test starts the page by intent, takes that intent from the shadow application and builds the
 * activity from it with Robolectric, so the extras reach the page just as on a real launch. The
 * WebView is checked through its Robolectric shadow for the loaded URL, HTML data and back
 * navigation.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PagesLandingTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts one string extra, starts through PluginActivity.start with WebViewActivity as the
     * target, and returns the controller unstarted so the caller chooses setup() or setup(state).
     */
    ActivityController<PluginActivity> open(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        PluginActivity.start(app, WebViewActivity.class, extras);
        return Robolectric.buildActivity(PluginActivity.class, shadowOf(app).getNextStartedActivity());
    }

    WebViewActivity page(ActivityController<PluginActivity> c) {
        // The cast holds only for activities that open created with WebViewActivity as the target.
        return (WebViewActivity) c.get().delegate;
    }

    @Test
    public void opensLandingUrlAndCloses() {
        AdData ad = new AdData();
        ad.interactionType = AdData.INTERACTION_BROWSER;
        ad.landingUrl = "http://localhost/landing.html";
        // A browser-interaction ad with a landing URL makes openLanding start the activity intent
        // read back on the next line.
        CommonUtils.openLanding(app, ad);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<PluginActivity> c = Robolectric.buildActivity(PluginActivity.class, intent).setup();
        WebViewActivity page = page(c);
        assertEquals(ad.landingUrl, shadowOf(page.webView).getLastLoadedUrl());
        page.closeButton.performClick();
        assertTrue(c.get().isFinishing());
        c.stop();
        // Stopping the closed page is expected to raise the static WebPageStats.stopCount to 1.
        assertEquals(1, WebPageStats.stopCount);
    }

    @Test
    public void backGoesBackThenCloses() {
        ActivityController<PluginActivity> c = open(IntentKeys.EXTRA_URL, "http://localhost/a").setup();
        WebViewActivity page = page(c);
        shadowOf(page.webView).setCanGoBack(true);
        // With history available, back goes back in the WebView and the page stays open; once
        // canGoBack is false, back finishes the activity.
        c.get().onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(c.get().isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void loadsHtmlContent() {
        WebViewActivity page = page(open(StringConstants2.EXTRA_HTML, "<p>hi</p>").setup());
        assertEquals("<p>hi</p>", shadowOf(page.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void keepsThemeAcrossRecreate() {
        ActivityController<PluginActivity> c = open(IntentKeys.EXTRA_URL, "http://localhost/a").setup();
        page(c).useTheme = true;
        page(c).statusBarColor = Color.RED;
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        // A new page built from the saved bundle gets useTheme and the red status bar color back,
        // and creates its maskView.
        WebViewActivity page = page(open(IntentKeys.EXTRA_URL, "http://localhost/a").setup(state));
        assertTrue(page.useTheme);
        assertEquals(Color.RED, page.statusBarColor);
        assertNotNull(page.maskView);
    }
}
