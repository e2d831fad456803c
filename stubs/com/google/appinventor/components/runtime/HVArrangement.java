// Stand-in part of App Inventor's arrangements: a FrameLayout holding the LinearLayout the children are laid out in.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class HVArrangement extends AndroidViewComponent implements ComponentContainer {
    private final FrameLayout frame;
    private final LinearLayout layout;
    private int alignHorizontal = 1;
    private int alignVertical = 1;
    /** The card look (kept). */
    public boolean card;
    public boolean roundCard;

    HVArrangement(ComponentContainer container, int orientation) {
        super(container);
        frame = new FrameLayout(container.$context());
        layout = new LinearLayout(container.$context());
        layout.setOrientation(orientation);
        frame.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        container.$add(this);
    }

    @Override
    public View getView() {
        return frame;
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public Activity $context() {
        return container.$context();
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView(), new LinearLayout.LayoutParams(-2, -2));
    }

    /** 1 left, 2 right, 3 centre. */
    public void AlignHorizontal(int align) {
        alignHorizontal = align;
        gravity();
    }

    /** 1 top, 2 centre, 3 bottom. */
    public void AlignVertical(int align) {
        alignVertical = align;
        gravity();
    }

    private void gravity() {
        // Any other code falls back to start or top here; App Inventor instead reports an error
        // and keeps the old alignment.
        layout.setGravity((alignHorizontal == 2 ? Gravity.END : alignHorizontal == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.START)
                | (alignVertical == 2 ? Gravity.CENTER_VERTICAL : alignVertical == 3 ? Gravity.BOTTOM : Gravity.TOP));
    }

    public void isCard(boolean card) {
        this.card = card;
    }

    public void UseRoundCard(boolean round) {
        roundCard = round;
    }
}
