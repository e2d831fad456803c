// Stand-in for ExoPlayer 2.x: a cache of whole files in one folder, kept within its evictor's size.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class SimpleCache {
    private final File folder;
    private final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File folder, LeastRecentlyUsedCacheEvictor evictor) {
        this.folder = folder;
        this.evictor = evictor;
        folder.mkdirs();
    }

    /** The cached file of a key (".exo"), or the one being written (".tmp"). */
    File file(String key, String suffix) {
        return new File(folder, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + suffix);
    }

    synchronized void commit(File written, String key) {
        written.renameTo(file(key, ".exo"));
        evictor.evict(folder);
    }
}
