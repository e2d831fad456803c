package com.cynolia.ExoVPlayer;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Shows a UDP transfer as toasts: the byte count of each read, then "End". It is called on the loading thread, so
 * the toasts go to the UI thread.
 */
final class ToastTransferListener implements TransferListener {
	MulticastDataSourceFactory parent;

	ToastTransferListener(MulticastDataSourceFactory parent) {
		this.parent = parent;
	}

	@Override
	public final void onBytesTransferred(DataSource source, int bytesTransferred) {
		parent.player.activity.runOnUiThread(new BytesToastRunnable(this, bytesTransferred));
	}

	@Override
	public final void onTransferEnd(DataSource source) {
		parent.player.activity.runOnUiThread(new EndToastRunnable(this));
	}
}
