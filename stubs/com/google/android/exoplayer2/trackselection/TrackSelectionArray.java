// Stand-in for ExoPlayer 2.x: the selection of each renderer (video 0, audio 1, text 2), null where none.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    private final TrackSelection[] selections;

    public TrackSelectionArray(TrackSelection... selections) {
        this.selections = selections;
    }

    public TrackSelection get(int index) {
        return index < selections.length ? selections[index] : null;
    }
}
