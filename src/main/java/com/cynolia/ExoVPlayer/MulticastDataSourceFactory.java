package com.cynolia.ExoVPlayer;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

/**
 * Makes UDP data sources whose transfer is shown as toasts by a ToastTransferListener.
 */
final class MulticastDataSourceFactory implements DataSource.Factory {
	ExoVPlayer player;

	MulticastDataSourceFactory(ExoVPlayer player) {
		this.player = player;
	}

	@Override
	public final DataSource createDataSource() {
		return new UdpDataSource(new ToastTransferListener(this));
	}
}
