package com.pelvavik.plugin;

/** 激励视频内部监听 Internal reward-ad listener */
public interface RewardAdListener {
    /**
     * Called when the reward screen closes; RewardAdController passes it on as onAdClose.
     */
    void onAdClosed();
}
