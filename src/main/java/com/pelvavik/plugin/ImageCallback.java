/*
 * Handles a loaded bitmap by filling the controller's container with a full-size ImageView, then
 * marks rendering done, runs the render listeners and reports a successful load, in that order.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** 图片加载成功：放入容器 Image loaded: puts it into the controller's container */
public class ImageCallback implements ImageLoader.Listener {
    public final AdViewController controller;

    public ImageCallback(AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        FrameLayout container = this.controller.container;
        // With no container, nothing is added and no load result is reported at all.
        if (container == null) {
            return;
        }
        ImageView imageView = new ImageView(container.getContext());
        // fitScreen crops the image to fill the container; otherwise the whole image fits inside
        // it.
        imageView.setScaleType(this.controller.fitScreen ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        AdViewController.setRenderDone(this.controller, true);
        AdViewController.renderListeners(this.controller);
        this.controller.notifyLoad(true);
    }
}
