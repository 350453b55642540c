package com.pelvavik.plugin;

/**
 * 单个广告位条目 One ad item of a request, with its data
 */
public class AdSlotConfig {
    public final AdData adData;

    public AdSlotConfig(AdData adData) {
        this.adData = adData;
    }

    public AdData getAdData() {
        return adData;
    }
}
