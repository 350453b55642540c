// Stand-in for an ad network's download-confirmation callback (that network's SDK is not served here).
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
