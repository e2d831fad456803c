// Stands in for Kawa 1.x: kawa.standard.Scheme, the language and its apply procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.mapping.Procedure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /** (apply proc arg ... list): proc on the args followed by the list's items. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            List<Object> args = new ArrayList<>(Arrays.asList(a).subList(1, a.length - 1));
            args.addAll((List<?>) a[a.length - 1]);
            return ((Procedure) a[0]).applyN(args.toArray());
        }
    };

    /** (proc arg ...): its first argument applied to the rest. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            return ((Procedure) a[0]).applyN(Arrays.copyOfRange(a, 1, a.length));
        }
    };

    public static Scheme getInstance() {
        return instance;
    }
}
