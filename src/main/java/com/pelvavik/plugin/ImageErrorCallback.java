/*
 * Reports any image failure to the controller as an unsuccessful load; the exception itself is
 * dropped.
 */
package com.pelvavik.plugin;

/** 图片加载失败 Image load failed */
public class ImageErrorCallback implements ImageLoader.ErrorListener {
    public final AdViewController controller;

    public ImageErrorCallback(AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onImageError(Exception e) {
        this.controller.notifyLoad(false);
    }
}
