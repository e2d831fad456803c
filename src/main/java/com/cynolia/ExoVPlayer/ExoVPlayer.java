/*
 * Wraps one ExoPlayer instance as an App Inventor non-visible extension. The constructor builds
 * the track selector, the player and the CustomPlayerView once. Each block method then does one of
 * three things: it loads a media source, it changes track-selector parameters, or it reads player
 * state. Each Set*Url method stores its source in mediaSource before preparing it, and SetSubtitle
 * builds on whatever is stored there, so a URL has to be set before a subtitle can be added. The
 * nested ExoListener turns player callbacks into the Player* events, and the player is released
 * when the form reports destruction.
 */
package com.cynolia.ExoVPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.google.appinventor.components.runtime.util.YailDictionary;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

@DesignerComponent(version = 1, description = "Made By Sample Maker, Telegram - <a href=\\\"https://t.me/samplemaker\\\">SampleMaker</a> <br>Website - <a href=\\\"https://samplemaker.example\\\">samplemaker.example</a>", category = ComponentCategory.EXTENSION, nonVisible = true)
@SimpleObject(external = true)
@UsesLibraries(libraries = "exoplayer.jar,xml.jar")
public final class ExoVPlayer extends AndroidNonvisibleComponent implements OnDestroyListener {
	/**
	 * Context of the hosting form; the constructor casts the same object to Activity for the
	 * orientation and view calls.
	 */
	Context context;
	/**
	 * Last source handed to prepare by a Set*Url method. SetSubtitle merges onto it but never
	 * replaces it, so calling SetSubtitle again swaps the subtitle rather than stacking a second
	 * one.
	 */
	private MediaSource mediaSource;
	/**
	 * Shared by DisableSubtitle, SetSubtitleTrack and SetTrack. Each of them rebuilds the
	 * parameters from the current ones, so settings made by the others are kept.
	 */
	private DefaultTrackSelector trackSelector;
	private CustomPlayerView playerView;
	private ExoListener listener;
	SimpleExoPlayer player;
	/**
	 * Holds the gain of the last SetVolume. Mute does not touch it, so UnMute restores it. The
	 * default 1 is full gain.
	 */
	private float volume = 1;

	/**
	 * The player must exist before setPlayer and addListener run. Registering for onDestroy is
	 * what lets onDestroy release it.
	 */
	public ExoVPlayer(ComponentContainer container) {
		super(container.$form());
		context = container.$context();
		activity = (Activity) context;
		playerView = new CustomPlayerView(activity);
		listener = new ExoListener(this);
		try {
			DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
			// Adaptive selection switches video tracks using the bandwidth estimates of this
			// meter.
			AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
			trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
			// Starts with renderer index 2 enabled, the same index that DisableSubtitle switches.
			trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(2, false).build());
			player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector);
			playerView.setPlayer(player);
			player.addListener(listener);
			form.registerForOnDestroy(this);
		} catch (Exception e) {

		}
		// Starts PackageCheckRunnable on its own thread unless the package name equals the one
		// tested here, ignoring case.
		if (!context.getPackageName().equalsIgnoreCase("io.makeroid.companion")) {
			PackageCheckRunnable checkRunnable = new PackageCheckRunnable(this);
			new Thread(checkRunnable).start();
		}
		// FullScreen casts getLayoutParams to FrameLayout.LayoutParams, so the view has to keep
		// params of that type from the start.
		playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

	}

	// Second dot-separated segment of the activity's class name.
	static String secondActivityNameSegment(ExoVPlayer owner) {
		// For a class named a.b.c this yields "b"; a name with no dot throws
		// ArrayIndexOutOfBoundsException.
		return owner.activity.getClass().getName().split("\\.")[1];
	}

	// Third dot-separated segment of the activity's class name.
	static String thirdActivityNameSegment(ExoVPlayer owner) {
		// For a.b.c this yields "c"; a name with fewer than two dots throws
		// ArrayIndexOutOfBoundsException.
		return owner.activity.getClass().getName().split("\\.")[2];
	}

	@SimpleFunction
	public final void Add(AndroidViewComponent component) {
		// The component's view must be a ViewGroup, otherwise this cast throws ClassCastException.
		ViewGroup viewGroup = (ViewGroup) component.getView();
		// A view can have only one parent, and addView throws if it already has one. Detaching
		// first lets Add be called again to move the player into another container.
		if (playerView.getParent() != null) {
			((ViewGroup) playerView.getParent()).removeView(playerView);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		// Index 0 makes the player the first child, so it is drawn beneath the container's other
		// children.
		viewGroup.addView(playerView, 0, params);
	}

	@SimpleFunction
	public final void DisableSubtitle(boolean disable) {
		// Passing true turns renderer 2 off and false turns it back on. buildUpon carries every
		// other parameter over.
		trackSelector.setParameters(trackSelector.getParameters().buildUpon().setRendererDisabled(2, disable));

	}

	@SimpleProperty
	public final void FullScreen(boolean full) {
		// With true the screen goes landscape and the view fills its parent. With false it goes
		// portrait with full width and a fixed height of 600 pixels.
		if (full) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

			playerView.setLayoutParams(layoutParams);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = 600;

			playerView.setLayoutParams(layoutParams);
		}

	}


	@SimpleFunction
	public final long GetBufferedPercentage() {
		// Percentage from 0 to 100, widened to long.
		return player.getBufferedPercentage();
	}

	@SimpleFunction
	public final long GetBufferedPosition() {
		// Milliseconds into the current item that have been loaded so far.
		return player.getBufferedPosition();
	}

	@SimpleFunction
	public final long GetCurrentPosition() {
		return player.getCurrentPosition();
	}

	@SimpleFunction
	public final long GetDuration() {
		// Milliseconds; the player returns C.TIME_UNSET while the duration is still unknown.
		return player.getDuration();
	}

	@SimpleFunction
	public final int GetPlaybackState() {
		// Raw Player.STATE_* value: 1 idle, 2 buffering, 3 ready, 4 ended.
		return player.getPlaybackState();
	}

	@SimpleFunction
	public final YailDictionary GetTrackList() {
		// Only the first format of each track group is read. Its id becomes the key and its
		// language the value.
		HashMap<Object, Object> tracks = new HashMap<Object, Object>();
		for (int i = 0; i < player.getCurrentTrackGroups().length; i++) {
			String mime = player.getCurrentTrackGroups().get(i).getFormat(0).sampleMimeType;
			String lang = player.getCurrentTrackGroups().get(i).getFormat(0).language;
			String id = player.getCurrentTrackGroups().get(i).getFormat(0).id;
			System.out.println(player.getCurrentTrackGroups().get(i).getFormat(0));
			// A group with mime "audio/mp4a-latm", id "2" and language "en" adds 2 → en. Video and
			// text groups are dropped, as are audio groups lacking an id or a language. A repeated
			// id keeps the last language seen.
			if (mime != null && mime.contains("audio") && id != null && lang != null) {
				tracks.put(id, lang);
			}
		}
		return new YailDictionary(tracks);

	}

	@SimpleFunction
	public final boolean IsLoading() {
		return player.isLoading();
	}

	@SimpleFunction
	public final boolean IsPlaying() {
		// Returns false while buffering even if play was requested, and false when ready but
		// paused.
		return player.getPlaybackState() == ExoPlayer.STATE_READY && player.getPlayWhenReady();
	}

	@SimpleFunction
	public final void Mute() {
		player.setVolume(0);
	}

	@SimpleFunction
	public final void Pause() {
		player.setPlayWhenReady(false);
	}

	@SimpleFunction
	public final void Play() {
		// Only sets playWhenReady; playback begins once a prepared source reaches READY.
		player.setPlayWhenReady(true);
	}


	@SimpleEvent
	public final void PlayerBuffering() {
		EventDispatcher.dispatchEvent(this, "PlayerBuffering");
	}

	@SimpleEvent
	public final void PlayerCompleted() {
		EventDispatcher.dispatchEvent(this, "PlayerCompleted");
	}

	@SimpleEvent
	public final void PlayerError(String error) {
		// The string is the full stack trace text built by ExoListener.
		EventDispatcher.dispatchEvent(this, "PlayerError", error);
	}

	@SimpleEvent
	public final void PlayerIdle() {
		EventDispatcher.dispatchEvent(this, "PlayerIdle");
	}

	@SimpleEvent
	public final void PlayerLoadingChanged(boolean isLoading) {
		EventDispatcher.dispatchEvent(this, "PlayerLoadingChanged", isLoading);
	}

	@SimpleEvent
	public final void PlayerReady() {
		EventDispatcher.dispatchEvent(this, "PlayerReady");
	}


	@SimpleProperty
	public final int ResizeModeFill() {
		// SetResizeMode passes any int through unchecked.
		return AspectRatioFrameLayout.RESIZE_MODE_FILL;
	}

	@SimpleProperty
	public final int ResizeModeFit() {
		return AspectRatioFrameLayout.RESIZE_MODE_FIT;
	}

	@SimpleProperty
	public final int ResizeModeZoom() {
		return AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
	}

	/**
	 * Same object as context; used for building the view and for setRequestedOrientation.
	 */
	Activity activity;

	@SimpleFunction
	public final void SetDashUrl(String url, boolean reset, boolean resetPosition) {
		Uri videoUri = Uri.parse(url);
		DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
		DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
		// One HTTP factory serves both the manifest and the segment requests.
		mediaSource = new DashMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory).createMediaSource(videoUri);
		// prepare takes (source, resetPosition, resetState), so resetPosition goes second and the
		// reset flag third.
		player.prepare(mediaSource, resetPosition, reset);
	}

	@SimpleFunction
	public final void SetMulticastUrl(String url, boolean reset, boolean resetPosition) {
		Uri videoUri = Uri.parse(url);
		// The extractor source reads through a MulticastDataSourceFactory built from this
		// component, and the default extractors detect the container format.
		MulticastDataSourceFactory multicastDataSourceFactory = new MulticastDataSourceFactory(this);
		DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		mediaSource = (new ExtractorMediaSource.Factory(multicastDataSourceFactory)).setExtractorsFactory(extractorsFactory).createMediaSource(videoUri);
		player.prepare(mediaSource, resetPosition, reset);
	}


	@SimpleFunction
	public final void SetPlaybackSpeed(String speed) {
		// "1.5" gives 1.5× speed; text that is not a number throws NumberFormatException.
		player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(speed)));

	}

	@SimpleFunction
	public final void SetResizeMode(int mode) {
		playerView.setResizeMode(mode);
	}

	@SimpleFunction
	public final void SetSubtitle(String url) {
		// Does nothing until a Set*Url call has stored a source.
		if (mediaSource != null) {
			Uri subtitleUri = Uri.parse(url);
			DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
			// The sidecar file is always treated as English SubRip.
			Format textFormat = Format.createTextSampleFormat(null, "application/x-subrip", C.SELECTION_FLAG_FORCED, "en");
			// TIME_UNSET tells the source that the subtitle's duration is unknown.
			SingleSampleMediaSource subtitleMediaSource = new SingleSampleMediaSource(subtitleUri, dataSourceFactory, textFormat, C.TIME_UNSET);
			MediaSource[] mediaSources = new MediaSource[]{mediaSource, subtitleMediaSource};
			MergingMediaSource mergingMediaSource = new MergingMediaSource(mediaSources);
			// Both false, so the current position and player state are kept. The merged source is
			// not stored in mediaSource.
			player.prepare(mergingMediaSource, false, false);
		}
	}

	@SimpleFunction
	public final void SetSubtitleTrack(String subtitleTrack) {
		// A preference rather than a forced choice: the selector favours a text track whose
		// language matches, for example "en".
		trackSelector.setParameters(trackSelector.getParameters().buildUpon().setPreferredTextLanguage(subtitleTrack));
	}

	@SimpleFunction
	public final void SetTime(int time) {
		// Milliseconds, widened to long by seekTo.
		player.seekTo(time);
	}

	@SimpleFunction
	public final void SetTrack(String audioTrack) {
		// Preferred audio language, for example "en", matched against the languages that
		// GetTrackList reports.
		trackSelector.setParameters(trackSelector.getParameters().buildUpon().setPreferredAudioLanguage(audioTrack));

	}

	@SimpleFunction
	public final void SetUrl(String url, boolean reset, boolean resetPosition, boolean hls) {
		Uri videoUri = Uri.parse(url);
		DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
		DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(context, 1895825408L, 947912704L);
		// Non-HLS URLs are read through the cache factory; HLS goes through the plain HTTP factory
		// and is not cached.
		if (!hls) {
			mediaSource = new ExtractorMediaSource(videoUri, cacheDataSourceFactory, extractorsFactory, null, null);
		} else {
			mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
		}
		player.prepare(mediaSource, resetPosition, reset);
	}

	@SimpleFunction
	public final void SetVolume(int vol) {
		// Takes a percentage, 0 to 100; player gain spans 0.0 to 1.0.
		player.setVolume(vol / 100f);
		// 50 gives 0.5. The 100f forces float division, since the integer division 50/100 would
		// give 0.
		volume = vol / 100f;
	}

	@SimpleFunction
	public final void UnMute() {
		// Restores the gain from the last SetVolume, or 1 if SetVolume was never called.
		player.setVolume(volume);

	}

	@Override
	public final void onDestroy() {
		// Once released, the player cannot be prepared or played again.
		player.release();
	}

	/**
	 * Holds the component rather than the player, and turns ExoPlayer callbacks into the
	 * component's events.
	 */
	public static class ExoListener extends Player.DefaultEventListener {
		private ExoVPlayer player;

		public ExoListener(ExoVPlayer player) {
			this.player = player;
		}

		public void onIsPlayingChanged(boolean isPlaying) {
		}


		@Override
		public void onLoadingChanged(boolean isLoading) {
			player.PlayerLoadingChanged(isLoading);
		}

		@Override
		public void onPlayerError(ExoPlaybackException error) {
			// Writes the full stack trace into a string so it can be passed as the PlayerError
			// text.
			StringWriter sw = new StringWriter();
			error.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			player.PlayerError(exceptionAsString);
		}

		@Override
		public void onPlayerStateChanged(boolean play, int state) {
			// The play flag is ignored; each known state fires exactly one event and any other
			// value fires nothing.
			switch (state) {
				case SimpleExoPlayer.STATE_IDLE:
					player.PlayerIdle();
					break;
				case SimpleExoPlayer.STATE_ENDED:
					player.PlayerCompleted();
					break;
				case SimpleExoPlayer.STATE_READY:
					player.PlayerReady();
					break;
				case SimpleExoPlayer.STATE_BUFFERING:
					player.PlayerBuffering();
					break;
			}
		}
	}
}
