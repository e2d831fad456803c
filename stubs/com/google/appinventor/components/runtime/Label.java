// Stand-in for App Inventor's Label component.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends TextViewComponent {
    public Label(ComponentContainer container) {
        super(container, new TextView(container.$context()));
    }

    /** A clickable label raises Click. */
    public void Clickable(boolean clickable) {
        view.setOnClickListener(clickable ? v -> Click() : null);
        view.setClickable(clickable);
    }
}
