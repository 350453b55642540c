package com.pelvavik.plugin;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * DownloadConfirmAdapter  下载确认回调事件适配器
 *
 */
public class DownloadConfirmAdapter implements DownloadConfirmListener {

    public final DownloadConfirmCallBack dcc;
    public DownloadConfirmAdapter(DownloadConfirmCallBack dcc) {
        this.dcc = dcc;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
        if (dcc != null) {
            dcc.onCancel();
        }
    }

    @Override
    public void onConfirm() {
        if (dcc != null) {
            dcc.onConfirm();
        }
    }
}
