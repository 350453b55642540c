/*
 * Loads native express ads from the AdServerStub set up by ServerTestBase through
 * AdLoaderDispatcher, renders one, and checks the callbacks the app receives and their order. load
 * and render both store their results in fields and wait with TestUtil.await, because the answers
 * come back asynchronously. events records every callback as text, so a test can compare the whole
 * sequence at once.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.api.*;
import com.pelvavik.fusionsdk.model.AdCode;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdTest extends ServerTestBase {
    List<String> events = new ArrayList<>();
    List<ExpressAd> ads;

    void load() throws Exception {
        ads = null;
        final FusionAdNative.NativeExpressAdLoadListener app = new FusionAdNative.NativeExpressAdLoadListener() {
            public void onNativeExpressAdLoad(List<ExpressAd> list) {
                ads = list;
            }

            public void onError(int code, String message) {
                events.add("error " + code);
            }
        };
        // The key function returns an AdCode for "slot5" sized 640 by 360 for key 2 and the
        // listener for any other key; the tests then expect two ads and a rendered width of 640.0.
        new AdLoaderDispatcher(activity).load(5, k -> k == 2 ? new AdCode("slot5", 2, 640, 360) : app);
        // Waiting for either outcome lets a load error end the wait instead of running into the
        // five-second timeout.
        TestUtil.await(() -> ads != null || !events.isEmpty());
    }

    ExpressAd render(int i) throws Exception {
        ExpressAd ad = ads.get(i);
        ad.setExpressInteractionListener(new ExpressAd.ExpressInteractionListener() {
            public void onAdShow(View v) { events.add("show"); }
            public void onAdClicked(View v) { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onRenderSuccess(View v, float width, float height) { events.add("rendered " + width); }
            public void onRenderFail(View v, int code, String message) { events.add("fail " + code); }
        });
        ad.render();
        // render returns after the first recorded callback, whether the render succeeded or
        // failed.
        TestUtil.await(() -> !events.isEmpty());
        return ad;
    }

    @Test
    public void loadsRendersShowsClicksAndCloses() throws Exception {
        load();
        assertEquals(2, ads.size());
        View view = render(1).getExpressAdView();
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(view);
        view.performClick();
        // The click on the ad at index 1 is awaited as one hit on "click/slot5-1".
        TestUtil.await(() -> server.hits("click/slot5-1") == 1);
        ((FrameLayout) view).getChildAt(1).performClick();
        // Clicking child 1 of the express view closes the ad: the view is detached from its parent
        // and "close" is recorded.
        assertNull(view.getParent());
        assertEquals("[rendered 640.0, show, click, close]", events.toString());
    }

    @Test
    public void renderFailureAndLoadErrorReachApp() throws Exception {
        load();
        // Setting 500 after the load makes render fail with ErrorMapper.ERROR_RENDER, and the next
        // load fails with CommonUtils.ERROR_REQUEST.
        server.setStatus(500);
        render(0);
        assertEquals("[fail " + ErrorMapper.ERROR_RENDER + "]", events.toString());
        events.clear();
        load();
        assertEquals("[error " + CommonUtils.ERROR_REQUEST + "]", events.toString());
    }
}
