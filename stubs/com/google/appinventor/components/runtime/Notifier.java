// Stand-in for App Inventor's Notifier component (progress dialog, alerts as toasts).
package com.google.appinventor.components.runtime;

import android.app.ProgressDialog;
import android.widget.Toast;

public class Notifier extends AndroidNonvisibleComponent {
    private ProgressDialog progressDialog;

    public Notifier(ComponentContainer container) {
        super(container.$form());
    }

    public void ShowProgressDialog(String message, String title) {
        progressDialog = ProgressDialog.show(form, title, message);
    }

    public void DismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Every alert is a short toast in this stub; App Inventor's Notifier takes the toast's length
     * from its NotifierLength property.
     */
    public void ShowAlert(String notice) {
        Toast.makeText(form, notice, Toast.LENGTH_SHORT).show();
    }
}
