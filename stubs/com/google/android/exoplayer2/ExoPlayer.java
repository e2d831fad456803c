// Stand-in for ExoPlayer 2.x: the ExoPlayer interface, under which its callers name the player's event listener.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    interface EventListener extends Player.EventListener {
    }
}
