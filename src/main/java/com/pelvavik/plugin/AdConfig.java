/*
 * Wraps the host's FusionConfig for the plug-in and reads the user and channel id from it. Both
 * getters give null when no config was given.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.model.FusionConfig;

/**
 * 内部广告配置 Internal ad config built from the host's FusionConfig
 */
public class AdConfig {
    public final FusionConfig fusionConfig;

    public AdConfig(FusionConfig fusionConfig) {
        this.fusionConfig = fusionConfig;
    }

    public String getUserId() {
        return fusionConfig != null ? fusionConfig.getUserId() : null;
    }

    public String getChannelId() {
        return fusionConfig != null ? fusionConfig.getChannelId() : null;
    }
}
