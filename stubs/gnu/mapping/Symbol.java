/* Stand-in for Kawa's gnu.mapping.Symbol (see gnu.expr.ModuleBody for why). */
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/* A name, interned: one instance per name, so that symbols compare with ==. */
public final class Symbol {
    private static final Map<String, Symbol> table = new HashMap<>();

    private final String name;

    private Symbol(String name) {
        this.name = name;
    }

    public static synchronized Symbol valueOf(String name) {
        return table.computeIfAbsent(name, Symbol::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
