/*
 * Holds one slot's per-user limits on clicks, failures, requests, rewards and shows, plus its
 * request interval.
 */
package com.pelvavik.plugin;

/** 广告位用户限制 Per-slot user limits (0 = none) */
public class SlotLimit {
    public int clickLimit;
    public int failLimit;
    public int failTimeLimit;
    public long requestInterval;
    public int requestLimit;
    public int rewardLimit;
    public int showLimit;
}
