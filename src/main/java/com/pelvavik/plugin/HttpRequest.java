package com.pelvavik.plugin;

/**
 * 请求附加参数 Extra parameters a BaseRequest adds to its URL
 */
public class HttpRequest {
}
