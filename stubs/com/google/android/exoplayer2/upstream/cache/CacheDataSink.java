// Stand-in for ExoPlayer 2.x: writes what is read from upstream into the cache; a file past its size is not cached.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheDataSink {
    private final SimpleCache cache;
    private final long maxFileSize;
    private String key;
    private File written;
    private OutputStream output;
    private long size;

    public CacheDataSink(SimpleCache cache, long maxFileSize) {
        this.cache = cache;
        this.maxFileSize = maxFileSize;
    }

    void open(String key) throws IOException {
        this.key = key;
        written = cache.file(key, ".tmp");
        output = new FileOutputStream(written);
        size = 0;
    }

    void write(byte[] buffer, int offset, int length) throws IOException {
        size += length;
        if (size > maxFileSize) {
            close(false);
        }
        if (output != null) {
            output.write(buffer, offset, length);
        }
    }

    /** Commits the file to the cache when it was written whole, else drops it. */
    void close(boolean whole) throws IOException {
        if (output != null) {
            output.close();
            output = null;
            if (whole) {
                cache.commit(written, key);
            } else {
                written.delete();
            }
        }
    }
}
