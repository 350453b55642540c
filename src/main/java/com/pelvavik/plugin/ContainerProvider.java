package com.pelvavik.plugin;

import android.view.View;

/**
 * 提供广告容器视图 Gives the container view of a native ad
 */
public interface ContainerProvider {
    /**
     * Returns the view that holds the native ad's parts.
     */
    View getContainer();
}
