/*
 * A plain, mutable holder of one ad request's settings and outcome. Every field is public and
 * starts at Java's default of 0, false or null.
 */
package com.pelvavik.plugin;

/**
 * 广告请求配置 Ad request configuration
 */
public class RequestConfig {
    /**
     * Static, so one value is shared by every request in the process rather than held per
     * instance.
     */
    public static String globalExtra;

    public int platformType;
    public int osType;
    public String appId;
    public String appName;
    public int retryCount;
    public boolean enabled;
    public String slotId;
    public String slotName;
    public String extra;
    public int adCount;
    public String channel;
    public int status;
    public String errorCode;
    public String errorMessage;
    public String traceId;
    public int orientation;
    public String requestId;
    public int requestCount;
    public int showCount;
    public long startTime;
    public long endTime;
    public String response;
    public String result;
    public double price;
    public int state;
    public long duration;
    public String bidToken;
    public int loadType;
    public int renderType;
    public long requestTime;

    public void setState(int state) {
        this.state = state;
    }
}
