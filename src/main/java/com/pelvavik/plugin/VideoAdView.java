/*
 * Adds mute, unmute and stop to the video view; each is passed on to the player controller when
 * there is one.
 */
package com.pelvavik.plugin;

import android.content.Context;

/** 激励视频的视频视图 Video view of the reward-video screen, with sound and stop controls */
public class VideoAdView extends VideoPlayerView {
    public VideoAdView(Context context) {
        super(context);
    }

    public void mute() {
        setSound(false);
    }

    public void unmute() {
        setSound(true);
    }

    private void setSound(boolean enabled) {
        // The stored flag is read by prepare() for a player not opened yet; the controller call
        // updates one that exists now.
        this.soundEnabled = enabled;
        if (this.controller != null) {
            this.controller.setMuted(!enabled);
        }
    }

    public void stop() {
        if (this.controller != null) {
            this.controller.stop();
        }
    }
}
