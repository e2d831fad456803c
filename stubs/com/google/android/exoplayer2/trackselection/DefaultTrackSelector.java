// Stand-in for ExoPlayer 2.x: picks for each renderer (video 0, audio 1, text 2) the first group of the preferred
// language, else the first group, and none for a disabled renderer.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters(new String[3], new boolean[3]);
    private Runnable invalidationListener;

    /**
     * The adaptive factory is ignored: each selection is one whole group, with no adaptive
     * switching between formats.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }

    /** The player calls this to be told to select again when the parameters change. */
    public void init(Runnable invalidationListener) {
        this.invalidationListener = invalidationListener;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
        if (invalidationListener != null) {
            invalidationListener.run();
        }
    }

    public void setParameters(ParametersBuilder builder) {
        setParameters(builder.build());
    }

    public TrackSelectionArray selectTracks(TrackGroupArray groups) {
        TrackSelection[] selections = new TrackSelection[3];
        for (int i = 0; i < groups.length; i++) {
            Format format = groups.get(i).getFormat(0);
            // Only a group's first format is looked at, and any MIME type that starts with neither
            // video nor audio goes to the text renderer; ExoPlayer instead asks each renderer
            // which formats it supports.
            int renderer = format.sampleMimeType.startsWith("video") ? 0 : format.sampleMimeType.startsWith("audio") ? 1 : 2;
            if (!parameters.disabled[renderer] && (selections[renderer] == null
                    || !preferred(selections[renderer].getSelectedFormat(), renderer) && preferred(format, renderer))) {
                selections[renderer] = new TrackSelection(groups.get(i));
            }
        }
        return new TrackSelectionArray(selections);
    }

    private boolean preferred(Format format, int renderer) {
        // Languages are compared as exact strings here, while ExoPlayer normalizes the codes
        // first.
        return parameters.languages[renderer] != null && parameters.languages[renderer].equals(format.language);
    }

    public static final class Parameters {
        private final String[] languages;
        private final boolean[] disabled;

        private Parameters(String[] languages, boolean[] disabled) {
            this.languages = languages;
            this.disabled = disabled;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(languages.clone(), disabled.clone());
        }
    }

    public static final class ParametersBuilder {
        private final String[] languages;
        private final boolean[] disabled;

        private ParametersBuilder(String[] languages, boolean[] disabled) {
            this.languages = languages;
            this.disabled = disabled;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            this.disabled[rendererIndex] = disabled;
            return this;
        }

        public ParametersBuilder setPreferredAudioLanguage(String language) {
            languages[1] = language;
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(String language) {
            languages[2] = language;
            return this;
        }

        public Parameters build() {
            return new Parameters(languages.clone(), disabled.clone());
        }
    }
}
