/*
 * Turns text into a single-line string: its UTF-8 bytes, gzip-compressed, then Base64 with no line
 * breaks.
 */
package com.pelvavik.plugin;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * 请求体压缩 Base64(gzip(UTF-8)) of a request body
 */
public class GzipCodec {
    public static String encode(String content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(content.getBytes("UTF-8"));
        // close writes the gzip trailer; reading the buffer before it would give an incomplete
        // stream.
        gzip.close();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
