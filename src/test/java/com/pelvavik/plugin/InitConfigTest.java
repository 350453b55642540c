/*
 * Checks SDK initialisation and config loading against an AdServerStub that each test starts.
 * setUp resets the static state the SDK keeps (AppContext, SdkInitializer.state, BlockList and the
 * shared ConfigLoader.config holder), so every test begins uninitialised. Tests call init and
 * sometimes ConfigLoader.loadConfig, then wait with TestUtil.await for done or holder.state to
 * change, because answers arrive asynchronously.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;

import android.content.Context;

import com.pelvavik.fusionsdk.model.FusionConfig;
import com.pelvavik.plugin.server.AdServerStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class InitConfigTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same object as the static ConfigLoader.config, so the resets in setUp and the
     * assertions below act on what loadConfig writes.
     */
    private final ConfigHolder holder = ConfigLoader.config;
    private AdServerStub server;
    /**
     * 0 until a callback fires, then 1 after onSuccess or -1 after onFail; the tests await on this
     * value.
     */
    private int done;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        // These fields are static and outlive a test, so each one is reset here;
        // initSdkSetsStateOnce shows that initSdk ignores a second appId once state is set.
        AppContext.context = null;
        AppContext.userId = null;
        SdkInitializer.state = new SdkState();
        BlockList.loaded = false;
        holder.initialized = false;
        holder.storedValue = null;
        holder.update(0, null);
    }

    @After
    public void tearDown() {
        server.stop();
        // startServer stored the stub's address here, so it is cleared once the server has
        // stopped.
        HttpRequests.serverAddress = null;
    }

    /**
     * Passes true and a callback whose FusionConfig carries "u1" and "c1"; the outcome is reported
     * only through done.
     */
    private void init(String appId) {
        SdkInitializer.initSdk(app, appId, true, new SdkCallback() {
            public FusionConfig getFusionConfig() {
                return new FusionConfig("u1", "c1");
            }
            public void onSuccess() {
                done = 1;
            }
            public void onFail(int code, String message) {
                done = -1;
            }
        });
    }

    @Test
    public void initSdkSetsStateOnce() throws Exception {
        // The stored "skah" value "a,b" is expected to come back from init as the BlockList set
        // {a, b}.
        CommonUtils.putPref(app, "skah", "a,b");
        init("app1");
        TestUtil.await(() -> done == 1);
        assertTrue(SdkInitializer.isInitialized());
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), BlockList.entries);
        assertEquals("app1", SdkInitializer.state.requestConfig.appId);
        assertEquals(app.getPackageName(), SdkInitializer.state.requestConfig.appName);
        // The "u1" returned by getFusionConfig is what DeviceInfo reports as userId after init.
        assertEquals("u1", new DeviceInfo(app, false).userId);
        // A second init with "app2" leaves state.appId at "app1", and the test asserts this
        // straight after the call.
        init("app2");
        assertEquals("app1", SdkInitializer.state.appId);
    }

    @Test
    public void loadConfigKeepsAnswerOnce() throws Exception {
        server.setSlotLimit("s1", new JSONObject().put("userShowLimit", 3));
        init("app1");
        ConfigLoader.loadConfig(app);
        // The call is made twice, yet server.count("config") below must be 1, so the repeat sends
        // no second request.
        ConfigLoader.loadConfig(app);
        TestUtil.await(() -> holder.state == 1);
        assertTrue(holder.storedValue.contains("s1"));
        assertEquals(holder.storedValue, CommonUtils.getPref(app, "kbu"));
        assertTrue(CommonUtils.slotLimiter.slotLimits.containsKey("s1"));
        assertTrue(server.lastBody("config").contains("app1"));
        assertEquals(1, server.count("config"));
        // After loading, logging "x" through an SdkLogger wired to the holder sets holder.current,
        // and clearIfSame with that same text and 0 moves state to 3.
        SdkLogger logger = new SdkLogger(new ConfigListener(holder));
        logger.logInfo("x");
        assertEquals("x", holder.current);
        logger.clearIfSame("x", 0);
        assertEquals(3, holder.state);
    }

    @Test(expected = NullPointerException.class)
    public void emptyAppIdThrows() {
        // The empty appId makes initSdk throw NullPointerException on the calling thread, so no
        // await is needed.
        init("");
    }

    @Test
    public void badStoredValuesAreRemoved() throws Exception {
        // "skah" is stored as an int and "kbu" as text that is not config JSON; with the server
        // answering 500, both keys must be removed and storedValue stays null.
        app.getSharedPreferences(CommonUtils.PREFS, 0).edit().putInt("skah", 1).putString("kbu", "oops").commit();
        server.setStatus(500);
        init("app1");
        ConfigLoader.loadConfig(app);
        TestUtil.await(() -> holder.state == -1);
        assertNull(CommonUtils.getPref(app, "skah"));
        assertNull(CommonUtils.getPref(app, "kbu"));
        assertNull(holder.storedValue);
    }

    @Test
    public void failingServerKeepsStoredConfig() throws Exception {
        // Stored config that gives slot s2 a userRewardLimit of 1; with the server failing, it is
        // kept as storedValue and parsed into a SlotLimit whose rewardLimit is 1.
        String stored = "{\"slots\":{\"s2\":{\"slotLimit\":{\"userRewardLimit\":1}}}}";
        CommonUtils.putPref(app, "kbu", stored);
        server.setStatus(500);
        init("app1");
        ConfigLoader.loadConfig(app);
        TestUtil.await(() -> holder.state == -1);
        assertEquals(stored, holder.storedValue);
        assertEquals(1, ((SlotLimit) CommonUtils.slotLimiter.slotLimits.get("s2")).rewardLimit);
    }
}
