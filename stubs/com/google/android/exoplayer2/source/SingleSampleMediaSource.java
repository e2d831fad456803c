// Stand-in for ExoPlayer 2.x: a sideloaded single-sample file (a subtitle), one track group of its format.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.List;

public final class SingleSampleMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Format format;

    /**
     * durationUs is ignored; ExoPlayer uses it as the sample's duration.
     */
    public SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format, long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
    }

    @Override
    public void load(Loader loader, List<TrackGroup> groups) throws IOException {
        loader.read(dataSourceFactory, uri, false);
        groups.add(new TrackGroup(format));
    }
}
