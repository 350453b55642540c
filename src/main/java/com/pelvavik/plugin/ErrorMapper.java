package com.pelvavik.plugin;

import android.util.Pair;

/**
 * 错误码转换 Maps a source's own render error to the SDK's (code, message)
 */
public class ErrorMapper {
    public static final int ERROR_RENDER = 30001;

    public static Pair mapError(int source, int code, String message) {
        // Every source error maps to 30001; the source and its original code survive only in the
        // message.
        return new Pair<>(ERROR_RENDER, "render fail (source " + source + ", code " + code + "): " + message);
    }
}
