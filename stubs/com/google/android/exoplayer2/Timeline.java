// Stand-in for ExoPlayer 2.x: the timeline type its listeners name (a stand-in player learns no timeline).
package com.google.android.exoplayer2;

public abstract class Timeline {
}
