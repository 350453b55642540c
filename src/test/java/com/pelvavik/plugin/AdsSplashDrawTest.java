/*
 * Covers splash (type 1) and draw (type 8) ads, using the Recorder and the load and error helpers
 * from AdsDispatchTest. The splash is placed in a container, clicked and skipped, which removes
 * it. Draw returns ads that carry the server's video URL. An empty server response reaches onError
 * for both types.
 */
package com.pelvavik.plugin;

import static com.pelvavik.plugin.AdsDispatchTest.*;
import static org.junit.Assert.*;

import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsSplashDrawTest extends ServerTestBase {
    @Test
    public void splashShowsInContainerAndSkips() throws Exception {
        // instanceCount is a static counter, so the test compares against its value before the
        // load: one load must create exactly one SplashView.
        int made = SplashView.instanceCount;
        Recorder r = load(activity, 1, "slot1");
        SplashView view = (SplashView) r.ad;
        assertEquals(made + 1, SplashView.instanceCount);
        view.setSplashInteractionListener(r);
        FrameLayout container = new FrameLayout(activity);
        view.showAd(container);
        // showAd adds the view to the given container.
        assertSame(container, view.getParent());
        view.imageView.performClick();
        view.skipView.performClick();
        // Skipping removes the view from the container.
        assertNull(view.getParent());
        // A skip is followed by a close, so the listener records four events.
        assertEquals("[show, click, skip, close]", r.events.toString());
        TestUtil.await(() -> server.hits("click/slot1-0") == 1);
    }

    @Test
    public void drawDeliversVideoAds() throws Exception {
        List<NativeAd> ads = (List<NativeAd>) load(activity, 8, "slot8").ad;
        assertEquals(server.url("video.mp4"), ads.get(0).getVideoUrl());
    }

    @Test
    public void noAdReachesSplashAndDraw() throws Exception {
        server.setNoAd(true);
        assertEquals(CommonUtils.ERROR_NO_AD, error(activity, 1));
        assertEquals(CommonUtils.ERROR_NO_AD, error(activity, 8));
    }
}
