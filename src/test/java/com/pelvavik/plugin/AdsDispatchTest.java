/*
 * Robolectric tests of AdLoaderDispatcher against the server provided by ServerTestBase, keyed by
 * the ad type number. Interstitial (3) and banner (2) ads are loaded, shown, clicked and closed. A
 * download banner fetches a file. Request failures and empty responses reach onError. start hands
 * the dispatcher a lookup that answers key 2 with an AdCode for the slot and any other key with a
 * Recorder. load and error then wait until that Recorder holds an ad or an error code. Recorder
 * collects interaction callbacks in order, so whole event sequences can be compared as strings.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.api.*;
import com.pelvavik.fusionsdk.model.AdCode;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsDispatchTest extends ServerTestBase {
    @Test
    public void interstitialShowsClicksAndCloses() throws Exception {
        Recorder r = load(activity, 3, "slot3");
        InterstitialAd ad = (InterstitialAd) r.ad;
        assertEquals(100, ad.getEcpm());
        assertTrue(ad.isValid());
        ad.setAdInteractionListener(r);
        ad.showAd(activity);
        InterstitialAdObject shown = (InterstitialAdObject) ((InterstitialAdWrapper) ad).ad;
        assertTrue(shown.dialog.isShowing());
        // The image loads in the background, so the test waits for the drawable before clicking.
        TestUtil.await(() -> shown.imageView.getDrawable() != null);
        shown.imageView.performClick();
        // A click opens the landing page as a started activity.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // The click tracker is requested in the background, so the test polls the server's hit
        // count for the tracker path of this slot.
        TestUtil.await(() -> server.hits("click/slot3-0") == 1);
        shown.closeView.performClick();
        // Close is reported in the background here, so the test waits for all three events.
        TestUtil.await(() -> r.events.size() == 3);
        assertEquals("[show, click, close]", r.events.toString());
        // A closed interstitial no longer counts as valid.
        assertFalse(ad.isValid());
    }

    @Test
    public void bannerShowsClicksAndCloses() throws Exception {
        Recorder r = load(activity, 2, "slot2");
        BannerAdWrapper ad = (BannerAdWrapper) r.ad;
        ad.setAdInteractionListener(r);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(ad.getBannerView());
        TestUtil.await(() -> ad.view.imageView.getDrawable() != null);
        ad.view.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        ad.closeView.performClick();
        // Closing detaches the banner view. All three events are already recorded without waiting.
        assertNull(ad.view.getParent());
        assertEquals("[show, click, close]", r.events.toString());
        TestUtil.await(() -> server.hits("click/slot2-0") == 1);
    }

    @Test
    public void downloadBannerClickDownloadsTheFile() throws Exception {
        // Initializes AppContext with the application context before the download slot is loaded.
        AppContext.init(activity.getApplicationContext());
        server.setDownloadSlot("dl2");
        BannerAdWrapper ad = (BannerAdWrapper) load(activity, 2, "dl2").ad;
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(ad.getBannerView());
        TestUtil.await(() -> ad.view.imageView.getDrawable() != null);
        ad.view.performClick();
        TestUtil.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The downloaded file's path arrives as the toast text. The check is that the file on disk
        // is 1024 bytes long.
        assertEquals(1024, new File(ShadowToast.getTextOfLatestToast()).length());
        assertEquals(1, server.hits("app/dl2-0.apk"));
        // A download click starts no activity, unlike a browser-type click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void errorsReachListener() throws Exception {
        // An HTTP 500 reply ends in ERROR_REQUEST. A reply with no ad ends in ERROR_NO_AD.
        server.setStatus(500);
        assertEquals(CommonUtils.ERROR_REQUEST, error(activity, 3));
        server.setStatus(0);
        server.setNoAd(true);
        assertEquals(CommonUtils.ERROR_NO_AD, error(activity, 2));
        // With no server address the request cannot be made, and it also ends in ERROR_REQUEST.
        HttpRequests.serverAddress = null;
        assertEquals(CommonUtils.ERROR_REQUEST, error(activity, 3));
    }

    static Recorder start(Context context, int type, String slot) {
        Recorder r = new Recorder();
        // Key 2 receives the slot's AdCode, with 640 by 360 as its last two arguments. Every other
        // key receives the Recorder as the listener.
        new AdLoaderDispatcher(context).load(type, k -> k == 2 ? new AdCode(slot, 1, 640, 360) : r);
        return r;
    }

    static Recorder load(Context context, int type, String slot) throws Exception {
        Recorder r = start(context, type, slot);
        TestUtil.await(() -> r.ad != null);
        return r;
    }

    static int error(Context context, int type) throws Exception {
        Recorder r = start(context, type, "s");
        // error stays 0 until onError runs, so this wait relies on every reported code being
        // nonzero.
        TestUtil.await(() -> r.error != 0);
        return r.error;
    }

    /** The app's listeners: records what reaches them */
    static class Recorder implements FusionAdNative.SplashAdLoadListener, FusionAdNative.BannerAdLoadListener,
            FusionAdNative.InterstitialAdLoadListener, FusionAdNative.DrawAdLoadListener,
            InterstitialAd.AdInteractionListener, BannerAd.AdInteractionListener, SplashAd.SplashInteractionListener {
        final List<String> events = new ArrayList<>();
        Object ad;
        /**
         * 0 means no error has been received yet.
         */
        int error;

        public void onError(int code, String message) { error = code; }
        public void onSplashAdLoad(SplashAd a) { ad = a; }
        public void onBannerAdLoad(BannerAd a) { ad = a; }
        public void onInterstitialAdLoad(InterstitialAd a) { ad = a; }
        public void onDrawAdLoad(List<NativeAd> a) { ad = a; }
        public void onAdShow() { events.add("show"); }
        public void onAdClicked() { events.add("click"); }
        public void onAdSkip() { events.add("skip"); }
        public void onAdClose() { events.add("close"); }
    }
}
