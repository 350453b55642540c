// Stand-in for the host SDK's video options of a native ad.
package com.pelvavik.fusionsdk.model;

public class VideoOption {
    private final boolean autoPlay;
    private final boolean mute;

    public VideoOption(boolean autoPlay, boolean mute) {
        this.autoPlay = autoPlay;
        this.mute = mute;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isMute() {
        return mute;
    }
}
