// Stand-in for the host SDK's public configuration: the app's user and channel.
package com.pelvavik.fusionsdk.model;

public class FusionConfig {
    private final String userId;
    private final String channelId;

    public FusionConfig(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }
}
