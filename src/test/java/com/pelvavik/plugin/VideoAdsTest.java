/*
 * Checks reward and full-screen video ads and the web creative controller, loading ads from
 * ServerTestBase's AdServerStub through AdLoaderDispatcher. setUpMedia registers a 3000 ms media
 * entry for the server's video URL so Robolectric's MediaPlayer can play it, and idling the looper
 * for four seconds then plays the video to its end. Rec serves as both load listener and
 * interaction listener: load makes a new one per request, while the field rec gathers the
 * interaction events.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.api.*;
import com.pelvavik.fusionsdk.model.AdCode;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest extends ServerTestBase {
    @Before
    public void setUpMedia() {
        AppContext.init(activity.getApplicationContext());
        // Duration 3000 ms with no preparation delay; ShadowMediaPlayer needs a registered entry
        // for a data source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("video.mp4")), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void rewardPlaysMutesGrantsAndCloses() throws Exception {
        RewardAdController ad = (RewardAdController) load(6, "rw1").ad;
        ad.setRewardAdInteractionListener(rec);
        ad.showRewardVideoAd(activity);
        // Showing the ad starts a PluginActivity; building it from the captured intent creates the
        // RewardVideoDialog delegate the test controls.
        PluginActivity page = Robolectric.buildActivity(PluginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RewardVideoDialog dialog = (RewardVideoDialog) page.delegate;
        TestUtil.await(() -> rec.events.contains("show"));
        // The first click mutes the player (left volume 0, soundEnabled false), and the second
        // sets the volume back to 1.
        dialog.soundButton.performClick();
        assertFalse(dialog.videoView.soundEnabled);
        assertEquals(0f, shadowOf(ad.player.mediaPlayer).getLeftVolume(), 0);
        dialog.soundButton.performClick();
        assertEquals(1f, shadowOf(ad.player.mediaPlayer).getLeftVolume(), 0);
        // Four seconds is longer than the 3000 ms video, so it completes, the reward is granted,
        // and the count under "fs_c_rewrw1" becomes 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, CommonUtils.slotLimiter.slotStore.getCount("fs_c_rewrw1", 100));
        dialog.closeButton.performClick();
        assertTrue(page.isFinishing());
        assertEquals("[show, complete, reward true, close]", rec.events.toString());
    }

    @Test
    public void rewardLimitStopsTheRequest() throws Exception {
        // With a limit of 1, one completed reward makes the next load fail with 2001 without a new
        // "ad" request; an empty slot limit then lets the load succeed again.
        CommonUtils.slotLimiter.updateSlotLimit("rw2", new JSONObject("{\"slotLimit\":{\"userRewardLimit\":1}}"));
        ((RewardAdController) load(6, "rw2").ad).onVideoComplete();
        int asked = server.count("ad");
        assertEquals(2001, load(6, "rw2").error);
        assertEquals(asked, server.count("ad"));
        CommonUtils.slotLimiter.updateSlotLimit("rw2", new JSONObject());
        assertNotNull(load(6, "rw2").ad);
    }

    @Test
    public void fullScreenShowsVideoThenInfoBar() throws Exception {
        NativeAdProvider ad = (NativeAdProvider) load(7, "fs1").ad;
        ad.setFullScreenVideoAdInteractionListener(rec);
        ad.showFullScreenVideoAd(activity);
        DownloadButtonView view = ad.view;
        // The full-screen ad shows in a dialog; its info view appears later, and its button text
        // goes from "View" to "Downloading" when the status changes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, view.getChildCount());
        TestUtil.await(() -> view.infoView != null);
        assertEquals("View", view.infoView.buttonView.getText().toString());
        view.element.nativeAd.setDownloadStatus(AdContainerView.STATUS_DOWNLOADING, 5);
        assertEquals("Downloading", view.infoView.buttonView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After the video has played out, skipping removes the view's only child and closes the
        // ad, leaving show, complete, close.
        ad.onSkipClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.getChildCount());
        assertEquals("[show, complete, close]", rec.events.toString());
    }

    @Test
    public void webCreativeLoadsItsPageAndFailsWithoutOne() {
        AdViewController controller = new AdViewController(activity);
        controller.adData = new AdData();
        controller.loadListener = ok -> rec.events.add("load " + ok);
        // With empty AdData, attaching reports load false at once.
        controller.attachContainer(new FrameLayout(activity));
        assertEquals("[load false]", rec.events.toString());
        controller = new AdViewController(activity);
        controller.adData = new AdData();
        controller.adData.imageUrl = server.url("image.png");
        controller.adData.html = server.url("page.html");
        FrameLayout container = new FrameLayout(activity);
        controller.attachContainer(container);
        // With html set to a URL, a WebView is added as child 0 and loads that URL.
        assertEquals(server.url("page.html"), shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
    }

    Rec rec = new Rec();

    /**
     * Key 2 gets an AdCode for the slot sized 640 by 360 and other keys get the Rec; the wait ends
     * on an ad or a nonzero error code.
     */
    Rec load(int type, String slot) throws Exception {
        Rec r = new Rec();
        new AdLoaderDispatcher(activity).load(type, key -> key == 2 ? new AdCode(slot, 1, 640, 360) : r);
        TestUtil.await(() -> r.ad != null || r.error != 0);
        return r;
    }

    /**
     * Receives loads and interactions for both ad kinds, so one object can serve as every listener
     * a test needs.
     */
    static class Rec implements FusionAdNative.RewardVideoAdLoadListener, FusionAdNative.FullScreenVideoAdLoadListener,
            RewardVideoAd.RewardAdInteractionListener, FullScreenVideoAd.FullScreenVideoAdInteractionListener {
        Object ad;
        int error;
        List<String> events = new ArrayList<>();

        public void onError(int code, String message) { error = code; }
        public void onRewardVideoAdLoad(RewardVideoAd a) { ad = a; }
        public void onFullScreenVideoAdLoad(FullScreenVideoAd a) { ad = a; }
        public void onAdShow() { events.add("show"); }
        public void onAdClicked() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onVideoComplete() { events.add("complete"); }
        public void onRewardVerify(boolean ok) { events.add("reward " + ok); }
    }
}
