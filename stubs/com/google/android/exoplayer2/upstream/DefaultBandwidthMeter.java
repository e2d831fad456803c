// Stand-in for ExoPlayer 2.x: the bandwidth meter its callers hand to the adaptive track selection.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
