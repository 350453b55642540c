package com.pelvavik.plugin;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * 下载确认对话框 Download-confirmation dialog listener; the app answers it as the network's callback
 */
public interface DownloadConfirmListener extends DownloadConfirmCallBack {
    /**
     * DownloadDialogCallbackAdapter calls this before asking for confirmation.
     */
    void onShow();
}
