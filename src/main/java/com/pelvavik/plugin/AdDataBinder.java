package com.pelvavik.plugin;

/**
 * 广告数据转文本 The ad's title, with its app name as developer name
 */
public class AdDataBinder extends TextData {
    /**
     * The app name goes in as the second text, the developer name.
     */
    public AdDataBinder(AdData adData) {
        super(adData.title, adData.appName);
    }
}
