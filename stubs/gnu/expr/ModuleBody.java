// Stands in for Kawa 1.x: gnu.expr.ModuleBody, whose subclasses match and apply their ModuleMethods by selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongArguments;

public class ModuleBody extends Procedure {
    /** What the base match methods answer: the call is refused. */
    static final int NO_MATCH = -983040;

    // Each fixed-arity match and apply goes to matchN and applyN, which refuse unless a module
    // overrides them.
    public int match0(ModuleMethod proc, CallContext ctx) {
        return matchN(proc, new Object[0], ctx);
    }

    public int match1(ModuleMethod proc, Object a, CallContext ctx) {
        return matchN(proc, new Object[]{a}, ctx);
    }

    public int match2(ModuleMethod proc, Object a, Object b, CallContext ctx) {
        return matchN(proc, new Object[]{a, b}, ctx);
    }

    public int match3(ModuleMethod proc, Object a, Object b, Object c, CallContext ctx) {
        return matchN(proc, new Object[]{a, b, c}, ctx);
    }

    public int match4(ModuleMethod proc, Object a, Object b, Object c, Object d, CallContext ctx) {
        return matchN(proc, new Object[]{a, b, c, d}, ctx);
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        return applyN(proc, new Object[0]);
    }

    public Object apply1(ModuleMethod proc, Object a) throws Throwable {
        return applyN(proc, new Object[]{a});
    }

    public Object apply2(ModuleMethod proc, Object a, Object b) throws Throwable {
        return applyN(proc, new Object[]{a, b});
    }

    public Object apply3(ModuleMethod proc, Object a, Object b, Object c) throws Throwable {
        return applyN(proc, new Object[]{a, b, c});
    }

    public Object apply4(ModuleMethod proc, Object a, Object b, Object c, Object d) throws Throwable {
        return applyN(proc, new Object[]{a, b, c, d});
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        throw new WrongArguments(proc, args.length);
    }

    /** Puts the saved consumer back into ctx, then rethrows th (unchecked) when there is one. */
    public static void runCleanup(CallContext ctx, Throwable th, Consumer saved) {
        ctx.consumer = saved;
        if (th != null) {
            ModuleBody.<RuntimeException>sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
