// Stand-in for ExoPlayer 2.x: told of a data source's transfer as it goes.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
    void onBytesTransferred(DataSource source, int bytesTransferred);

    void onTransferEnd(DataSource source);
}
