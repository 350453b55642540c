package com.pelvavik.plugin;

/**
 * 关闭按钮点击 Close-button click listener
 */
public interface OnCloseClickListener {
    /**
     * Called when the user clicks a close button.
     */
    void onCloseClick();
}
