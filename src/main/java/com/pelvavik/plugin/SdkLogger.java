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
        String v = core.state.current;
        if (v != null) {
            if (TextUtils.equals(v, log)) {
                core.state.update(3, null);
            }
        }
    }
}
