// Stand-in for ExoPlayer 2.x: a progressive media file, read to its end; it declares no track groups.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.List;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
            Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void load(Loader loader, List<TrackGroup> groups) throws IOException {
        // Only reads the bytes: the extractors factory goes unused and no track group is declared,
        // unlike ExoPlayer, which extracts the file's tracks.
        loader.read(dataSourceFactory, uri, false);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private DefaultExtractorsFactory extractorsFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setExtractorsFactory(DefaultExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
        }
    }
}
