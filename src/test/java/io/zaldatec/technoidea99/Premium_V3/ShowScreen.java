/*
 * Builds one App Inventor screen activity under Robolectric and prints its state to standard
 * output. The class is found by its simple name in this package and started with an optional start
 * value. The test then runs the main looper until it is idle and prints the title, every public
 * component field, any toasts and any dialogs. Everything is read after that idle step, so the
 * output shows the screen after the startup work queued on the main thread has run.
 */
package io.zaldatec.technoidea99.Premium_V3;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import Plyr.Plyr;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.TextViewComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The start command: starts the screen named by -Dscreen (default Mxplay) with the start value -Dstart (JSON text),
 * offline with -Doffline=true, and prints what it shows. Left out of the test suite; run it with -Dtest=ShowScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    @SuppressWarnings("unchecked")
    public void show() throws Exception {
        String screen = System.getProperty("screen", "Mxplay");
        // The name from -Dscreen is joined to this test's package, so an unknown name fails here
        // with ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(ShowScreen.class.getPackage().getName() + "." + screen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (System.getProperty("start") != null) {
            // Without -Dstart no extra is set, and the screen starts with no start value at all.
            intent.putExtra("APP_INVENTOR_START", System.getProperty("start"));
        }
        if (Boolean.getBoolean("offline")) {
            // A null active network makes the connectivity service report that no network is
            // active when the screen asks.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen's initialization has run before anything is printed.
        Activity form = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks queued on the main looper during startup, which Robolectric's paused
        // looper would otherwise leave pending.
        shadowOf(getMainLooper()).idle();
        System.out.println("Screen " + screen + " \"" + form.getTitle() + "\"" + (form.isFinishing() ? " (closing)" : ""));
        for (Field field : type.getDeclaredFields()) {
            // Comparing the whole modifier set with PUBLIC keeps only fields that are public and
            // nothing more, so public static or public final fields are skipped.
            if (field.getModifiers() == Modifier.PUBLIC && Component.class.isAssignableFrom(field.getType())) {
                Object component = field.get(form);
                // Newlines in the text are escaped so that each component stays on one output
                // line; a component can match more than one instanceof test and then shows each
                // part.
                System.out.println("  " + field.getName() + " (" + component.getClass().getSimpleName() + ")"
                        + (component instanceof AndroidViewComponent ? ((AndroidViewComponent) component).Visible() ? " visible" : " hidden" : "")
                        + (component instanceof Plyr ? " " + ((Plyr) component).state : "")
                        + (component instanceof TextViewComponent ? " \"" + ((TextViewComponent) component).Text().replace("\n", "\\n") + "\"" : ""));
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            // Only the latest toast's text is printed, followed by the count of all toasts shown.
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast() + " (" + ShadowToast.shownToastCount() + " shown)");
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only AlertDialogs have a title and message to print; any other dialog prints just
            // whether it is still showing.
            ShadowAlertDialog alert = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog) : null;
            System.out.println("Dialog" + (alert == null ? "" : " \"" + alert.getTitle() + "\": " + alert.getMessage())
                    + (dialog.isShowing() ? " (showing)" : " (dismissed)"));
        }
    }
}
