/*
 * Base class for one call to the ad server. The address comes from HttpRequests.serverAddress and
 * the path from getUrlKey. Subclasses can add an extra query value, supply a body that makes the
 * call a POST, and turn the HttpResponse into their result. execute blocks, so it must run off the
 * main thread, as CommonUtils does.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

/**
 * 服务器请求基类 Server request: URL serverAddress + url key, GET or gzipped JSON POST
 */
public abstract class BaseRequest {
    public final Context context;
    public final String requestId;

    public BaseRequest(Context context, String requestId) {
        this.context = context;
        this.requestId = requestId;
    }

    public abstract String getUrlKey();

    /**
     * The default adds nothing. When a subclass sets params.extra, it is added to the path.
     */
    public void addParams(HttpRequest params) {
    }

    /** null: GET */
    public String getBody() {
        return null;
    }

    /** response: HttpResponse */
    public abstract Object parseResponse(Object response);

    public Object execute() throws IOException {
        String host = HttpRequests.serverAddress;
        if (TextUtils.isEmpty(host)) {
            // Fails before any connection is made when no server address has been set.
            throw new IOException("no server address");
        }
        DefaultHttpRequest params = new DefaultHttpRequest();
        addParams(params);
        String path = getUrlKey();
        if (params.extra != null) {
            // Uses "&" when the path already has a query. For example, "cfg" with extra "a b"
            // becomes "cfg?extra=a+b".
            path += (path.contains("?") ? "&" : "?") + "extra=" + URLEncoder.encode(params.extra, "UTF-8");
        }
        String body = getBody();
        HttpURLConnection connection;
        try {
            if (body == null) {
                connection = HttpRequests.createGetRequest(host + path, 0).getConnection();
            } else {
                RequestParams post = new RequestParams();
                post.host = host;
                post.path = path;
                post.body = body;
                connection = HttpRequests.createJsonRequest(post, 0, 0).getConnection();
            }
        } catch (UncheckedIOException e) {
            // The request builders may wrap connection errors. Unwrapping them here means callers
            // get a checked IOException.
            throw e.getCause();
        }
        try {
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, so parseResponse still
            // receives the body and can look at the code.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return parseResponse(new HttpResponse(code, read(in)));
        } finally {
            // The connection is disconnected even when reading or parsing throws.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // A missing stream gives an empty body instead of an error.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // The bytes are decoded only after all of them are read, so a multi-byte UTF-8 character
        // split across reads stays intact.
        return out.toString("UTF-8");
    }
}
