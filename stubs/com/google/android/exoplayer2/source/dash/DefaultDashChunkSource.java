// Stand-in for ExoPlayer 2.x: the DASH chunk source factory (segments are not loaded: nothing is decoded).
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
