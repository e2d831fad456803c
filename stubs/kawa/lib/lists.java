// Stands in for Kawa 1.x: kawa.lib.lists, the list procedures.
package kawa.lib;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

public class lists {
    public static final ModuleMethod car = Prims.method(0, "car", 1, 1);
    public static final ModuleMethod cadr = Prims.method(1, "cadr", 1, 1);
    public static final ModuleMethod caddr = Prims.method(2, "caddr", 1, 1);
    public static final ModuleMethod cadddr = Prims.method(3, "cadddr", 1, 1);
    public static final ModuleMethod cdr = Prims.method(4, "cdr", 1, 1);

    public static Pair cons(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    /** A new list with the items of list in reverse order. */
    public static LList reverse(Object list) {
        LList reversed = LList.Empty;
        for (Object p = list; p instanceof Pair; p = ((Pair) p).getCdr()) {
            reversed = new Pair(((Pair) p).getCar(), reversed);
        }
        return reversed;
    }
}
