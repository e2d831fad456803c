// Stand-in for App Inventor's AndroidViewComponent: a component with a view, its visibility and its lengths.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
    protected final ComponentContainer container;
    private int width = -1;
    private int height = -1;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
    }

    public abstract View getView();

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container.$form();
    }

    public boolean Visible() {
        return getView().getVisibility() == View.VISIBLE;
    }

    public void Visible(boolean visible) {
        getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void BackgroundColor(int argb) {
        getView().setBackgroundColor(argb);
    }

    /**
     * Gives back the stored value, codes included; App Inventor's getter gives the view's current
     * width instead.
     */
    public int Width() {
        return width;
    }

    public void Width(int width) {
        this.width = width;
        layout();
    }

    public int Height() {
        return height;
    }

    public void Height(int height) {
        this.height = height;
        layout();
    }

    /**
     * Takes any percent, unlike App Inventor, which reports an error outside 0 to 100 and keeps
     * the height.
     */
    public void HeightPercent(int percent) {
        Height(-1000 - percent);
    }

    /** Gives the view its App Inventor lengths: -1 automatic, -2 fill parent, -1000-N N percent of the screen, else pixels. */
    void layout() {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        if (params != null) {
            params.width = pixels(width, true);
            params.height = pixels(height, false);
            getView().setLayoutParams(params);
        }
    }

    private int pixels(int length, boolean across) {
        if (length == -1) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (length == -2) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (length <= -1000) {
            DisplayMetrics metrics = container.$context().getResources().getDisplayMetrics();
            return (across ? metrics.widthPixels : metrics.heightPixels) * (-1000 - length) / 100;
        }
        return length;
    }
}
