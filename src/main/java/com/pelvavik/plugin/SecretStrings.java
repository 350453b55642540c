package com.pelvavik.plugin;

import android.util.Base64;

public class SecretStrings {
    // 占位置换表
    public static byte[] encodeTable = new byte[256];
    // 占位置换表
    public static byte[] decodeTable = new byte[256];

    /**
     * Replaces each byte in place with table[byte read as 0 to 255]; byte -1 reads index 255.
     */
    public static void substitute(byte[] table, byte[] data) {
        for (int i = 0, n = data.length; i < n; i++) {
            int offset = data[i];
            if (offset < 0) {
                offset += 256;
            }
            data[i] = table[offset];
        }
    }

    /**
     * Base64 without line breaks is decoded before substitution, and encode does the steps in
     * reverse. Both use the default charset.
     */
    public static String decode(String encodedText) {
        byte[] encodedBytes = encodedText.getBytes();
        byte[] decodedBytes = encodedBytes != null ? Base64.decode(encodedBytes, Base64.NO_WRAP) : null;
        substitute(decodeTable, decodedBytes);
        return new String(decodedBytes);
    }

    public static String encode(String plainText) {
        byte[] plainBytes = plainText.getBytes();
        substitute(encodeTable, plainBytes);
        return new String(Base64.encode(plainBytes, Base64.NO_WRAP));
    }
}
