package com.pelvavik.plugin;

/**
 * 原生广告视图的渲染器（首个提交未使用） Renderer of a NativeAdView; the first commit only declares the field
 */
public interface Renderer {
}
