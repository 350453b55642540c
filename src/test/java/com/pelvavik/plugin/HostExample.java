/*
 * Runs one Robolectric pass through every ad type the way a host app would, against an
 * AdServerStub, and prints each callback the host receives. The class itself is every load and
 * interaction listener. load records kind, clears received and done, dispatches the type, and
 * waits until a load callback or onError passes through received, which stores the result and sets
 * done. Interaction callbacks only print, so they never end a wait. closeLanding opens any started
 * activity as a PluginActivity, closes its landing page and prints the result. The steps share
 * these fields and run one after another, so each wait relies on done having been reset before its
 * trigger.
 */
package com.pelvavik.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.api.*;
import com.pelvavik.fusionsdk.model.AdCode;
import com.pelvavik.fusionsdk.model.FusionConfig;
import com.pelvavik.plugin.server.AdServerStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/**
 * The host example: does the host SDK's part against the ad server stand-in and prints what the host receives.
 * Run: mvn -B -ntp test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements SdkCallback, FusionAdNative.SplashAdLoadListener, FusionAdNative.BannerAdLoadListener,
        FusionAdNative.InterstitialAdLoadListener, FusionAdNative.FeedAdLoadListener, FusionAdNative.NativeExpressAdLoadListener,
        FusionAdNative.RewardVideoAdLoadListener, FusionAdNative.FullScreenVideoAdLoadListener, FusionAdNative.DrawAdLoadListener,
        SplashAd.SplashInteractionListener, BannerAd.AdInteractionListener, InterstitialAd.AdInteractionListener,
        NativeAd.NativeStatusChangeListener, ExpressAd.ExpressInteractionListener, RewardVideoAd.RewardAdInteractionListener,
        FullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Holds the most recent load result and is reset to null by each load.
     */
    Object received;
    /**
     * Set only by received(). Each step clears it before the call it waits on.
     */
    boolean done;
    /**
     * Labels each printed line with the current step.
     */
    String kind = "init";
    Activity activity;
    ViewGroup content;

    void print(String event) {
        System.out.println("host <- [" + kind + "] " + event);
    }

    @Test
    public void run() throws Exception {
        AdServerStub server = new AdServerStub();
        // The client's server address is pointed at the running server before any request is made.
        HttpRequests.serverAddress = server.start();
        // The reward slot gets a per-user reward limit of 1. The slot is loaded again after one
        // reward ad has been shown, so the printout shows how that second load ends.
        server.setSlotLimit("reward-slot", new JSONObject("{\"userRewardLimit\":1}"));
        // Robolectric's MediaPlayer plays only sources that have registered media info: this video
        // lasts 3000 ms and prepares with no delay. The later 4-second idles outlast it, so
        // playback reaches its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("video.mp4")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);

        // The init result arrives through onSuccess or onFail, and both set done.
        SdkInitializer.initSdk(activity, "demo-app", true, this);
        TestUtil.await(() -> done);
        System.out.println("host: initialized " + SdkInitializer.isInitialized() + ", device " + DeviceInfoHolder.model
                + " " + DeviceInfoHolder.screenWidth + "x" + DeviceInfoHolder.screenHeight + ", app " + DeviceInfoHolder.appName);
        kind = "config";
        ConfigLoader.loadConfig(activity);
        // The wait ends when the config state is no longer 0.
        TestUtil.await(() -> ConfigLoader.config.state != 0);
        System.out.println("host: config " + ConfigLoader.config.storedValue);

        SplashView splash = (SplashView) load(1, "splash-slot");
        splash.setSplashInteractionListener(this);
        splash.showAd(new FrameLayout(activity));
        splash.imageView.performClick();
        // Each ad click may start a landing page, so it is opened and closed before the next step.
        closeLanding();
        splash.skipView.performClick();

        BannerAdWrapper banner = (BannerAdWrapper) load(2, "banner-slot");
        banner.setAdInteractionListener(this);
        NativeAdView bannerView = (NativeAdView) banner.getBannerView();
        content.addView(bannerView);
        TestUtil.await(() -> bannerView.imageView.getDrawable() != null);
        print("banner's NativeAdView shows \"" + bannerView.titleView.getText() + "\" over its image");
        bannerView.performClick();
        closeLanding();
        banner.closeView.performClick();

        InterstitialAdWrapper interstitial = (InterstitialAdWrapper) load(3, "interstitial-slot");
        interstitial.setAdInteractionListener(this);
        interstitial.showAd(activity);
        InterstitialAdObject shown = (InterstitialAdObject) interstitial.ad;
        shown.imageView.performClick();
        closeLanding();
        shown.closeView.performClick();
        // Runs the main-looper tasks left by the close before the feed step starts.
        shadowOf(Looper.getMainLooper()).idle();

        NativeAd feed = ((List<NativeAd>) load(4, "feed-slot")).get(0);
        feed.setNativeStatusChangeListener(this);
        LinearLayout feedView = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setText(feed.getTitle());
        ImageView image = new ImageView(activity);
        // For feed ads the host fetches and decodes the image itself, because a NativeAd supplies
        // only URLs.
        try (InputStream in = new URL(feed.getImageUrl()).openStream()) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        }
        feedView.addView(title);
        feedView.addView(image);
        content.addView(feedView);
        feed.registerViewForInteraction(feedView, feedView);
        print("the app's views show \"" + title.getText() + "\" with its image");
        feedView.performClick();
        // Two clicks, but the tracker is expected to be hit once.
        feedView.performClick();
        closeLanding();
        TestUtil.await(() -> server.hits("click/feed-slot-0") == 1);
        print("the stand-in saw the click tracker " + server.hits("click/feed-slot-0") + " time");

        server.setDownloadSlot("app-slot");
        NativeAd app = ((List<NativeAd>) load(4, "app-slot")).get(0);
        app.setNativeStatusChangeListener(this);
        // The host confirms the download as soon as it is asked.
        app.setDownloadDialogCallBack(confirm -> {
            print("onDownloadConfirm: the app confirms");
            confirm.onConfirm();
        });
        Button install = new Button(activity);
        install.setText(app.getButtonText());
        app.registerViewForInteraction(content, install);
        install.performClick();
        // Waits until the confirmed download reports STATUS_FINISHED.
        TestUtil.await(() -> app.getDownloadStatus() == AdContainerView.STATUS_FINISHED);

        server.setDownloadSlot("app-banner-slot");
        BannerAdWrapper appBanner = (BannerAdWrapper) load(2, "app-banner-slot");
        appBanner.setAdInteractionListener(this);
        content.addView(appBanner.getBannerView());
        TestUtil.await(() -> appBanner.view.imageView.getDrawable() != null);
        appBanner.view.performClick();
        TestUtil.await(() -> server.hits("app/app-banner-slot-0.apk") == 1);
        print("the stand-in served the app file " + server.hits("app/app-banner-slot-0.apk") + " time");

        for (ExpressAd express : (List<ExpressAd>) load(5, "express-slot")) {
            express.setExpressInteractionListener(this);
            // done is cleared before render, because onRenderSuccess and onRenderFail end the
            // wait. They pass received through unchanged, which keeps the express list intact.
            done = false;
            express.render();
            TestUtil.await(() -> done);
            View view = express.getExpressAdView();
            content.addView(view);
            // A window token means the view is attached before it is clicked.
            TestUtil.await(() -> view.getWindowToken() != null);
            view.performClick();
            closeLanding();
            ((ViewGroup) view).getChildAt(1).performClick();
        }

        RewardVideoAd reward = (RewardVideoAd) load(6, "reward-slot");
        reward.setRewardAdInteractionListener(this);
        reward.showRewardVideoAd(activity);
        // showRewardVideoAd starts an activity. The test builds a PluginActivity from that intent
        // and takes its delegate as the dialog.
        PluginActivity page = Robolectric.buildActivity(PluginActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RewardVideoDialog dialog = (RewardVideoDialog) page.delegate;
        dialog.soundButton.performClick();
        // The first tap mutes and the second unmutes, so both lines print true.
        print("muted: " + !dialog.videoView.soundEnabled);
        dialog.soundButton.performClick();
        print("unmuted: " + dialog.videoView.soundEnabled);
        // Four seconds is past the 3000 ms video, so it completes before the dialog is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        dialog.closeButton.performClick();
        load(6, "reward-slot");

        NativeAdProvider fullScreen = (NativeAdProvider) load(7, "fullscreen-slot");
        fullScreen.setFullScreenVideoAdInteractionListener(this);
        fullScreen.showFullScreenVideoAd(activity);
        // The info bar is created in the background, so the test waits until it exists.
        TestUtil.await(() -> fullScreen.view.infoView != null);
        print("info bar button \"" + fullScreen.view.infoView.buttonView.getText() + "\"");
        // Idles past the 3000 ms video before skipping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        fullScreen.onSkipClicked();
        shadowOf(Looper.getMainLooper()).idle();

        List<NativeAd> draw = (List<NativeAd>) load(8, "draw-slot");
        print("video " + draw.get(0).getVideoUrl() + " in " + draw.get(0).getVideoView().getClass().getSimpleName());

        server.stop();
        // Loads once more with the server stopped, so the failure path's callback is printed.
        // onError also sets done.
        load(2, "banner-slot");
    }

    Object load(int type, String slot) throws Exception {
        kind = "type " + type;
        received = null;
        done = false;
        // Key 2 answers with the slot's AdCode. Every other key answers with this object as the
        // listener.
        new AdLoaderDispatcher(activity).load(type, key -> key == 2 ? new AdCode(slot, 1, 640, 360) : this);
        TestUtil.await(() -> done);
        return received;
    }

    void closeLanding() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // With no started activity there is no landing page to close.
        if (intent == null) {
            return;
        }
        // Landing pages open in PluginActivity, whose delegate is a WebViewActivity.
        PluginActivity page = Robolectric.buildActivity(PluginActivity.class, intent).setup().get();
        WebViewActivity landing = (WebViewActivity) page.delegate;
        print("landing page opened on " + landing.webView.getUrl());
        landing.closeButton.performClick();
        print("landing page closed: " + page.isFinishing());
    }

    Object received(Object ad, String event) {
        print(event);
        received = ad;
        done = true;
        return ad;
    }

    /**
     * Supplies the user and channel values the SDK uses at init.
     */
    public FusionConfig getFusionConfig() { return new FusionConfig("demo-user", "demo-channel"); }
    public void onSuccess() { received(null, "init onSuccess"); }
    public void onFail(int code, String message) { received(null, "init onFail " + code); }
    public void onError(int code, String message) { received(null, "onError " + code + " " + message); }
    public void onSplashAdLoad(SplashAd ad) { received(ad, "onSplashAdLoad"); }
    public void onBannerAdLoad(BannerAd ad) { received(ad, "onBannerAdLoad"); }
    public void onInterstitialAdLoad(InterstitialAd ad) { received(ad, "onInterstitialAdLoad ecpm " + ad.getEcpm()); }
    public void onFeedAdLoad(List<NativeAd> ads) { received(ads, "onFeedAdLoad \"" + ads.get(0).getTitle() + "\""); }
    public void onNativeExpressAdLoad(List<ExpressAd> ads) { received(ads, "onNativeExpressAdLoad " + ads.size()); }
    public void onRewardVideoAdLoad(RewardVideoAd ad) { received(ad, "onRewardVideoAdLoad"); }
    public void onFullScreenVideoAdLoad(FullScreenVideoAd ad) { received(ad, "onFullScreenVideoAdLoad"); }
    public void onDrawAdLoad(List<NativeAd> ads) { received(ads, "onDrawAdLoad " + ads.size()); }
    public void onAdShow() { print("onAdShow"); }
    public void onAdClicked() { print("onAdClicked"); }
    public void onAdSkip() { print("onAdSkip"); }
    public void onAdClose() { print("onAdClose"); }
    public void onStatusChanged(int downloadStatus, int progress) { print("onStatusChanged " + downloadStatus); }
    public void onAdShow(View view) { print("onAdShow"); }
    public void onAdClicked(View view) { print("onAdClicked"); }
    /**
     * The render callbacks reuse received, so only done changes.
     */
    public void onRenderSuccess(View view, float width, float height) { received(received, "onRenderSuccess " + width); }
    public void onRenderFail(View view, int code, String message) { received(received, "onRenderFail " + code); }
    public void onVideoComplete() { print("onVideoComplete"); }
    public void onRewardVerify(boolean verified) { print("onRewardVerify " + verified); }
}
