package com.pelvavik.plugin;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 * 
 * This class is used for buffered reading of lines. For purposes of this class, a line ends with
 * "\n" or "\r\n".
 */
public class LineReader implements Closeable {
    /**
     * Reads from in when it doesn't have data.
     */
    public final InputStream inputStream;

    /** Buffered data is stored in {@code buffer}. As long as no exception occurs, 'limit' and
    *  'position' have these values:
    * <ul>
    * <li>0 <= 'position' <= 'limit'
     * <li>'buffer[i]' is undefined for 'i < position'
     * <li>'buffer[i]' is data for 'position <= i < limit';
     * <li>'buffer[i]' is undefined for 'limit <= i'
    * </ul>
     */
    public byte[] buffer;
    public int position;
    public int limit;
    public final Charset charset;

    /**
     * Constructs a new {@code LineReader} with the given charset and the specified buffer capacity.
     *
     * @param in
     *            the {@code InputStream} to read data from.
     * @param capacity
     *            the capacity of the buffer.
     * @param charset
     *            the encoding used when reading from the source stream.
     * @throws IllegalArgumentException
     *             if {@code capacity} is negative or the charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!charset.equals(CacheUtil.lineCharset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = in;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    /**
     * Closes this reader. This implementation closes the buffered source stream and releases the
     * buffer. Nothing is done if this reader has already been closed.
     *
     * @throws IOException
     *             if an error occurs while closing this reader.
     */
    @Override
     public void close() throws IOException {
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"}, this
     * end of line marker is not included in the result. At the end of the stream
     * an {@link EOFException} is thrown.
     *
     * @return the next line from the input.
     * @throws IOException
     *             for errors when reading the input, if this reader is closed or
     *             some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fillBuffer}
            // throw again if that happens; thus we need to handle limit == -1 as well as limit == position.
            if (position >= limit) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    int lineEnd = (i != position && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(this.buffer, this.position, lineEnd - this.position, charset.name());
                    position = i + 1;
                    return res;
                }
            }
            // Let's anticipate up to 80 characters on top of those already read.
            LineOutputStream out = new LineOutputStream(this, this.limit - this.position + 80);
            while (true) {
                out.write(buffer, this.position, this.limit - this.position);
                // Mark unterminated line in case fillBuffer throws EOFException.
                limit = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != position) {
                            out.write(buffer, position, i - position);
                        }
                        position = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    public final void fillBuffer() throws IOException {
        int result = inputStream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        position = 0;
        limit = result;
    }
}
