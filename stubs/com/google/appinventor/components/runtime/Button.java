// Stand-in for App Inventor's Button component.
package com.google.appinventor.components.runtime;

public class Button extends TextViewComponent {
    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$context()));
        view.setOnClickListener(v -> Click());
    }
}
