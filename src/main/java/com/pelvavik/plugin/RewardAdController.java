/*
 * Shows a reward video ad. showRewardVideoAd records this controller in the static showing field
 * and starts PluginActivity with RewardVideoDialog as its delegate. Video start is reported as the
 * ad's show. Completion adds one to the slot's reward count and grants the reward, and close
 * reaches the app's listener. release clears the dialog and player links, and clears showing only
 * if it still points here.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

import com.pelvavik.fusionsdk.api.RewardVideoAd;

/** 激励视频广告 Reward video ad: opens RewardVideoDialog, hears its video and grants the reward */
public class RewardAdController implements RewardVideoAd, RewardAdListener, VideoPlaybackListener {
    /** 正在打开的广告 The ad RewardVideoDialog is opening */
    public static RewardAdController showing;

    public final AdData adData;
    public final String slotId;
    public final Object callbackHolder = this;
    public RewardVideoDialog dialog;
    public VideoPlayerController player;
    public RewardAdInteractionListener listener;

    public RewardAdController(AdData adData, String slotId) {
        this.adData = adData;
        this.slotId = slotId;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // Set before the Activity starts, so the opened dialog can find this ad.
        showing = this;
        PluginActivity.start(activity, RewardVideoDialog.class, null);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClose();
        }
    }

    @Override
    public void onVideoStart() {
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public void onVideoComplete() {
        // The count key joins a fixed prefix with the slot id, so each slot has its own reward
        // count; the count goes up even when no listener is set.
        CommonUtils.slotLimiter.slotStore.addCount("fs_c_rew" + this.slotId);
        if (this.listener != null) {
            this.listener.onVideoComplete();
            this.listener.onRewardVerify(true);
        }
    }

    @Override
    public void release() {
        this.dialog = null;
        this.player = null;
        // This guard keeps the release of an older ad from clearing a newer ad that has since
        // become showing.
        if (showing == this) {
            showing = null;
        }
    }

    /**
     * The remaining playback callbacks do nothing here; only video start and completion reach the
     * app.
     */
    @Override
    public void onProgressUpdate(long currentMs, long totalMs) {
    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferUpdate(long currentMs, long totalMs) {
    }

    @Override
    public void onVideoPaused(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onVideoResumed(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onVideoPlayed(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onVideoError(int errorCode, int extra) {
    }
}
