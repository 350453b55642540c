package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * 下载调度：后台下载，主线程回调 Runs an AdRequest's download in the background and its callback on the main thread
 */
public class Scheduler {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final TaskFileManager fileManager = new TaskFileManager();

    /** 后台线程 DispatchTask Background thread: downloads unless the file is cached, then schedules the callback */
    public void handle(AdRequest request, TaskParams params, TaskListener listener) {
        // The listener is stored on the request so the main-thread handle can find it.
        request.callback = listener;
        int code = 0;
        // A cached file skips the download and reports code 0, success.
        if (this.fileManager.shouldDownload(request)) {
            FileLoader loader = new FileLoader(request, params);
            new ResourceLoadTask(loader).run();
            request.error = loader.error;
            // The download goes to the request's file, which is then renamed to cacheFile. A
            // failed rename counts as an error.
            if (request.error == null && !request.getFile().renameTo(request.cacheFile)) {
                request.error = new IOException("Rename failed");
            }
            if (request.error != null) {
                code = -1;
                try {
                    // On error the task file is deleted. A failed delete is ignored, so the
                    // callback is still posted.
                    this.fileManager.deleteTaskFile(request);
                } catch (IOException ignored) {
                }
            }
        }
        this.mainHandler.post(new ScheduledTask(this, request, code, 0L));
    }

    /** 主线程 ScheduledTask：code 0 完成，否则失败 Main thread: code 0 complete, else failed; nothing once cancelled */
    public void handle(AdRequest request, int code, long delayMillis) {
        TaskListener listener = request.callback;
        // Nothing is called once the request is cancelled (state -1) or has no listener.
        if (request.state == -1 || listener == null) {
            return;
        }
        if (code == 0) {
            listener.onComplete(request, request.cacheFile);
        } else {
            listener.onError(request, request.error);
        }
    }
}
