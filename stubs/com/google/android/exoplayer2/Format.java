// Stand-in for ExoPlayer 2.x: the format of a track (id, sample MIME type, language).
package com.google.android.exoplayer2;

public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final String language;

    public Format(String id, String sampleMimeType, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(id, sampleMimeType, language);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + sampleMimeType + ", " + language + ")";
    }
}
