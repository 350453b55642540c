package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

/**
 * 下载确认对话框回调适配 Asks the app's download dialog to confirm an app download
 */
public class DownloadDialogCallbackAdapter {
    public final NativeAdWrapper wrapper;
    public final NativeAd.DownloadDialogCallBack callBack;

    public DownloadDialogCallbackAdapter(NativeAdWrapper wrapper, NativeAd.DownloadDialogCallBack callBack) {
        this.wrapper = wrapper;
        this.callBack = callBack;
    }

    /** 无回调时直接确认 Confirms at once when the app gave no dialog callback */
    public void onDownloadConfirm(DownloadConfirmListener confirm) {
        // onShow comes first in both branches. Without an app callback the download is confirmed
        // with no user prompt.
        confirm.onShow();
        if (callBack != null) {
            callBack.onDownloadConfirm(confirm);
        } else {
            confirm.onConfirm();
        }
    }
}
