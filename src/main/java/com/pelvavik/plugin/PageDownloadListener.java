/*
 * Starts a file download through AdDispatcher's preload whenever the landing page's WebView offers
 * one. It shows a short toast with the saved file's path on completion, or with the error message
 * on failure.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.webkit.DownloadListener;
import android.widget.Toast;

import java.io.File;

/**
 * 落地页下载链接交给 AdDispatcher 下载，并提示结果 Hands the landing page's download links to AdDispatcher and shows the result
 */
public class PageDownloadListener implements DownloadListener, TaskListener {
    public final Context context;
    /**
     * Holds only the most recent download; a new link overwrites it.
     */
    public AdRequest task;

    public PageDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.task = AdDispatcher.instance.preload(AdDispatcher.TYPE_FILE, url, this);
    }

    @Override
    public void onComplete(AdRequest task, File file) {
        // The toast uses the application context, so it does not depend on the page still being
        // open.
        Toast.makeText(this.context.getApplicationContext(), file.getPath(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(AdRequest task, Exception error) {
        Toast.makeText(this.context.getApplicationContext(), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
