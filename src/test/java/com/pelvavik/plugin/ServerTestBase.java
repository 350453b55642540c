/*
 * Starts an AdServerStub before each test and points HttpRequests at it, then builds a plain
 * Activity through its setup lifecycle; after each test it stops the server and clears the
 * address. JUnit runs these methods before a subclass's own @Before, such as
 * VideoAdsTest.setUpMedia, which depends on server and activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.plugin.server.AdServerStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Tests that load ads: the ad server stand-in and an activity. */
public abstract class ServerTestBase {
    AdServerStub server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpRequests.serverAddress = null;
    }
}
