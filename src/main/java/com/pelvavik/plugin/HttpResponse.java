/*
 * Immutable pair of an HTTP status code and its body text.
 */
package com.pelvavik.plugin;

/**
 * HTTP 应答 HTTP status and body
 */
public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
