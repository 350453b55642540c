package com.pelvavik.plugin;

/**
 * 文本内容，可限长 Text shown by a TextAdView, cut at maxLength (0 = no limit)
 */
public class TextData {
    public String text;
    public String developerName;
    public int maxLength;

    public TextData(String text, String developerName) {
        this.text = text;
        this.developerName = developerName;
    }

    public String getText() {
        // Null text, no limit or short text pass through; maxLength 5 turns "Hello world" into
        // "Hello".
        if (text == null || maxLength <= 0 || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
