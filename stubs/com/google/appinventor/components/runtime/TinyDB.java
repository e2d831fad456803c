// Stand-in for App Inventor's TinyDB component (reads values stored as JSON text in SharedPreferences).
package com.google.appinventor.components.runtime;

import android.content.Context;

import com.google.appinventor.components.runtime.util.JsonUtil;

public class TinyDB extends AndroidNonvisibleComponent {
    public TinyDB(ComponentContainer container) {
        super(container.$form());
    }

    public Object GetValue(String tag, Object valueIfTagNotThere) {
        String json = form.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).getString(tag, null);
        return json == null ? valueIfTagNotThere : JsonUtil.getObjectFromJson(json);
    }
}
