package com.cynolia.ExoVPlayer;

import android.widget.Toast;

final class EndToastRunnable implements Runnable {
	private ListenerHolder holder;
	EndToastRunnable(ListenerHolder holder){
		this.holder = holder;
	}

	@Override
	public final void run() {
		// Shows a short "End" toast; this must run on the UI thread.
		Toast.makeText(holder.parent.player.context, "End", Toast.LENGTH_SHORT).show();
	}
}
