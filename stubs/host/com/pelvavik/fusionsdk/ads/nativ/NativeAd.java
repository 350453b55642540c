// Stand-in for the host SDK's self-rendered native ad API.
package com.pelvavik.fusionsdk.ads.nativ;

import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.model.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.util.List;

public interface NativeAd {
    String getTitle();

    String getDesc();

    String getImageUrl();

    String getIconUrl();

    String getVideoUrl();

    int getInteractionType();

    int getEcpm();

    UnionType getUnionType();

    void registerViewForInteraction(ViewGroup container, View clickView);

    void registerViewForInteraction(ViewGroup container, List clickViews);

    void setViewBinder(ViewBinder viewBinder);

    void setNativeStatusChangeListener(NativeStatusChangeListener listener);

    void setNativeVideoListener(NativeVideoListener listener);

    void setDownloadDialogCallBack(DownloadDialogCallBack callBack);

    void setVideoOption(VideoOption videoOption);

    void destroy();

    enum UnionType {
        UNKNOWN, SELF, GDT
    }

    interface DownloadDialogCallBack {
        void onDownloadConfirm(DownloadConfirmCallBack callBack);
    }

    interface NativeStatusChangeListener {
        void onStatusChanged(int downloadStatus, int progress);

        void onAdClicked();
    }

    interface NativeVideoListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoCompleted();

        void onVideoError(int code, String message);
    }

    class ViewBinder {
        private final View customNativeContainer;

        public ViewBinder(View customNativeContainer) {
            this.customNativeContainer = customNativeContainer;
        }

        public View getCustomNativeContainer() {
            return customNativeContainer;
        }
    }
}
