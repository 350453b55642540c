/*
 * Exercises the HTTP layer against an AdServerStub: HttpRequests' request building, the
 * asynchronous CommonUtils.execute path with ConfigListener callbacks, and DeviceInfo's throttled
 * report. run turns an asynchronous answer into a return value by storing either the result or the
 * exception in a one-slot array and waiting until it is filled.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;

import android.content.Context;

import com.pelvavik.plugin.server.AdServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private AdServerStub server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        AppContext.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
        HttpRequests.serverAddress = null;
    }

    private Object run(BaseRequest request) throws Exception {
        // A one-element array because the anonymous listener can only capture final locals but
        // must still hand back a value.
        final Object[] got = new Object[1];
        CommonUtils.execute(new ConfigListener(new ConfigHolder()) {
            public void onSuccess(Object result) {
                got[0] = result;
            }
            public void onFailure(Exception e) {
                got[0] = e;
            }
        }, request);
        // A non-null slot is the only signal, so a request that succeeded with a null result would
        // not end the wait and would fail after the timeout.
        TestUtil.await(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void httpRequestsGetAndGzippedJson() throws Exception {
        // A GET to "click/a" is expected to carry CLIENT_FLAG "1" and a 2000 ms read timeout, and
        // to reach the server exactly once.
        HttpURLConnection get = HttpRequests.createGetRequest(server.url("click/a"), 0).getConnection();
        assertEquals("1", get.getRequestProperty(HeaderNames.CLIENT_FLAG));
        assertEquals(2000, get.getReadTimeout());
        assertEquals(200, get.getResponseCode());
        assertEquals(1, server.hits("click/a"));
        RequestParams params = new RequestParams();
        // The stub's base URL with an empty path; the posted body is then read back under
        // "config".
        params.host = server.url("");
        params.path = "";
        params.body = "{\"k\":1}";
        assertEquals(200, HttpRequests.createJsonRequest(params, 0, 0).getConnection().getResponseCode());
        assertEquals("{\"k\":1}", server.lastBody("config"));
    }

    @Test
    public void resultRequestAnswersByStatus() throws Exception {
        assertEquals("success", run(new ResultRequest(app, "r1", "x")));
        server.setStatus(500);
        assertEquals("fail", run(new ResultRequest(app, "r1", "x")));
        // With the address cleared and a null third argument, the failure reaches onFailure as an
        // IOException instead of a status string.
        HttpRequests.serverAddress = null;
        assertTrue(run(new ResultRequest(app, "r1", null)) instanceof IOException);
    }

    @Test
    public void emptyConfigAnswerFails() throws Exception {
        // A 200 answer with no config in it still drives the holder to -1 and leaves storedValue
        // null.
        server.setStatus(200);
        ConfigHolder holder = new ConfigHolder();
        CommonUtils.execute(new ConfigListener(holder), new ConfigRequest(app));
        TestUtil.await(() -> holder.state == -1);
        assertNull(holder.storedValue);
    }

    @Test
    public void deviceReportOncePerFiveMinutes() throws Exception {
        // A lastReportTime of 0 makes the first report due; the second call comes well inside five
        // minutes, so after 300 ms the count is still 1.
        AppContext.lastReportTime = 0;
        DeviceInfo info = new DeviceInfo(app, false);
        info.reportIfDue(app, false);
        TestUtil.await(() -> server.count("report") == 1);
        info.reportIfDue(app, false);
        Thread.sleep(300);
        assertEquals(1, server.count("report"));
    }
}
