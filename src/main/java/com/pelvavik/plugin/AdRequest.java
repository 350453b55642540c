package com.pelvavik.plugin;

import java.io.File;

/**
 * 素材下载任务 A creative download: its URL, the file being written, the cached file and its scheduler
 */
public class AdRequest extends CountDownTask {
    public final int type;
    public final String url;
    public final File cacheFile;
    public final File file;
    public final ProgressTracker progress = new ProgressTracker();
    /**
     * Null until decided; preload sets FALSE when the cached file already exists.
     */
    public Boolean downloadEnabled;
    public Scheduler handler;
    public TaskListener callback;
    public Exception error;

    public AdRequest(int type, String url, File cacheFile) {
        this.type = type;
        this.url = url;
        this.cacheFile = cacheFile;
        // A fresh suffix per request keeps two downloads of one URL off the same partial file,
        // e.g. hash.12345.part.
        this.file = new File(cacheFile.getPath() + "." + System.nanoTime() + ".part");
    }

    /** 正在写入的文件 The partial file being written */
    public File getFile() {
        return this.file;
    }
}
