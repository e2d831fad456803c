// Stand-in for ExoPlayer 2.x: the extractors factory its callers hand to a progressive source.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
