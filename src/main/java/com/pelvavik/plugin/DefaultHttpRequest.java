package com.pelvavik.plugin;

/**
 * 默认请求参数，extra 作为查询参数发送 Default parameters; extra is sent as the query parameter "extra"
 */
public class DefaultHttpRequest extends HttpRequest {
    /**
     * null sends no extra parameter; otherwise BaseRequest.execute URL-encodes it.
     */
    public String extra;
}
