package com.pelvavik.plugin;

/**
 * 下载确认对话框 Download-confirmation dialog listener
 */
public interface DownloadConfirmListener {
    void onShow();

    void onCancel();

    void onConfirm();
}
