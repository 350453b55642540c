/*
 * Tests of the feed ad (type 4) and of the views behind it. load dispatches type 4 and returns the
 * first NativeAd once the feed listener fills ads. ad builds an AdData from an empty JSON object
 * and sets a title, a server image, a landing page and one click tracker. settle lets background
 * work post its results and then drains the main looper. The tests cover loaded values, clicks,
 * the download confirm, cancel, start and pause steps, NativeAdView title cutting and image
 * loading, a failed image, and FeedAdCardView's bottom bar and media height.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTest extends ServerTestBase {
    List<NativeAd> ads;
    List<String> events = new ArrayList<>();

    NativeAd load(String slot) throws Exception {
        // Key 2 answers with the slot's AdCode and any other key with a feed listener. onError is
        // ignored, so a failed load leaves ads null and the wait below never succeeds.
        new AdLoaderDispatcher(activity).load(4, k -> k == 2 ? new AdCode(slot, 1, 640, 360) : new FusionAdNative.FeedAdLoadListener() {
            public void onFeedAdLoad(List<NativeAd> list) { ads = list; }
            public void onError(int code, String message) { }
        });
        TestUtil.await(() -> ads != null);
        return ads.get(0);
    }

    AdData ad(String title, String image) {
        // Starting from an empty JSON object gives the defaults, and each test then sets only the
        // fields it needs.
        AdData ad = AdData.fromJson(new org.json.JSONObject());
        ad.title = title;
        ad.imageUrl = server.url(image);
        ad.landingUrl = server.url("landing.html");
        ad.clickTrackers.add(server.url("click/v"));
        return ad;
    }

    void settle() throws Exception {
        // The 300 ms sleep gives background threads time to finish. Idling the main looper then
        // runs whatever they posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedLoadsWithTheAdsValues() throws Exception {
        NativeAd ad = load("slot4");
        // Title, description and media URLs come from the server's response for slot4. The icon
        // reuses the image URL.
        assertEquals("Ad 0 of slot4", ad.getTitle());
        assertEquals("Description 0", ad.getDesc());
        assertEquals(server.url("image.png"), ad.getImageUrl());
        assertEquals(server.url("image.png"), ad.getIconUrl());
        assertEquals(server.url("video.mp4"), ad.getVideoUrl());
        assertEquals(100, ad.getEcpm());
        assertEquals(AdData.INTERACTION_BROWSER, ad.getInteractionType());
        assertEquals(NativeAd.UnionType.SELF, ad.getUnionType());
    }

    @Test
    public void clickReportsOnceTellsAppAndOpensLanding() throws Exception {
        NativeAd ad = load("slot4");
        ad.setNativeStatusChangeListener(new NativeAd.NativeStatusChangeListener() {
            public void onStatusChanged(int status, int progress) { }
            public void onAdClicked() { events.add("click"); }
        });
        FrameLayout container = new FrameLayout(activity);
        View button = new View(activity);
        ad.registerViewForInteraction(container, button);
        // The first click opens the landing page.
        button.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // A second click is still reported to the app, so events reaches 2, but the server sees
        // the tracker only once.
        button.performClick();
        TestUtil.await(() -> server.hits("click/slot4-0") == 1);
        // settle runs before the final count, so a late second tracker hit would be caught.
        settle();
        assertEquals(1, server.hits("click/slot4-0"));
        assertEquals(2, events.size());
    }

    @Test
    public void appDownloadAsksAppThenReportsStartAndPause() throws Exception {
        AppContext.init(activity.getApplicationContext());
        server.setDownloadSlot("dl4");
        NativeAd ad = load("dl4");
        ad.setNativeStatusChangeListener(new NativeAd.NativeStatusChangeListener() {
            public void onStatusChanged(int status, int progress) {
                events.add("" + status);
                // The download is paused as soon as it reports STATUS_DOWNLOADING, which keeps the
                // status list short and fixed.
                if (status == AdContainerView.STATUS_DOWNLOADING) {
                    ad.pauseAppDownload();
                }
            }
            public void onAdClicked() { }
        });
        DownloadConfirmCallBack[] asked = new DownloadConfirmCallBack[1];
        // The app receives the confirm object instead of the download starting at once.
        ad.setDownloadDialogCallBack(confirm -> asked[0] = confirm);
        View view = new View(activity);
        ad.registerViewForInteraction(new FrameLayout(activity), view);
        view.performClick();
        // Cancelling leaves the download idle, and the next click asks the app again.
        asked[0].onCancel();
        assertEquals(AdContainerView.STATUS_IDLE, ad.getDownloadStatus());
        view.performClick();
        assertTrue(asked[0] instanceof DownloadConfirmAdapter);
        asked[0].onConfirm();
        TestUtil.await(() -> events.size() == 2);
        settle();
        // Exactly two status changes are reported, and the file is fetched once.
        assertEquals("[1, 2]", events.toString());
        assertEquals(1, server.hits("app/dl4-0.apk"));
    }

    @Test
    public void imageViewShowsImageUnderCutTitle() throws Exception {
        NativeAdView view = new NativeAdView(activity, new AdSlotConfig(ad("A title of more than twenty chars", "image.png")), new AdModel("slot"));
        // The title is cut to its first 20 characters: "A title of more than" is exactly 20.
        assertEquals("A title of more than", view.titleView.getText().toString());
        // setContentView attaches the view to the window, which runs attachCallback before the
        // next check.
        view.attachCallback = () -> events.add("attached");
        activity.setContentView(view);
        assertEquals("[attached]", events.toString());
        view.setViewInteractionListener(new ViewInteractionListener() {
            public void onInteraction() { events.add("click"); }
            public void onSkipClicked() { }
        });
        TestUtil.await(() -> view.imageView.getDrawable() != null);
        view.performClick();
        assertEquals("[attached, click]", events.toString());
        TestUtil.await(() -> server.hits("click/v") == 1);
    }

    @Test
    public void failingImageLeavesViewEmptyAndUnclickable() throws Exception {
        NativeAdView view = new NativeAdView(activity, new AdSlotConfig(ad("t", "missing.png")), new AdModel("slot"));
        // A null listener is accepted.
        view.setViewInteractionListener(null);
        settle();
        assertNull(view.imageView.getDrawable());
        // When the image fails to load, no click listener is set on the view.
        assertFalse(view.hasOnClickListeners());
    }

    @Test
    public void cardBindsPartsHidesEmptyBottomBarAndScales() throws Exception {
        AdData ad = ad("Card", "image.png");
        FeedAdCardView card = new FeedAdCardView(activity, new AdSlotConfig(ad), new AdModel("slot"), 1f);
        View root = card.getView();
        assertEquals("Card", card.titleView.getText().toString());
        // The bottom bar is hidden while the description is empty. It shows after desc is set and
        // updateVisibility runs again.
        assertEquals(View.GONE, card.bottomBar.getVisibility());
        ad.desc = "Text";
        card.updateVisibility();
        assertEquals(View.VISIBLE, card.bottomBar.getVisibility());
        assertEquals("View", card.actionButton.getText().toString());
        // The root is measured at an exact width of 1000. Laying it out sizes the media area,
        // which is expected to be 562 high.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        root.layout(0, 0, 1000, 800);
        assertEquals(562, card.mediaLayout.getLayoutParams().height);
        TestUtil.await(() -> ((ImageView) card.mediaLayout).getDrawable() != null);
    }
}
