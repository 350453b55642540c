/*
 * Unit-checks caching helpers: LineReader's line splitting over a small buffer, how SoftCacheEntry
 * holds references and removes itself from SoftCacheRegistry, and two interpolators drawn with
 * native graphics.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PagesCacheTest {
    /**
     * Encodes the text as US-ASCII and reads it with the given buffer capacity in
     * CacheUtil.lineCharset.
     */
    LineReader reader(String text, int capacity) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), capacity, CacheUtil.lineCharset);
    }

    @Test
    public void readsLines() throws IOException {
        // With capacity 4, "longer line" (11 chars) has to span several buffer refills; both "\n"
        // and "\r\n" end a line, and the final "end" has no terminator, so reading it throws
        // EOFException.
        LineReader r = reader("a\nb\r\nlonger line\r\nabc\r\nend", 4);
        assertEquals("a", r.readLine());
        assertEquals("b", r.readLine());
        assertEquals("longer line", r.readLine());
        assertEquals("abc", r.readLine());
        assertThrows(EOFException.class, r::readLine);
        r.close();
        assertThrows(IOException.class, r::readLine);
        // Built over an empty stream with UTF-8, the reader is rejected in its constructor with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), 4, StandardCharsets.UTF_8));
    }

    @Test
    public void softCacheEntry() {
        CacheableAd ad = new CacheableAd() {
        };
        SoftCacheEntry entry = new SoftCacheEntry(7, 1);
        entry.updateReference(ad);
        assertSame(ad, entry.softReference.get());
        // Once state is 3, updateReference clears softReference instead of holding the ad.
        entry.state = 3;
        entry.updateReference(ad);
        assertNull(entry.softReference);
        SoftCacheRegistry.entries.put(7, entry);
        SoftCacheRegistry.entries.put(5, entry);
        // The same entry is mapped under 7 and 5; removing it clears key 7 only, and an entry
        // built with key 5 leaves key 5 in place because a different object is mapped there.
        SoftCacheEntry.removeCachedType(entry);
        SoftCacheEntry.removeCachedType(new SoftCacheEntry(5, 0));
        assertNull(SoftCacheRegistry.entries.get(7));
        assertSame(entry, SoftCacheRegistry.entries.get(5));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void interpolators() {
        PathInterpolator path = new PathInterpolator(PathInterpolator.createCubicPath(0.7f, 0f, 0.9f, 0.4f));
        assertEquals(0f, path.getInterpolation(0f), 0f);
        assertEquals(1f, path.getInterpolation(1f), 0f);
        // The cubic path keeps its ends at 0 and 1, while the input 0.5 gives only about 0.10.
        assertEquals(0.10f, path.getInterpolation(0.5f), 0.01f);
        PulseInterpolator pulse = new PulseInterpolator(0.25f);
        assertEquals(1f, pulse.getInterpolation(0.9f), 1e-4f);
        // With 0.25, an input of 0.3 gives sin(0.2π) and an input of 0.9 gives 1.
        assertEquals(Math.sin(0.2 * Math.PI), pulse.getInterpolation(0.3f), 1e-4);
    }
}
