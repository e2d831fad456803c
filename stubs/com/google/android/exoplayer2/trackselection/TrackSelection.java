// Stand-in for ExoPlayer 2.x: the track group selected for a renderer.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class TrackSelection {
    public interface Factory {
    }

    private final TrackGroup group;

    TrackSelection(TrackGroup group) {
        this.group = group;
    }

    public Format getSelectedFormat() {
        return group.getFormat(0);
    }
}
