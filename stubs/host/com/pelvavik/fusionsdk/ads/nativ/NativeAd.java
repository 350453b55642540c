// Stand-in for the host SDK's self-rendered native ad API.
package com.pelvavik.fusionsdk.ads.nativ;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.model.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.util.List;
import java.util.Map;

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

    Bitmap getAdLogo();
    String getAdLogoUrl();
    String getAppName();
    long getAppPackageSize();
    String getAppVersion();
    String getButtonText();
    int getCreativeType();
    String getDescriptionUrl();
    String getDeveloperName();
    int getDownloadStatus();
    int getDuration();
    Map getExtraInfo();
    int getHeight();
    String getHtmlSnippet();
    String getIcpNumber();
    List getImageUrls();
    String getPermissionsInfo();
    Map getPermissionsMap();
    String getPermissionsUrl();
    String getPrivacyUrl();
    int getProgress();
    int getVideoHeight();
    View getVideoView();
    int getVideoWidth();
    int getWidth();
    void pauseAppDownload();
    void resumeAppDownload();
    void pauseVideo();
    void resume();
    void resumeVideo();
    void startVideo();
    void stopVideo();
    void registerViewForInteraction(ViewGroup container, View clickView, FrameLayout.LayoutParams logoParams);
    void registerViewForInteraction(ViewGroup container, List clickViews, FrameLayout.LayoutParams logoParams);
    void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews);
    void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams);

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
