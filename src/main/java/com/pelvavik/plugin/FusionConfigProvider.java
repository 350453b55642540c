package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.model.FusionConfig;

/**
 * 文件名 : FusionConfigProvider  <br/>
 * FusionConfig类相关信息提供器
 * FusionConfig configuration proxy
 *
 */
public class FusionConfigProvider implements ConfigProvider {
    // 广告配置
    public final FusionConfig fusionConfig;
    public FusionConfigProvider(FusionConfig config) {
        this.fusionConfig = config;
    }

    /**
     * 获取配置信息 get ad config
     */
    @Override
    public AdConfig getConfig() {
        return new AdConfig(this.fusionConfig);
    }
}
