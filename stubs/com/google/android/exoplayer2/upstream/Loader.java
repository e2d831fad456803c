// Stand-in for ExoPlayer 2.x: one loading of a source by the player, which stop() and release() end.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;

public final class Loader {
    private DataSource open;
    private boolean canceled;

    /** Opens a data source from the factory on the URI and reads it to the end of input; answers the text if kept. */
    public String read(DataSource.Factory factory, Uri uri, boolean keep) throws IOException {
        DataSource source = factory.createDataSource();
        synchronized (this) {
            if (canceled) {
                throw new InterruptedIOException("Load canceled");
            }
            open = source;
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try {
            source.open(uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) {
                if (keep) {
                    text.write(buffer, 0, n);
                }
            }
        } finally {
            source.close();
        }
        return text.toString("UTF-8");
    }

    /** Ends the load: closes the data source being read. */
    public void cancel() {
        DataSource source;
        synchronized (this) {
            canceled = true;
            source = open;
        }
        try {
            if (source != null) {
                source.close();
            }
        } catch (IOException ignored) {
            // The loading thread sees the failure and its result is dropped.
        }
    }
}
