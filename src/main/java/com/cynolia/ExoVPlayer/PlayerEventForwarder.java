/*
 * Forwards player, video and text-output callbacks to one CustomPlayerView. Cues go to its
 * subtitle view, state changes go to the static handlePlayerStateChanged, and the first rendered
 * frame hides the shutter. Track changes call updateTrackSelection, and a video size change sets
 * the content frame's aspect ratio. The remaining callbacks do nothing. The subtitle, shutter and
 * content-frame fields are each null-checked, so the step is skipped when that child is absent.
 */
package com.cynolia.ExoVPlayer;

import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

final class PlayerEventForwarder implements ExoPlayer.EventListener, SimpleExoPlayer.VideoListener, TextRenderer.Output {
	@Override
	public final void onCues(List<Cue> cues) {
		if (playerView.subtitleView != null) playerView.subtitleView.onCues(cues);
	}

	private CustomPlayerView playerView;

	PlayerEventForwarder(CustomPlayerView playerView) {
		this.playerView = playerView;
	}

	@Override
	public final void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

	}

	@Override
	public final void onPlayerError(ExoPlaybackException e) {

	}

	@Override
	public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		CustomPlayerView.handlePlayerStateChanged(this.playerView);
	}

	@Override
	public final void onPositionDiscontinuity(int reason) {

	}

	@Override
	public final void onRenderedFirstFrame() {
		if (playerView.shutterView != null) playerView.shutterView.setVisibility(View.INVISIBLE);

	}

	@Override
	public final void onRepeatModeChanged(int repeatMode) {

	}

	@Override
	public final void onSeekProcessed() {

	}

	@Override
	public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

	}

	@Override
	public final void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

	}

	@Override
	public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
		this.playerView.updateTrackSelection();
	}

	@Override
	public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
		if (this.playerView.contentFrame != null) {
			// 1920×1080 at pixel ratio 1.0 gives 1.778, and 1440×1080 at 1.333 gives the same.
			// Zero height falls back to 1.0 instead of an infinite ratio.
			float aspectRatio = height == 0 ? 1.0F : width * pixelWidthHeightRatio / height;
			playerView.contentFrame.setAspectRatio(aspectRatio);
		}
	}

}
