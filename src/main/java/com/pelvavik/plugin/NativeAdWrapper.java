package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.model.VideoOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原生广告包装类
 * 负责管理和包装原生广告功能
 */
public class NativeAdWrapper implements NativeAd {
    public PluginNativeAd delegate;
    
    /**
     * 构造函数
     * @param parent 父级原生对象
     */
    public NativeAdWrapper(PluginNativeAd parent) {
        this.delegate = parent;
        StringValidator.validate(parent, "parent", this);
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        this.delegate.destroy();
    }

    /**
     * 获取广告商标志图片
     * @return 广告商标志图片
     */
    public Bitmap getAdLogo() {
        return this.delegate.getAdLogo();
    }

    /**
     * 获取广告商标志图片URL
     * @return 广告商标志图片URL
     */
    public String getAdLogoUrl() {
        return this.delegate.getAdLogoUrl();
    }

    /**
     * 获取应用名称
     * @return 应用名称
     */
    public String getAppName() {
        return this.delegate.getAppName();
    }

    /**
     * 获取应用包大小
     * @return 应用包大小(字节)
     */
    public long getAppPackageSize() {
        return this.delegate.getAppPackageSize();
    }

    /**
     * 获取应用版本
     * @return 应用版本
     */
    public String getAppVersion() {
        return this.delegate.getAppVersion();
    }

    /**
     * 获取按钮文本
     * @return 按钮文本
     */
    public String getButtonText() {
        return this.delegate.getButtonText();
    }

    /**
     * 获取创意类型
     * @return 创意类型
     */
    public int getCreativeType() {
        return this.delegate.getCreativeType();
    }

    /**
     * 获取广告描述
     * @return 广告描述
     */
    public String getDesc() {
        return this.delegate.getDesc();
    }

    /**
     * 获取描述URL
     * @return 描述URL
     */
    public String getDescriptionUrl() {
        return this.delegate.getDescriptionUrl();
    }

    /**
     * 获取开发者名称
     * @return 开发者名称
     */
    public String getDeveloperName() {
        return this.delegate.getDeveloperName();
    }

    /**
     * 获取下载状态
     * @return 下载状态
     */
    public int getDownloadStatus() {
        return this.delegate.getDownloadStatus();
    }

    /**
     * 获取视频时长
     * @return 视频时长
     */
    public int getDuration() {
        return this.delegate.getDuration();
    }

    /**
     * 获取eCPM值
     * @return eCPM值
     */
    public int getEcpm() {
        return this.delegate.getEcpm();
    }

    /**
     * 获取额外信息
     * @return 额外信息
     */
    public Map getExtraInfo() {
        return this.delegate.getExtraInfo();
    }

    public int getHeight() {
        return this.delegate.getHeight();
    }

    public String getHtmlSnippet() {
        return this.delegate.getHtmlSnippet();
    }

    public String getIconUrl() {
        return this.delegate.getIconUrl();
    }

    public String getIcpNumber() {
        return this.delegate.getIcpNumber();
    }

    public String getImageUrl() {
        return this.delegate.getImageUrl();
    }

    public List getImageUrls() {
        return this.delegate.getImageUrls();
    }

    public int getInteractionType() {
        return this.delegate.getInteractionType();
    }

    public String getPermissionsInfo() {
        return this.delegate.getPermissionsInfo();
    }

    public Map getPermissionsMap() {
        return this.delegate.getPermissionsMap();
    }

    public String getPermissionsUrl() {
        return this.delegate.getPermissionsUrl();
    }

    public String getPrivacyUrl() {
        return this.delegate.getPrivacyUrl();
    }

    public int getProgress() {
        return this.delegate.getProgress();
    }

    public String getTitle() {
        return this.delegate.getTitle();
    }

    public UnionType getUnionType() {
        PluginNativeAd parent = this.delegate;
        return StringValidator.toUnionType(parent != null ? parent.getUnionType() : 0);
    }

    public int getVideoHeight() {
        return this.delegate.getVideoHeight();
    }

    public String getVideoUrl() {
        return this.delegate.getVideoUrl();
    }

    public View getVideoView() {
        return this.delegate.getVideoView();
    }

    public int getVideoWidth() {
        return this.delegate.getVideoWidth();
    }

    public int getWidth() {
        return this.delegate.getWidth();
    }

    public void pauseAppDownload() {
        this.delegate.pauseAppDownload();
    }

    public void pauseVideo() {
        this.delegate.pauseVideo();
    }

    public void registerViewForInteraction(ViewGroup viewGroup, View view) {
        registerViewForInteraction(viewGroup, view, null);
    }

    public void resume() {
        this.delegate.resume();
    }

    public void resumeAppDownload() {
        this.delegate.resumeAppDownload();
    }

    public void resumeVideo() {
        this.delegate.resumeVideo();
    }

    public void setDownloadDialogCallBack(DownloadDialogCallBack downloadDialogCallBack) {
        this.delegate.setDownloadDialogAdapter(new DownloadDialogCallbackAdapter(this, downloadDialogCallBack));
    }

    public void setNativeStatusChangeListener(NativeStatusChangeListener nativeStatusChangeListener) {
        this.delegate.setStatusChangeAdapter(new NativeStatusChangeAdapter(this, nativeStatusChangeListener));
    }

    public void setNativeVideoListener(NativeVideoListener nativeVideoListener) {
        this.delegate.setVideoListenerAdapter(new NativeVideoAdapter(this, nativeVideoListener));
    }

    public void setVideoOption(VideoOption videoOption) {
        this.delegate.setVideoOptionAdapter(new VideoOptionAdapter(videoOption));
    }

    public void setViewBinder(ViewBinder viewBinder) {
        this.delegate.setViewBinderAdapter(new ViewBinderAdapter(this, viewBinder));
    }

    public void startVideo() {
        this.delegate.startVideo();
    }

    public void stopVideo() {
        this.delegate.stopVideo();
    }

    public void registerViewForInteraction(ViewGroup viewGroup, View view, FrameLayout.LayoutParams layoutParams) {
        ArrayList clickViews = new ArrayList();
        clickViews.add(view);
        this.delegate.reportBiddingSuccess(StringValidator.getBiddingInfo());
        this.delegate.registerViewForInteraction(viewGroup, clickViews, null, layoutParams);
    }

    public void registerViewForInteraction(ViewGroup viewGroup, List clickViews) {
        this.delegate.reportBiddingSuccess(StringValidator.getBiddingInfo());
        this.delegate.registerViewForInteraction(viewGroup, clickViews, null, null);
    }

    public void registerViewForInteraction(ViewGroup viewGroup, List clickViews, FrameLayout.LayoutParams layoutParams) {
        this.delegate.reportBiddingSuccess(StringValidator.getBiddingInfo());
        this.delegate.registerViewForInteraction(viewGroup, clickViews, null, layoutParams);
    }

    public void registerViewForInteraction(ViewGroup viewGroup, List clickViews, List creativeViews) {
        this.delegate.reportBiddingSuccess(StringValidator.getBiddingInfo());
        this.delegate.registerViewForInteraction(viewGroup, clickViews, creativeViews, null);
    }

    public void registerViewForInteraction(ViewGroup viewGroup, List clickViews, List creativeViews, FrameLayout.LayoutParams layoutParams) {
        this.delegate.reportBiddingSuccess(StringValidator.getBiddingInfo());
        this.delegate.registerViewForInteraction(viewGroup, clickViews, creativeViews, layoutParams);
    }
}
