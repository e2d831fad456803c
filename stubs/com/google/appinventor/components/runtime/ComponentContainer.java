// Stand-in for App Inventor's ComponentContainer interface.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
    Form $form();

    Activity $context();

    void $add(AndroidViewComponent component);
}
