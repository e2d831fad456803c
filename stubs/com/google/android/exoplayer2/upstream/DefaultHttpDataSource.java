// Stand-in for ExoPlayer 2.x: reads a URI over HTTP(S) with HttpURLConnection; an HTTP error is an IOException.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSource implements DataSource {
    private final String userAgent;
    private HttpURLConnection connection;
    private InputStream input;

    public DefaultHttpDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void open(Uri uri) throws IOException {
        // Sets no timeouts, unlike ExoPlayer's source, whose connect and read timeouts default to
        // eight seconds.
        connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new IOException("Response code: " + code + " for " + uri);
        }
        input = connection.getInputStream();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (input != null) {
            input.close();
        }
    }
}
