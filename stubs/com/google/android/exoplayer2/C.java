// Stand-in for ExoPlayer 2.x: the constants its callers use.
package com.google.android.exoplayer2;

public final class C {
    /** A time that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** What DataSource.read answers at the end of the input. */
    public static final int RESULT_END_OF_INPUT = -1;
    /** A track that is shown even when the user turned its kind of track off. */
    public static final int SELECTION_FLAG_FORCED = 2;
}
