// Stand-in for ExoPlayer 2.x: a frame that takes the video's aspect ratio as its resize mode says.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    /** The largest frame of the ratio inside the space. */
    public static final int RESIZE_MODE_FIT = 0;
    /** The whole space. */
    public static final int RESIZE_MODE_FILL = 3;
    /** The smallest frame of the ratio covering the space. */
    public static final int RESIZE_MODE_ZOOM = 4;
    private float aspectRatio;
    private int resizeMode;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0 || resizeMode == RESIZE_MODE_FILL) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if ((float) width / height > aspectRatio == (resizeMode == RESIZE_MODE_ZOOM)) {
            height = (int) (width / aspectRatio);
        } else {
            width = (int) (height * aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
