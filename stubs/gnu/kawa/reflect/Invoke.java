// Stands in for Kawa 1.x: gnu.kawa.reflect.Invoke, making objects and calling methods by reflection.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
    /** apply(classOrName, args...): a new instance through the public constructor that accepts args. */
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            Class<?> c = a[0] instanceof Class ? (Class<?>) a[0] : Class.forName(a[0].toString());
            return call(c, null, null, Arrays.copyOfRange(a, 1, a.length));
        }
    };

    /**
     * Calls the first public constructor (name null) or method of c named name (on target) whose
     * parameters accept args; what it throws is thrown as it is.
     */
    public static Object call(Class<?> c, Object target, String name, Object[] args) throws Throwable {
        for (Executable e : name == null ? c.getConstructors() : c.getMethods()) {
            Class<?>[] types = e.getParameterTypes();
            boolean fits = (name == null || e.getName().equals(name)) && types.length == args.length;
            for (int i = 0; fits && i < types.length; i++) {
                fits = args[i] == null ? !types[i].isPrimitive()
                        : MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]);
            }
            if (fits) {
                try {
                    return e instanceof Method ? ((Method) e).invoke(target, args) : ((Constructor<?>) e).newInstance(args);
                } catch (InvocationTargetException x) {
                    throw x.getCause();
                }
            }
        }
        throw new NoSuchMethodException(c.getName() + (name == null ? "" : "." + name) + " for " + Arrays.toString(args));
    }
}
