// Stands in for Kawa 1.x: gnu.expr.ModuleBody, whose subclasses match and apply their ModuleMethods by selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongArguments;

public class ModuleBody extends Procedure {
    /** What the base match methods answer: the call is refused. */
    static final int NO_MATCH = -983040;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object a, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object a, Object b, CallContext ctx) {
        return NO_MATCH;
    }

    public int match3(ModuleMethod proc, Object a, Object b, Object c, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object a, Object b, Object c, Object d, CallContext ctx) {
        return NO_MATCH;
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw new WrongArguments(proc, 0);
    }

    public Object apply1(ModuleMethod proc, Object a) throws Throwable {
        throw new WrongArguments(proc, 1);
    }

    public Object apply2(ModuleMethod proc, Object a, Object b) throws Throwable {
        throw new WrongArguments(proc, 2);
    }

    public Object apply3(ModuleMethod proc, Object a, Object b, Object c) throws Throwable {
        throw new WrongArguments(proc, 3);
    }

    public Object apply4(ModuleMethod proc, Object a, Object b, Object c, Object d) throws Throwable {
        throw new WrongArguments(proc, 4);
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
