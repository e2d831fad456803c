// Stand-in for ExoPlayer 2.x: plays several sources together; it loads each in turn.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.List;

public final class MergingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public MergingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }

    @Override
    public void load(Loader loader, List<TrackGroup> groups) throws IOException {
        for (MediaSource source : sources) {
            source.load(loader, groups);
        }
    }
}
