// Stand-in for ExoPlayer 2.x: reads a URI from the cache when it is there, else from upstream through the sink.
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CacheDataSource implements DataSource {
    private final SimpleCache cache;
    private final DataSource upstream;
    private final CacheDataSink sink;
    private InputStream cached;

    public CacheDataSource(SimpleCache cache, DataSource upstream, CacheDataSink sink) {
        this.cache = cache;
        this.upstream = upstream;
        this.sink = sink;
    }

    @Override
    public void open(Uri uri) throws IOException {
        // Only whole files keyed by URI are cached here; ExoPlayer's cache stores byte ranges as
        // spans and can serve partly cached content.
        File file = cache.file(uri.toString(), ".exo");
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            cached = new FileInputStream(file);
        } else {
            upstream.open(uri);
            sink.open(uri.toString());
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (cached != null) {
            return cached.read(buffer, offset, length);
        }
        int n = upstream.read(buffer, offset, length);
        if (n == C.RESULT_END_OF_INPUT) {
            sink.close(true);
        } else {
            sink.write(buffer, offset, n);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        if (cached != null) {
            cached.close();
        } else {
            sink.close(false);
            upstream.close();
        }
    }
}
