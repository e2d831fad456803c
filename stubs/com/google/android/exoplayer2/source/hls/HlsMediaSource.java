// Stand-in for ExoPlayer 2.x: an HLS stream; its master playlist's audio renditions are its track groups.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void load(Loader loader, List<TrackGroup> groups) throws IOException {
        // Only the master playlist is read, and only its audio renditions become groups; ExoPlayer
        // also loads media playlists and declares variant and subtitle groups.
        for (String line : loader.read(dataSourceFactory, uri, true).split("\r?\n")) {
            if (line.startsWith("#EXT-X-MEDIA:") && "AUDIO".equals(attribute(line, "TYPE"))) {
                // The codec is not read: every audio rendition is taken as AAC.
                groups.add(new TrackGroup(new Format(attribute(line, "NAME"), "audio/mp4a-latm", attribute(line, "LANGUAGE"))));
            }
        }
    }

    private static String attribute(String line, String name) {
        Matcher m = Pattern.compile("[:,]" + name + "=(\"([^\"]*)\"|[^,]*)").matcher(line);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
