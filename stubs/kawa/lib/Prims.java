// Stands in for Kawa 1.x: the module body behind kawa.lib's list and string procedures.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

class Prims extends ModuleBody {
    private static final Prims body = new Prims();

    /** max -1 takes any number of arguments. */
    static ModuleMethod method(int selector, String name, int min, int max) {
        return new ModuleMethod(body, selector, name, min | max << 12);
    }

    /** Accepts any argument count within the method's numArgs. */
    @Override
    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        int max = proc.numArgs >> 12;
        if (args.length < (proc.numArgs & 0xfff) || max >= 0 && args.length > max) {
            return super.matchN(proc, args, ctx);
        }
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    /** Selectors 0-3 take item 0-3 of a list (car ... cadddr), 4 is cdr, 5 string-append, 6 string<?. */
    @Override
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        int selector = proc.selector;
        if (selector < 4) {
            Object list = args[0];
            for (int i = 0; i < selector; i++) {
                list = ((Pair) list).getCdr();
            }
            return ((Pair) list).getCar();
        }
        if (selector == 4) {
            return ((Pair) args[0]).getCdr();
        }
        if (selector == 5) {
            return strings.stringAppend(args);
        }
        for (int i = 1; i < args.length; i++) {
            if (args[i - 1].toString().compareTo(args[i].toString()) >= 0) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
