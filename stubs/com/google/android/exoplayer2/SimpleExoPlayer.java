// Stand-in for ExoPlayer 2.x: the player. It loads its source for real; what only decoding would learn it cannot know.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class SimpleExoPlayer implements ExoPlayer {
    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DefaultTrackSelector trackSelector;
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    /**
     * These are stored but never called here, so no video size, first-frame or cue callback
     * arrives, unlike ExoPlayer, which calls them as it renders.
     */
    private final List<TextRenderer.Output> textOutputs = new CopyOnWriteArrayList<>();
    private SurfaceView surfaceView;
    private volatile boolean playWhenReady;
    private volatile boolean loading;
    private volatile boolean released;
    private volatile int playbackState = STATE_IDLE;
    private volatile Loader loader;
    private float volume = 1;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1);
    private long position;
    private TrackGroupArray trackGroups = new TrackGroupArray();
    private TrackSelectionArray trackSelections = new TrackSelectionArray();

    SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        trackSelector.init(this::selectTracks);
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void addTextOutput(TextRenderer.Output output) {
        textOutputs.add(output);
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        // Only stored; nothing is drawn on the surface, unlike ExoPlayer, which renders video into
        // it.
        this.surfaceView = surfaceView;
    }

    /** Loads the source on a background thread: buffering until it has been read to its end, then ready. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        endLoad();
        if (resetPosition) {
            position = 0;
        }
        Loader load = new Loader();
        loader = load;
        setState(STATE_BUFFERING);
        setLoading(true);
        new Thread(() -> {
            List<TrackGroup> groups = new ArrayList<>();
            IOException error = null;
            try {
                mediaSource.load(load, groups);
            } catch (IOException e) {
                error = e;
            }
            IOException failure = error;
            mainHandler.post(() -> {
                if (loader != load) {
                    return;
                }
                loader = null;
                if (failure == null) {
                    trackGroups = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
                    selectTracks();
                } else {
                    ExoPlaybackException playbackException = new ExoPlaybackException(failure);
                    notifyListeners(l -> l.onPlayerError(playbackException));
                }
                setLoading(false);
                setState(failure == null ? STATE_READY : STATE_IDLE);
            });
        }).start();
    }

    public void stop() {
        endLoad();
        if (loading) {
            setLoading(false);
        }
        if (playbackState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        stop();
        released = true;
    }

    private void endLoad() {
        Loader load = loader;
        loader = null;
        if (load != null) {
            load.cancel();
        }
    }

    private void selectTracks() {
        TrackGroupArray groups = trackGroups;
        TrackSelectionArray selections = trackSelections = trackSelector.selectTracks(groups);
        notifyListeners(l -> l.onTracksChanged(groups, selections));
    }

    private void setState(int state) {
        playbackState = state;
        boolean play = playWhenReady;
        notifyListeners(l -> l.onPlayerStateChanged(play, state));
    }

    private void setLoading(boolean isLoading) {
        loading = isLoading;
        notifyListeners(l -> l.onLoadingChanged(isLoading));
    }

    private void notifyListeners(Consumer<Player.EventListener> call) {
        mainHandler.post(() -> {
            for (Player.EventListener listener : listeners) {
                call.accept(listener);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            setState(playbackState);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
        notifyListeners(l -> l.onPlaybackParametersChanged(playbackParameters));
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void seekTo(long positionMs) {
        // Sets the position silently: no seek-processed or position discontinuity event is sent,
        // unlike ExoPlayer.
        position = positionMs;
    }

    /** Nothing is decoded, so the position moves only by seeking. */
    public long getCurrentPosition() {
        return position;
    }

    /** The duration is learnt by decoding, so it stays unknown. */
    public long getDuration() {
        return C.TIME_UNSET;
    }

    public long getBufferedPosition() {
        // Equals the current position even after the source has been read to its end, unlike
        // ExoPlayer, where it runs ahead as data loads.
        return position;
    }

    /** Zero, as for any player whose duration is unknown. */
    public int getBufferedPercentage() {
        return 0;
    }

    public TrackGroupArray getCurrentTrackGroups() {
        return trackGroups;
    }

    public TrackSelectionArray getCurrentTrackSelections() {
        return trackSelections;
    }
}
