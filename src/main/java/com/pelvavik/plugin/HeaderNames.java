package com.pelvavik.plugin;

/**
 * 请求头名称 HTTP header names
 */
public interface HeaderNames {
    /**
     * Header name only; the flag value is set by the code that sends requests.
     */
    String CLIENT_FLAG = "X-Client-Flag";
}
