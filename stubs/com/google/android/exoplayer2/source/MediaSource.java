// Stand-in for ExoPlayer 2.x: a media source, which the player loads on its loading thread.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.List;

public interface MediaSource {
    /** Reads the source through the loader to its end, adding the track groups it declares. */
    void load(Loader loader, List<TrackGroup> groups) throws IOException;
}
