package com.cynolia.ExoVPlayer;

import android.widget.Toast;

/**
 * Refuses the extension in an app whose package name does not have the screen's second and third class name segments
 * as its own second and third segments: the player is stopped and released, and a toast says so.
 */
final class PackageCheckRunnable implements Runnable {
	private ExoVPlayer owner;

	PackageCheckRunnable(ExoVPlayer owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		String[] segments = owner.context.getPackageName().split("\\.");
		boolean allowed = segments[1].equals(ExoVPlayer.secondActivityNameSegment(owner))
				&& segments[2].equals(ExoVPlayer.thirdActivityNameSegment(owner));
		if (!allowed) {
			owner.player.stop();
			owner.player.release();
			owner.activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					Toast.makeText(owner.context, "ExoVPlayer is not allowed in this app", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
