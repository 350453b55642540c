package com.pelvavik.plugin;

import java.io.File;
import java.io.IOException;

/**
 * 素材下载：每个地址只下载一次到缓存目录，主线程回调 Downloads each creative once into the cache folder; calls back on the main thread
 */
public class AdDispatcher {
    // 类型 1 视频素材 Type 1 is a video creative
    public static final int TYPE_FILE = 2;
    public static final AdDispatcher instance = new AdDispatcher();

    public final Scheduler scheduler = new Scheduler();
    public final TaskParams params = new TaskParams();

    public AdRequest preload(int type, String url, TaskListener listener) {
        // One folder per type, files named by the URL's hash, so one URL always maps to one cached
        // file, which AdInfoHelper.getCachedFile finds again.
        File dir = new File(AppContext.context.getCacheDir(), "fusion_creative_" + type);
        dir.mkdirs();
        AdRequest request = new AdRequest(type, url, new File(dir, StringValidator.hash(url)));
        request.handler = this.scheduler;
        if (request.cacheFile.isFile()) {
            // 已缓存，不再下载 Already cached: no second download
            request.downloadEnabled = Boolean.FALSE;
        }
        if (listener instanceof TaskStateListener) {
            // 开始与取消告知监听 The listener hears of the start and the cancellation
            request.listener = (TaskStateListener) listener;
        }
        // The request is returned before the download runs, so callers can compare it with later
        // callbacks.
        ExecutorHolder.getExecutor().execute(new DispatchTask(this.scheduler, request, this.params, listener));
        return request;
    }

    public void cancel(AdRequest task) {
        // A null task is ignored, as after pauseAppDownload with no task.
        if (task == null) {
            return;
        }
        // Cancellation runs under the task's lock; the file is deleted afterwards, and a failed
        // delete is ignored.
        synchronized (task) {
            new CancelRunnable(task).run();
        }
        try {
            this.scheduler.fileManager.deleteTaskFile(task);
        } catch (IOException ignored) {
        }
    }
}
