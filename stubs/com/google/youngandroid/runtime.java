// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): the primitives and component calls of compiled screens.
package com.google.youngandroid;

import android.app.Activity;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.JsonUtil;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;
    public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, 1, "get-property", 8194);
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 2, "make-yail-list", -4096);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 3, "yail-list-get-item", 8194);
    public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 4, "get-start-value", 0);
    public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, 5, "close-screen", 0);
    public static final ModuleMethod yail$Mndictionary$Mnlookup = new ModuleMethod($instance, 6, "yail-dictionary-lookup", 12291);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 7, "yail-equal?", 8194);
    public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 8, "string-contains", 8194);
    public static final ModuleMethod process$Mnor$Mndelayed = new ModuleMethod($instance, 9, "process-or-delayed", -4096);
    /** What coerce answers for a value that does not take the type. */
    private static final Object NOT = new Object();

    @Override
    public void run() {
    }

    @Override
    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        // Answers 0 (a match) for every method and every argument count, unlike Kawa-compiled
        // modules, whose matchN refuses a call whose argument count the method's numArgs does not
        // allow.
        return 0;
    }

    @Override
    public Object applyN(ModuleMethod proc, Object[] a) throws Throwable {
        switch (proc.selector) {
            case 1:
                return sanitizeComponentData(invoke(component(a[0]), a[1].toString(), new Object[0]));
            case 2:
                return new YailList(Arrays.asList(a));
            case 3:
                return listGetItem((YailList) a[0], ((Number) a[1]).intValue());
            case 4:
                return JsonUtil.getObjectFromJson(((Form) $Stthis$Mnform$St).getStartValue());
            // Only finishes the activity, while the YAIL runtime's close-screen goes through the
            // form's finishActivity.
            case 5:
                ((Activity) $Stthis$Mnform$St).finish();
                return null;
            case 6:
                return a[1] instanceof Map && ((Map<?, ?>) a[1]).containsKey(a[0]) ? ((Map<?, ?>) a[1]).get(a[0]) : a[2];
            case 7:
                return yailEqual(a[0], a[1]);
            case 8:
                return a[0].toString().contains(a[1].toString());
            case 9:
                // each argument is a zero-argument procedure, called until one answers non-false
                for (Object thunk : a) {
                    Object value = ((Procedure) thunk).apply0();
                    if (value != Boolean.FALSE) {
                        return value;
                    }
                }
                return Boolean.FALSE;
            default:
                return super.applyN(proc, a);
        }
    }

    /** 1-based; an index outside the list is a runtime error. */
    private static Object listGetItem(YailList list, int index) {
        if (index < 1 || index > list.size()) {
            throw new YailRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
                    + list.size() + ": " + getDisplayRepresentation(list), "Invalid list operation");
        }
        return list.get(index - 1);
    }

    /** Numbers (or number text) compare by value, anything else by its text. */
    private static Boolean yailEqual(Object x, Object y) {
        Object nx = coerce(x, "number");
        Object ny = coerce(y, "number");
        if (nx != NOT && ny != NOT) {
            return ((Number) nx).doubleValue() == ((Number) ny).doubleValue();
        }
        return getDisplayRepresentation(x).equals(getDisplayRepresentation(y));
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /**
     * Does nothing here, while the YAIL runtime's init-runtime also sets the current form, so
     * setThisForm has to run before any call that reads $Stthis$Mnform$St.
     */
    public static void initRuntime() {
    }

    private static Environment environment(String field) {
        try {
            return (Environment) $Stthis$Mnform$St.getClass().getField(field).get($Stthis$Mnform$St);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) {
        return environment("form$Mnenvironment").get(name, Boolean.FALSE);
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
        environment("form$Mnenvironment").put(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        return environment("global$Mnvar$Mnenvironment").get(name, defaultValue);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        environment("global$Mnvar$Mnenvironment").put(name, value);
        return null;
    }

    /** Creates a component in its container, binds it to its field and name, sets its properties, initialises it. */
    public static Object addComponentWithinRepl(Object containerName, Object className, Object name, Object propertiesThunk) {
        try {
            Object component = Invoke.make.apply2(className, lookupInCurrentFormEnvironment((Symbol) containerName));
            SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
            addToCurrentFormEnvironment((Symbol) name, component);
            if (propertiesThunk != Boolean.FALSE) {
                ((Procedure) propertiesThunk).apply0();
            }
            ((Form) $Stthis$Mnform$St).callInitialize(component);
            return null;
        } catch (Throwable e) {
            throw sneaky(e);
        }
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        invoke(component(component), property.toString(),
                coerceArgs(property.toString(), Collections.singletonList(value), Collections.singletonList(type)));
        return null;
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) {
        return sanitizeComponentData(invoke(component(componentName), methodName.toString(),
                coerceArgs(methodName.toString(), (List<?>) args, (List<?>) types)));
    }

    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) {
        try {
            return ((Procedure) primitive).applyN(coerceArgs(name.toString(), (List<?>) args, (List<?>) types));
        } catch (Throwable e) {
            throw sneaky(e);
        }
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    /** Text as the blocks show it: lists and dictionaries as JSON, whole numbers without a fraction. */
    public static String getDisplayRepresentation(Object value) {
        if (value instanceof List) {
            return new JSONArray((List<?>) value).toString();
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        if ((value instanceof Double || value instanceof Float) && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
            return Long.toString(((Number) value).longValue());
        }
        return String.valueOf(value);
    }

    /** Java lists and maps from a component become YailList and YailDictionary; booleans the shared TRUE and FALSE. */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Boolean) {
            // reflection boxes a boolean result into a new object, and the blocks compare with Boolean.FALSE
            return (Boolean) data ? Boolean.TRUE : Boolean.FALSE;
        }
        if (data instanceof List && !(data instanceof YailList)) {
            YailList list = new YailList();
            for (Object item : (List<?>) data) {
                list.add(sanitizeComponentData(item));
            }
            return list;
        }
        if (data instanceof Map && !(data instanceof YailDictionary)) {
            YailDictionary dictionary = new YailDictionary();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                dictionary.put(entry.getKey(), sanitizeComponentData(entry.getValue()));
            }
            return dictionary;
        }
        return data;
    }

    private static Object component(Object nameOrComponent) {
        return nameOrComponent instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) nameOrComponent) : nameOrComponent;
    }

    private static Object coerce(Object value, Object type) {
        switch (String.valueOf(type)) {
            case "text":
                return value == null ? NOT : value instanceof CharSequence ? value.toString() : getDisplayRepresentation(value);
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return value instanceof CharSequence ? new BigDecimal(value.toString()) : NOT;
                } catch (NumberFormatException e) {
                    return NOT;
                }
            case "boolean":
                return value instanceof Boolean ? value : NOT;
            case "list":
                return value instanceof YailList ? value : value instanceof List ? new YailList((List<?>) value) : NOT;
            case "component":
                Object component = component(value);
                return component instanceof Component ? component : NOT;
            default:
                return value;
        }
    }

    /** Each argument coerced to its declared type; one that does not coerce is a runtime error. */
    private static Object[] coerceArgs(String operation, List<?> args, List<?> types) {
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(args.get(i), i < types.size() ? types.get(i) : "any");
            if (values[i] == NOT) {
                StringBuilder message = new StringBuilder("The operation " + operation + " cannot accept the arguments: ");
                for (int j = 0; j < values.length; j++) {
                    message.append(j == 0 ? "[" : ", [").append(getDisplayRepresentation(args.get(j))).append(']');
                }
                throw new YailRuntimeError(message.toString(), "Bad arguments to " + operation);
            }
        }
        return values;
    }

    /** Calls the target's public member of that name and argument count, each value converted to its parameter type. */
    private static Object invoke(Object target, String name, Object[] values) {
        // Takes the first public method with that name and argument count in getMethods order,
        // which Java leaves unspecified, unlike Kawa's invoke, which picks the most specific
        // overload for the argument types.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == values.length) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[values.length];
                for (int i = 0; i < args.length; i++) {
                    args[i] = java(values[i], types[i]);
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw sneaky(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new YailRuntimeError("No " + name + " with " + values.length + " arguments in " + target, "Runtime Error");
    }

    private static Object java(Object value, Class<?> type) {
        if (type == int.class) {
            return (int) ((Number) value).longValue();
        }
        if (type == long.class) {
            return ((Number) value).longValue();
        }
        if (type == float.class) {
            return ((Number) value).floatValue();
        }
        if (type == double.class) {
            return ((Number) value).doubleValue();
        }
        return type == String.class && value != null ? value.toString() : value;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
