/*
 * Shows a short toast reading "End". It gets its context through the listener passed in.
 */
package com.cynolia.ExoVPlayer;

import android.widget.Toast;

final class EndToastRunnable implements Runnable {
	private ToastTransferListener listener;
	EndToastRunnable(ToastTransferListener listener){
		this.listener = listener;
	}

	@Override
	public final void run() {
		Toast.makeText(listener.parent.player.context, "End", Toast.LENGTH_SHORT).show();
	}
}
