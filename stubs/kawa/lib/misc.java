// Stands in for Kawa 1.x: kawa.lib.misc, promises and symbol/string conversion.
package kawa.lib;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lang.Promise;

public class misc {
    /** The promise's value (computed once); any other value as it is. */
    public static Object force(Object arg) {
        try {
            return arg instanceof Promise ? ((Promise) arg).force() : arg;
        } catch (Throwable th) {
            throw misc.<RuntimeException>sneakyThrow(th);
        }
    }

    public static SimpleSymbol string$To$Symbol(CharSequence text) {
        return (SimpleSymbol) new SimpleSymbol(text.toString()).readResolve();
    }

    public static String symbol$To$String(Symbol symbol) {
        return symbol.getName();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
