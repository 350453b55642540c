package com.pelvavik.plugin;

/** 激励视频控制栏回调 Control-bar callbacks of the reward-video screen (sound on/off, close) */
public abstract class AdControlCallback {
    /**
     * enabled is true when sound is now on.
     */
    public abstract void onSoundChanged(boolean enabled);

    public abstract void onClose();
}
