package com.pelvavik.plugin;

import android.webkit.DownloadListener;
import android.widget.Toast;

import java.io.File;

/**
 * 落地页下载链接交给 AdDispatcher 下载 Hands the landing page's download links to AdDispatcher
 */
public class PageDownloadListener implements DownloadListener, TaskListener {
    public final WebViewActivity page;
    public AdRequest task;

    public PageDownloadListener(WebViewActivity page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.task = AdDispatcher.instance.preload(AdDispatcher.TYPE_FILE, url, this);
    }

    @Override
    public void onComplete(AdRequest task, File file) {
        Toast.makeText(this.page.activity.getApplicationContext(), file.getPath(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(AdRequest task, Exception error) {
        Toast.makeText(this.page.activity.getApplicationContext(), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
