// Stand-in for ExoPlayer 2.x: keeps a cache within a size, dropping the files used least recently.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public final class LeastRecentlyUsedCacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    void evict(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".exo"));
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (File file : files) {
            total += file.length();
            if (total > maxBytes) {
                file.delete();
            }
        }
    }
}
