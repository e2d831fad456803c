// Stands in for Kawa 1.x: gnu.mapping.SimpleSymbol, interned by name through readResolve.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> table = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** The one symbol of this name: the first one resolved. */
    public Object readResolve() {
        return table.computeIfAbsent(name, k -> this);
    }
}
