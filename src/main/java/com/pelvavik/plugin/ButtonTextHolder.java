package com.pelvavik.plugin;

/** 可更新按钮文字 Anything whose download-button text can be updated */
public interface ButtonTextHolder {
    /**
     * AppInfoBar also sets its first label through this.
     */
    void updateButtonText(String text);
}
