package com.pelvavik.plugin;

import java.io.File;

/**
 * 下载结果，主线程回调 Result of a dispatched download, on the main thread
 */
public interface TaskListener {
    /**
     * Success: task is the dispatched download, file the result it produced.
     */
    void onComplete(AdRequest task, File file);

    void onError(AdRequest task, Exception error);
}
