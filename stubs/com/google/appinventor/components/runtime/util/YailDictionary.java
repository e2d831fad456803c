// Stand-in for App Inventor's YailDictionary (a dictionary value of the blocks language).
package com.google.appinventor.components.runtime.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class YailDictionary extends LinkedHashMap<Object, Object> {
    public YailDictionary() {
    }

    public YailDictionary(Map<?, ?> map) {
        super(map);
    }
}
