/*
 * Shows a TextData's text, cut to the given number of lines with an ellipsis at the end, and can
 * add the developer name on a new line.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 广告文字视图 Ad text line: the data's text, optionally with a developer-name line
 */
public class TextAdView extends TextView {
    public TextData data;
    public boolean developerNameLine;

    public TextAdView(Context context, int maxLines) {
        super(context);
        setMaxLines(maxLines);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setData(TextData data) {
        // Both setters rebind, so data and the developer-line flag can be set in either order.
        this.data = data;
        bind();
    }

    public void setDeveloperNameLine(boolean developerNameLine) {
        this.developerNameLine = developerNameLine;
        bind();
    }

    /** 文字样式，同 Typeface 样式 Text style, as Typeface styles (1 = bold) */
    public void setLineTextType(int type) {
        // The current typeface is kept and only its style is changed.
        setTypeface(getTypeface(), type);
    }

    public void bind() {
        if (data == null) {
            // Without data the current text stays as it is.
            return;
        }
        String text = data.getText();
        if (developerNameLine && !TextUtils.isEmpty(data.developerName)) {
            // Example: text "Puzzle" and developer "Studio" show as "Puzzle" then "Studio" on the
            // next line; an empty developer name adds nothing.
            text = text + "\n" + data.developerName;
        }
        setText(text);
    }
}
