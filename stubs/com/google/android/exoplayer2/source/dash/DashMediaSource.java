// Stand-in for ExoPlayer 2.x: a DASH stream; its MPD's AdaptationSets are its track groups.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.Loader;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public final class DashMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory manifestDataSourceFactory;

    private DashMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory) {
        this.uri = uri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }

    @Override
    public void load(Loader loader, List<TrackGroup> groups) throws IOException {
        String mpd = loader.read(manifestDataSourceFactory, uri, true);
        NodeList sets;
        try {
            sets = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(mpd)))
                    .getElementsByTagName("AdaptationSet");
        } catch (Exception e) {
            throw new IOException(e);
        }
        for (int i = 0; i < sets.getLength(); i++) {
            Element set = (Element) sets.item(i);
            String mimeType = attribute(set, "mimeType");
            if (mimeType == null) {
                mimeType = attribute((Element) set.getElementsByTagName("Representation").item(0), "mimeType");
            }
            // One format per set, unlike ExoPlayer, whose group holds a format for each
            // Representation.
            groups.add(new TrackGroup(new Format(attribute(set, "id"), mimeType, attribute(set, "lang"))));
        }
    }

    private static String attribute(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public static final class Factory {
        private final DataSource.Factory manifestDataSourceFactory;

        /**
         * The chunk source factory is dropped, so no segment is fetched, unlike ExoPlayer.
         */
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri, manifestDataSourceFactory);
        }
    }
}
