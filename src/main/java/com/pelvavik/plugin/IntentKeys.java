package com.pelvavik.plugin;

/**
 * 页面 intent 参数名 Intent extra keys of the plug-in's pages
 */
public interface IntentKeys {
    String EXTRA_URL = "url";
    String EXTRA_TITLE = "title";
    /**
     * Holds a fully qualified class name; PluginActivity loads it with Class.forName.
     */
    String EXTRA_DELEGATE = "delegate";
}
