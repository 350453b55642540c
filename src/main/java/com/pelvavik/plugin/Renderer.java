package com.pelvavik.plugin;

/**
 * 原生广告视图的渲染器（未使用） Renderer of a NativeAdView; the field is declared but not used
 */
public interface Renderer {
}
