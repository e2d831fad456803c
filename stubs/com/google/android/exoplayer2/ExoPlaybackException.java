// Stand-in for ExoPlayer 2.x: the error a player reports when a source fails to load.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(IOException cause) {
        super(cause);
    }
}
