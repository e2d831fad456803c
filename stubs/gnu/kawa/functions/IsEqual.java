// Stands in for Kawa 1.x: gnu.kawa.functions.IsEqual, Scheme's equal? (same structure and contents).
package gnu.kawa.functions;

import gnu.lists.Pair;

import java.util.Objects;

public class IsEqual {
    public static boolean apply(Object a, Object b) {
        if (a instanceof Pair && b instanceof Pair) {
            return apply(((Pair) a).getCar(), ((Pair) b).getCar()) && apply(((Pair) a).getCdr(), ((Pair) b).getCdr());
        }
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        return Objects.equals(a, b);
    }
}
