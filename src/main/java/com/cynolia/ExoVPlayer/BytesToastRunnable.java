/*
 * Shows a short toast reading "Bytes " followed by the count given at construction. It gets its
 * context through the listener passed in.
 */
package com.cynolia.ExoVPlayer;

import android.widget.Toast;

final class BytesToastRunnable implements Runnable {
	private int byteCount;
	private ToastTransferListener listener;
	BytesToastRunnable(ToastTransferListener listener,int byteCount){
		this.listener=listener;
		this.byteCount = byteCount;
	}

	@Override
	public final void run() {
		Toast.makeText(listener.parent.player.context, "Bytes " + byteCount, Toast.LENGTH_SHORT).show();
	}
}
