/*
 * Serves one loaded ad to the app through PluginNativeAd. The getters read the AdData,
 * registerViewForInteraction hooks up clicks, and onAdClicked either opens the landing page or
 * starts an app download. The download runs through AdDispatcher, and its start, cancel,
 * completion and error callbacks come back here to move downloadStatus, which is reported to the
 * status adapter. Video is a VideoView built on first use, whose events go to the video adapter.
 * The app sets the adapters and may leave them null, so each call checks them.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 插件自有原生广告 The plug-in's native ad: the ad's values, its registered views and clicks, video and app download
 */
public class AdContainerView implements PluginNativeAd, AdClickCallback, TaskListener, TaskStateListener {
    /**
     * Code that getUnionType returns for the plug-in's own ads.
     */
    public static final int UNION_SELF = 1;
    /**
     * Download states kept in downloadStatus and passed to the status adapter;
     * AdInfoHelper.formatButtonText maps the same numbers to button text.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_FINISHED = 3;
    public static final int STATUS_FAILED = 4;

    public final Context context;
    public final AdData adInfo;
    public final AdInteraction interaction;
    public boolean clickEnabled;
    public boolean forceClickable;
    public boolean clickReported;
    /**
     * The view binder's container when the app gave one, otherwise the container passed to
     * registerViewForInteraction.
     */
    public View rootView;
    public Object bidInfo;

    public DownloadDialogCallbackAdapter downloadDialogAdapter;
    public NativeStatusChangeAdapter statusAdapter;
    public NativeVideoAdapter videoAdapter;
    public VideoOptionAdapter videoOption;
    public ViewBinderAdapter viewBinder;

    public VideoView videoView;
    public int duration;
    /**
     * The current download task: replaced on each start and nulled on pause, so callbacks from an
     * older task fail the identity checks below.
     */
    public AdRequest downloadTask;
    public int downloadStatus = STATUS_IDLE;
    /**
     * Set only through setDownloadStatus: 0 on start or failure, 100 on completion, and unchanged
     * on cancellation.
     */
    public int progress;

    public AdContainerView(Context context, AdData adData) {
        this.context = context;
        this.adInfo = adData;
        // Passes itself twice, as the click callback and as the ad that callback is told about.
        // For clickEnabled below, an ad with an empty landing URL is still clickable when its
        // interaction type is 4 (download), but not when it is 2 (browser).
        this.interaction = new AdInteraction(this, this);
        // 有去处的广告可点 An ad with somewhere to go takes clicks
        this.clickEnabled = !TextUtils.isEmpty(adData.landingUrl) || adData.interactionType == AdData.INTERACTION_DOWNLOAD;
    }

    /**
     * Static so template views can label their button from the AdData alone; only a download ad
     * reads Download.
     */
    public static String getButtonText(AdData adData) {
        return adData.interactionType == AdData.INTERACTION_DOWNLOAD ? "Download" : "View";
    }

    /**
     * 注册点击视图；创意视图总可点 Makes the views clickable; creative views take clicks even for an ad without a landing page
     */
    @Override
    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams) {
        // A view binder's container, when present, becomes the root passed to clicks instead of
        // the given container.
        View custom = viewBinder != null ? viewBinder.getContainer() : null;
        this.rootView = custom != null ? custom : container;
        AdClickListener listener = new AdClickListener(this);
        // A null list counts as empty, and all registered views share one listener.
        for (Object view : clickViews != null ? clickViews : Collections.emptyList()) {
            ((View) view).setOnClickListener(listener);
        }
        for (Object view : creativeViews != null ? creativeViews : Collections.emptyList()) {
            ((View) view).setOnClickListener(listener);
            // Set only when at least one creative view was given.
            this.forceClickable = true;
        }
    }

    /** AdClickListener 上报后：告知应用，下载或打开落地页 After AdClickListener reported: tell the app, then download or open the landing page */
    @Override
    public void onAdClicked(View rootView, Object ad) {
        // The app hears of the click before the download or landing page starts.
        if (statusAdapter != null) {
            statusAdapter.onAdClicked();
        }
        if (adInfo.interactionType == AdData.INTERACTION_DOWNLOAD) {
            // A click while downloading, paused or finished starts nothing; a paused download
            // restarts only through resumeAppDownload.
            if (downloadStatus == STATUS_IDLE || downloadStatus == STATUS_FAILED) {
                confirmDownload();
            }
        } else {
            // The root view's context is preferred, with the construction context as fallback.
            CommonUtils.openLanding(rootView != null ? rootView.getContext() : context, adInfo);
        }
    }

    public void confirmDownload() {
        DownloadConfirmCallBack confirm = new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                startDownload();
            }

            @Override
            public void onCancel() {
                // 不下载 Nothing to download
            }
        };
        // With a dialog adapter the app asks the user, and onConfirm starts the download; without
        // one it starts at once. Cancelling leaves the status unchanged, so the next click asks
        // again.
        if (downloadDialogAdapter != null) {
            downloadDialogAdapter.onDownloadConfirm(new DownloadConfirmAdapter(confirm));
        } else {
            confirm.onConfirm();
        }
    }

    public void startDownload() {
        // This object is also a TaskStateListener, so preload wires it for start and cancellation
        // as well as for completion and error. The landing URL is the file downloaded.
        downloadTask = AdDispatcher.instance.preload(AdDispatcher.TYPE_FILE, adInfo.landingUrl, this);
    }

    /** 下载已开始（后台线程），在主线程报告 The download started (background thread): reported on the main thread */
    @Override
    public void onTaskStarted(final CountDownTask task) {
        AdDispatcher.instance.scheduler.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread, so a task that was replaced or paused between its
                // background start and this post does not reset the status.
                if (task == downloadTask) {
                    setDownloadStatus(STATUS_DOWNLOADING, 0);
                }
            }
        });
    }

    @Override
    public void onTaskCancelled(PendingTask task) {
        // Has no identity check, because pauseAppDownload clears downloadTask before cancelling
        // and a check would never match the cancelled task.
        setDownloadStatus(STATUS_PAUSED, progress);
    }

    @Override
    public void onComplete(AdRequest task, File file) {
        // Late results of a task that was paused or replaced are ignored.
        if (task == downloadTask) {
            setDownloadStatus(STATUS_FINISHED, 100);
        }
    }

    @Override
    public void onError(AdRequest task, Exception error) {
        if (task == downloadTask) {
            setDownloadStatus(STATUS_FAILED, 0);
        }
    }

    /**
     * The single place that moves the state, so the status adapter sees every change.
     */
    public void setDownloadStatus(int status, int progress) {
        this.downloadStatus = status;
        this.progress = progress;
        if (statusAdapter != null) {
            statusAdapter.onStatusChanged(status, progress);
        }
    }

    @Override
    public void pauseAppDownload() {
        // Only a running download is cancelled; AdDispatcher.cancel then has its file manager
        // delete the task's file.
        if (downloadStatus == STATUS_DOWNLOADING) {
            AdRequest task = downloadTask;
            // Cleared before cancelling so that callbacks of this task no longer match
            // downloadTask.
            downloadTask = null;
            AdDispatcher.instance.cancel(task);
        }
    }

    @Override
    public void resumeAppDownload() {
        if (downloadStatus == STATUS_PAUSED) {
            // Only a paused download restarts, as a fresh task through startDownload.
            startDownload();
        }
    }

    @Override
    public void reportBiddingSuccess(Object bidInfo) {
        // Kept for getExtraInfo.
        this.bidInfo = bidInfo;
    }

    @Override
    public void destroy() {
        // Stops clicks, cancels a running download and stops playback; the VideoView stays
        // referenced.
        clickEnabled = false;
        forceClickable = false;
        pauseAppDownload();
        stopVideo();
    }

    @Override
    public View getVideoView() {
        // Built once and only for a video ad; for other ads this stays null, which makes
        // startVideo do nothing.
        if (videoView == null && CommonUtils.isVideoAd(adInfo)) {
            videoView = new VideoView(context);
            videoView.setVideoURI(Uri.parse(adInfo.videoInfo.url));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Converts milliseconds to whole seconds, truncated: 15500 ms gives 15.
                    duration = player.getDuration() / 1000;
                    if (videoOption != null && videoOption.mute) {
                        player.setVolume(0, 0);
                    }
                    // Autoplay waits for preparation, so startVideo is never reached here on an
                    // unprepared player.
                    if (videoOption != null && videoOption.autoPlay) {
                        startVideo();
                    }
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (videoAdapter != null) {
                        videoAdapter.onVideoCompleted();
                    }
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    if (videoAdapter != null) {
                        videoAdapter.onVideoError(what, "video error " + extra);
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
        }
        return videoView;
    }

    @Override
    public void startVideo() {
        // May create the view; the adapter hears onVideoStart on every call, resumes included.
        if (getVideoView() != null) {
            videoView.start();
            if (videoAdapter != null) {
                videoAdapter.onVideoStart();
            }
        }
    }

    @Override
    public void pauseVideo() {
        // Only a playing video pauses, so the adapter is never told of a pause that did not
        // happen.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            if (videoAdapter != null) {
                videoAdapter.onVideoPause();
            }
        }
    }

    @Override
    public void resumeVideo() {
        // Resuming restarts through startVideo, which tells the adapter onVideoStart again.
        if (videoView != null && !videoView.isPlaying()) {
            startVideo();
        }
    }

    @Override
    public void stopVideo() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void resume() {
        resumeVideo();
    }

    @Override
    public void setDownloadDialogAdapter(DownloadDialogCallbackAdapter adapter) {
        this.downloadDialogAdapter = adapter;
    }

    @Override
    public void setStatusChangeAdapter(NativeStatusChangeAdapter adapter) {
        this.statusAdapter = adapter;
    }

    @Override
    public void setVideoListenerAdapter(NativeVideoAdapter adapter) {
        this.videoAdapter = adapter;
    }

    @Override
    public void setVideoOptionAdapter(VideoOptionAdapter adapter) {
        this.videoOption = adapter;
    }

    @Override
    public void setViewBinderAdapter(ViewBinderAdapter adapter) {
        this.viewBinder = adapter;
    }

    // 广告自身的值；广告没有的为空 The ad's own values; null or 0 where the ad has none

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public String getAppName() {
        return adInfo.appName;
    }

    @Override
    public long getAppPackageSize() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getButtonText() {
        return getButtonText(adInfo);
    }

    /** 1 图片，2 视频 1 image, 2 video */
    @Override
    public int getCreativeType() {
        return CommonUtils.isVideoAd(adInfo) ? 2 : 1;
    }

    @Override
    public String getDesc() {
        return adInfo.desc;
    }

    @Override
    public String getDescriptionUrl() {
        return adInfo.landingUrl;
    }

    @Override
    public String getDeveloperName() {
        // The app name doubles as the developer name, as in AdDataBinder.
        return adInfo.appName;
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getEcpm() {
        return adInfo.ecpm;
    }

    @Override
    public Map getExtraInfo() {
        // A new map on each call; bidInfo stays null until reportBiddingSuccess.
        Map<String, Object> extra = new HashMap<>();
        extra.put("adId", adInfo.adId);
        extra.put("bidInfo", bidInfo);
        return extra;
    }

    @Override
    public int getHeight() {
        return adInfo.height;
    }

    @Override
    public String getHtmlSnippet() {
        return adInfo.html;
    }

    @Override
    public String getIconUrl() {
        return adInfo.iconUrl;
    }

    @Override
    public String getIcpNumber() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return adInfo.imageUrl;
    }

    @Override
    public List getImageUrls() {
        // At most one image: an empty list when the ad has no image URL.
        return TextUtils.isEmpty(adInfo.imageUrl) ? Collections.emptyList() : Collections.singletonList(adInfo.imageUrl);
    }

    @Override
    public int getInteractionType() {
        return adInfo.interactionType;
    }

    @Override
    public String getPermissionsInfo() {
        return null;
    }

    @Override
    public Map getPermissionsMap() {
        return Collections.emptyMap();
    }

    @Override
    public String getPermissionsUrl() {
        return null;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public String getTitle() {
        return adInfo.title;
    }

    /** 联盟代码：插件自有广告 Union code: the plug-in's own ad (NativeAd.UnionType.SELF) */
    @Override
    public int getUnionType() {
        return UNION_SELF;
    }

    @Override
    public int getVideoHeight() {
        // Without video info, width and height are 0 and the URL is null.
        return adInfo.videoInfo != null ? adInfo.videoInfo.height : 0;
    }

    @Override
    public String getVideoUrl() {
        return adInfo.videoInfo != null ? adInfo.videoInfo.url : null;
    }

    @Override
    public int getVideoWidth() {
        return adInfo.videoInfo != null ? adInfo.videoInfo.width : 0;
    }

    @Override
    public int getWidth() {
        return adInfo.width;
    }
}
