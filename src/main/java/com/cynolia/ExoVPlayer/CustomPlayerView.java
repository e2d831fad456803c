package com.cynolia.ExoVPlayer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * The player's view: the video surface in an aspect-ratio frame, a black shutter over it until the first frame, and
 * the subtitles on top.
 */
final class CustomPlayerView extends FrameLayout {
	AspectRatioFrameLayout contentFrame;
	View shutterView;
	SubtitleView subtitleView;
	// Receives the player's events, video and text; package-visible so a run can play the decoder's part.
	PlayerEventForwarder componentListener;
	private SurfaceView surfaceView;
	private SimpleExoPlayer player;

	CustomPlayerView(Activity activity) {
		super(activity);
		contentFrame = new AspectRatioFrameLayout(activity);
		surfaceView = new SurfaceView(activity);
		shutterView = new View(activity);
		shutterView.setBackgroundColor(Color.BLACK);
		subtitleView = new SubtitleView(activity);
		contentFrame.addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentFrame.addView(shutterView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentFrame, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		addView(subtitleView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		componentListener = new PlayerEventForwarder(this);
	}

	final void setPlayer(SimpleExoPlayer player) {
		this.player = player;
		player.setVideoSurfaceView(surfaceView);
		player.addListener(componentListener);
		player.addVideoListener(componentListener);
		player.addTextOutput(componentListener);
	}

	final void setResizeMode(int mode) {
		contentFrame.setResizeMode(mode);
	}

	final void updateTrackSelection() {
		// Renderer 0 is video. Without a video track nothing will draw, so the shutter stays closed.
		if (player.getCurrentTrackSelections().get(0) == null) {
			shutterView.setVisibility(View.VISIBLE);
		}
	}

	static void handlePlayerStateChanged(CustomPlayerView view) {
		int state = view.player.getPlaybackState();
		view.setKeepScreenOn((state == Player.STATE_BUFFERING || state == Player.STATE_READY) && view.player.getPlayWhenReady());
	}
}
