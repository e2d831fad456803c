// Stand-in for ExoPlayer 2.x: a source of bytes, and the factory that makes one.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    void open(Uri uri) throws IOException;

    /** Reads up to length bytes; C.RESULT_END_OF_INPUT at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
