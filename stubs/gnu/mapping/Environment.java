// Stands in for Kawa 1.x: gnu.mapping.Environment, named bindings of symbols.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public class Environment {
    private final String name;
    private final Map<Symbol, Object> values = new HashMap<>();

    private Environment(String name) {
        this.name = name;
    }

    public static Environment make(String name) {
        return new Environment(name);
    }

    public void put(Symbol symbol, Object value) {
        values.put(symbol, value);
    }

    public boolean isBound(Symbol symbol) {
        return values.containsKey(symbol);
    }

    public Object get(Symbol symbol) {
        if (!values.containsKey(symbol)) {
            // A plain RuntimeException here; Kawa throws its UnboundLocationException.
            throw new RuntimeException("unbound location " + symbol + " in " + this);
        }
        return values.get(symbol);
    }

    public Object get(Symbol symbol, Object defaultValue) {
        return values.containsKey(symbol) ? values.get(symbol) : defaultValue;
    }

    @Override
    public String toString() {
        return "#<environment " + name + ">";
    }
}
