/*
 * Describes the plug-in's native ad as NativeAdWrapper reaches it. It has getters for the
 * creative, app and download details, controls for video playback and app download, and setters
 * that take the adapter objects which forward events to the app's listeners.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

/**
 * 插件内部原生广告 The plug-in's own native ad, behind NativeAdWrapper
 */
public interface PluginNativeAd {
    void destroy();

    Bitmap getAdLogo();

    String getAdLogoUrl();

    String getAppName();

    long getAppPackageSize();

    String getAppVersion();

    String getButtonText();

    int getCreativeType();

    String getDesc();

    String getDescriptionUrl();

    String getDeveloperName();

    int getDownloadStatus();

    int getDuration();

    int getEcpm();

    Map getExtraInfo();

    int getHeight();

    String getHtmlSnippet();

    String getIconUrl();

    String getIcpNumber();

    String getImageUrl();

    List getImageUrls();

    int getInteractionType();

    String getPermissionsInfo();

    Map getPermissionsMap();

    String getPermissionsUrl();

    String getPrivacyUrl();

    int getProgress();

    String getTitle();

    int getUnionType();

    int getVideoHeight();

    String getVideoUrl();

    View getVideoView();

    int getVideoWidth();

    int getWidth();

    void pauseAppDownload();

    void pauseVideo();

    /**
     * Takes the app's container and view lists for interaction, plus the layout params for the
     * logo.
     */
    void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams);

    void reportBiddingSuccess(Object bidInfo);

    void resume();

    void resumeAppDownload();

    void resumeVideo();

    /**
     * The set*Adapter methods take the wrapping adapters, such as NativeStatusChangeAdapter and
     * NativeVideoAdapter, not the app's listeners directly.
     */
    void setDownloadDialogAdapter(DownloadDialogCallbackAdapter adapter);

    void setStatusChangeAdapter(NativeStatusChangeAdapter adapter);

    void setVideoListenerAdapter(NativeVideoAdapter adapter);

    void setVideoOptionAdapter(VideoOptionAdapter adapter);

    void setViewBinderAdapter(ViewBinderAdapter adapter);

    void startVideo();

    void stopVideo();
}
