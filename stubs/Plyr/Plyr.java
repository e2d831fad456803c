// Stand-in for the Plyr extension (Plyr.Plyr), a web video player: a plain black view that keeps what it is told.
package Plyr;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.util.Arrays;
import java.util.List;

public class Plyr extends AndroidNonvisibleComponent {
    /** What Initialize was given: arrangement, source, poster, two texts, media type, controls. */
    public List<Object> initialized;
    public View playerView;
    /** "idle", then "initialized", "paused" or "stopped". */
    public String state = "idle";
    /** How often the page was asked for metadata. */
    public int metadataRequests;

    public Plyr(ComponentContainer container) {
        super(container.$form());
    }

    public String ControlsPlayLarge() {
        return "play-large";
    }

    public String ControlsRewind() {
        return "rewind";
    }

    public String ControlsPlay() {
        return "play";
    }

    public String ControlsForward() {
        return "fast-forward";
    }

    public String ControlsCurrentTime() {
        return "current-time";
    }

    public String ControlsProgress() {
        return "progress";
    }

    public String ControlsDuration() {
        return "duration";
    }

    public String ControlsSettings() {
        return "settings";
    }

    public String ControlsFullScreen() {
        return "fullscreen";
    }

    public String MediaTypeHls() {
        return "hls";
    }

    public void Initialize(AndroidViewComponent component, String source, String poster, String title, String text, String type, Object controls) {
        initialized = Arrays.asList(component, source, poster, title, text, type, controls);
        playerView = new View(form);
        playerView.setBackgroundColor(Color.BLACK);
        ((ViewGroup) component.getView()).addView(playerView, 0, new FrameLayout.LayoutParams(-1, -1));
        state = "initialized";
    }

    public void Pause() {
        state = "paused";
    }

    public void Stop() {
        state = "stopped";
    }

    /** The page answers with GotMetadata, which a run raises as the page would. */
    public void GetMetadata() {
        metadataRequests++;
    }

    public void GotMetadata(Object data) {
        EventDispatcher.dispatchEvent(this, "GotMetadata", data);
    }

    public void OnFullScreenChanged(boolean fullScreen) {
        EventDispatcher.dispatchEvent(this, "OnFullScreenChanged", fullScreen);
    }
}
