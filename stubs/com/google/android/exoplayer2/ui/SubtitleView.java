// Stand-in for ExoPlayer 2.x: shows the text of the current cues.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class SubtitleView extends TextView {
    public SubtitleView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Only the cue text shows here; ExoPlayer also draws each cue's position and style.
     */
    public void onCues(List<Cue> cues) {
        StringBuilder text = new StringBuilder();
        for (Cue cue : cues) {
            text.append(text.length() > 0 ? "\n" : "").append(cue.text);
        }
        setText(text);
    }
}
