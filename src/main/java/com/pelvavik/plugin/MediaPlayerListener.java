package com.pelvavik.plugin;

/** 视频播放结束 End of the video: completed, or stopped by an error */
public class MediaPlayerListener {
    public final AdViewController controller;

    public MediaPlayerListener(AdViewController controller) {
        this.controller = controller;
    }

    public void onFinish(boolean completed) {
        // completed is false when an error stopped playback.
        AdViewController.notifyFinish(this.controller, completed);
    }
}
