package io.zaldatec.technoidea99.Premium_V3;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A screen of the app's package for the ExoVPlayer tests: it notes each event raised, with its first argument. */
public class ExoHostForm extends Form {
    public final List<String> events = new CopyOnWriteArrayList<>();

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        events.add(eventName + (args.length > 0 ? " " + args[0] : ""));
        return true;
    }
}
