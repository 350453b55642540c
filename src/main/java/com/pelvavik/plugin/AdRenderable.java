package com.pelvavik.plugin;

import android.widget.FrameLayout;

/** 渲染完成后绘入容器 Drawn into the AdViewController's container once rendering is done */
public interface AdRenderable {
    void render(FrameLayout container);
}
