package com.pelvavik.plugin;

import java.util.function.Supplier;

/**
 * 插件版本与配置 The plug-in's version and config
 */
public class SdkManager {
    /** 插件版本 1.0 The plug-in's version, 1.0 */
    public static final int SDK_VERSION = 100;

    /**
     * Read at call time, so it returns whatever ConfigLoader.config holds then.
     */
    public static Supplier<ConfigHolder> configProvider = () -> ConfigLoader.config;

    public static int getSdkVersion() {
        return SDK_VERSION;
    }
}
