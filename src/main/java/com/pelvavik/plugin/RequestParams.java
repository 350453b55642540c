package com.pelvavik.plugin;

/**
 * POST 请求参数 Parameters of a JSON POST request
 */
public class RequestParams {
    public String host;
    public String path;
    /**
     * The JSON text that is posted, compressed as compressMode says.
     */
    public String body;
    // 1: "gzip2", else "gzip"
    public int compressMode;
}
