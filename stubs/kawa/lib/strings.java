// Stands in for Kawa 1.x: kawa.lib.strings, the string procedures.
package kawa.lib;

import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings {
    public static final ModuleMethod string$Mnappend = Prims.method(5, "string-append", 0, -1);
    public static final ModuleMethod string$Ls$Qu = Prims.method(6, "string<?", 2, -1);

    /** The text of each argument, joined. */
    public static FString stringAppend(Object[] args) {
        StringBuilder b = new StringBuilder();
        for (Object arg : args) {
            b.append(arg);
        }
        return new FString(b.toString());
    }
}
