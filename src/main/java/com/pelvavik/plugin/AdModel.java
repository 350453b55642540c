package com.pelvavik.plugin;

/**
 * 交给广告视图的模型 What ad views are built with: the config of the ad's request, or the loaded banner for a banner
 */
public class AdModel {
    public final Object config;

    public AdModel(Object config) {
        this.config = config;
    }

    /**
     * CommonUtils.isClickable reads it to decide whether clicks count.
     */
    public Object getConfig() {
        return config;
    }
}
