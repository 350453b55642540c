/*
 * Checks file preloading through the AdDispatcher.instance singleton against an AdServerStub: a
 * finished download, a second request served from cache, HTTP errors, and a cancel issued from a
 * task's start callback. The shared callback stores the file or exception in fields that the tests
 * await. cancelMidwayLeavesNoFile calls DispatchTask.run directly on the test thread and then
 * drains the main looper to deliver the posted callbacks.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvavik.plugin.server.AdServerStub;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PagesDownloadTest {
    AdServerStub server;
    File file;
    Exception error;
    String seen = "";
    /**
     * Records only the last outcome, so a test must reset file or error before waiting on a second
     * preload.
     */
    TaskListener callback = new TaskListener() {
        public void onComplete(AdRequest task, File f) {
            file = f;
        }

        public void onError(AdRequest task, Exception e) {
            error = e;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void preloadsOnceIntoCache() throws Exception {
        String url = server.url("video.mp4");
        AdRequest task = AdDispatcher.instance.preload(1, url, callback);
        TestUtil.await(() -> file != null);
        // The stub serves 4096 bytes for video.mp4, and the task's progress reports the same
        // total.
        assertEquals(4096, file.length());
        assertEquals(4096, task.progress.totalBytes);
        file = null;
        AdDispatcher.instance.preload(1, url, callback);
        TestUtil.await(() -> file != null);
        // The second preload of the same URL completes without a new request, so the server still
        // counts one hit.
        assertEquals(1, server.hits("video.mp4"));
    }

    @Test
    public void reports404() throws Exception {
        AdRequest task = AdDispatcher.instance.preload(1, server.url("none.mp4"), callback);
        TestUtil.await(() -> error != null);
        assertEquals("HTTP 404", error.getMessage());
        // A failed download leaves no cache file behind.
        assertFalse(task.cacheFile.exists());
        error = null;
        // An empty URL also ends in onError, and never in onComplete.
        AdDispatcher.instance.preload(1, "", callback);
        TestUtil.await(() -> error != null);
        assertNull(file);
    }

    @Test
    public void cancelMidwayLeavesNoFile() {
        final AdRequest task = new AdRequest(1, server.url("video.mp4"), new File(AppContext.context.getCacheDir(), "v"));
        // The task is built by hand, so it needs the dispatcher's scheduler as its handler before
        // DispatchTask can run it.
        task.handler = AdDispatcher.instance.scheduler;
        task.listener = new TaskStateListener() {
            public void onTaskStarted(CountDownTask t) {
                // At start the target file already exists and the state is 1; the cancel made here
                // then shows up in onTaskCancelled as state -1, giving "true,1,-1".
                seen += task.getFile().exists() + "," + t.state;
                AdDispatcher.instance.cancel(task);
            }

            public void onTaskCancelled(PendingTask t) {
                seen += "," + t.state;
            }
        };
        new DispatchTask(task.handler, task, new TaskParams(), callback).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true,1,-1", seen);
        // After the cancel neither the file nor the cacheFile remains, and the TaskListener gets
        // neither a completion nor an error.
        assertFalse(task.getFile().exists() || task.cacheFile.exists());
        assertNull(file);
        assertNull(error);
    }

    @Test
    public void stateNotify() throws Exception {
        StateTask task = new StateTask();
        task.listener = t -> seen += t.state;
        // Running the runnable hands the task to its listener once, and a new StateTask reports
        // state 1.
        new StateNotifyRunnable(task).run();
        assertEquals("1", seen);
    }
}
