package com.pelvavik.plugin;

/**
 * 提供内部广告配置 Supplies the internal AdConfig
 */
public interface ConfigProvider {
    /**
     * Returns the AdConfig as the provider holds it at the time of the call.
     */
    AdConfig getConfig();
}
