// Stand-in for ExoPlayer 2.x: the track groups of the loaded media.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
        length = groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }
}
