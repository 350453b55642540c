package com.pelvavik.plugin;

import java.io.ByteArrayOutputStream;

/**
 * 超出缓冲的行，按读取器字符集解码并去掉末尾 "\r" A line longer than LineReader's buffer; decoded with its charset, a trailing "\r" dropped
 */
public class LineOutputStream extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineOutputStream(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // Only one trailing "\r" is dropped: bytes "ab\r" (count 3) give "ab"; an empty buffer
        // gives "".
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        return new String(buf, 0, length, this.reader.charset);
    }
}
