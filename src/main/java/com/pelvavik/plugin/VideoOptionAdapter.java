package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.model.VideoOption;

/**
 * 视频选项适配 The app's video options, as the native ad reads them
 */
public class VideoOptionAdapter {
    public final boolean autoPlay;
    public final boolean mute;

    public VideoOptionAdapter(VideoOption option) {
        // A null option means no autoplay and sound on.
        this.autoPlay = option != null && option.isAutoPlay();
        this.mute = option != null && option.isMute();
    }
}
