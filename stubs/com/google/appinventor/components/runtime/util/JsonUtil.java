// Stand-in for App Inventor's JsonUtil: JSON text to blocks values (lists, dictionaries, text, numbers).
package com.google.appinventor.components.runtime.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class JsonUtil {
    /** Text that is not JSON comes back as it is. */
    public static Object getObjectFromJson(String json) {
        try {
            return convert(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            // Text that does not parse comes back unchanged in this stub, while App Inventor's
            // JsonUtil lets the JSONException reach its caller.
            return json;
        }
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            YailList list = new YailList();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            YailDictionary dictionary = new YailDictionary();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                dictionary.put(key, convert(object.get(key)));
            }
            return dictionary;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
