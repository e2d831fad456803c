package com.cynolia.ExoVPlayer;

import android.widget.Toast;

final class BytesToastRunnable implements Runnable {
	private int byteCount;
	private ListenerHolder holder;
	BytesToastRunnable(ListenerHolder holder,int byteCount){
		this.holder=holder;
		this.byteCount = byteCount;
	}

	@Override
	public final void run() {
		// Toast.makeText needs a Looper thread, so this must run on the UI thread.
		Toast.makeText(holder.parent.player.context, "Bytes " + byteCount, Toast.LENGTH_SHORT).show();
	}
}
