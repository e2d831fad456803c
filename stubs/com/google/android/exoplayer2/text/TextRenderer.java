// Stand-in for ExoPlayer 2.x: the text renderer's output, which receives cues.
package com.google.android.exoplayer2.text;

import java.util.List;

public final class TextRenderer {
    public interface Output {
        void onCues(List<Cue> cues);
    }
}
