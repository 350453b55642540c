package com.pelvavik.plugin;

import android.text.TextUtils;

public class SdkLogger {
    public final ConfigListener core;
    public SdkLogger(ConfigListener core) {
        this.core = core;
    }
    public void logInfo(String log) {
        core.state.update(2, log);
    }
    public void clearIfSame(String log, int num) {
        String current = core.state.current;
        if (current != null) {
            if (TextUtils.equals(current, log)) {
                core.state.update(3, null);
            }
        }
    }
}
