// Stands in for Kawa 1.x: gnu.expr.ModuleMethod, a procedure its module matches and applies by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongArguments;

public class ModuleMethod extends Procedure {
    public ModuleBody module;
    public final int selector;
    /** The fewest arguments in the low 12 bits, the most (-1: any) above them. */
    public int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name == null ? null : name.toString();
        this.numArgs = numArgs;
    }

    /**
     * Every refused match throws WrongArguments here, while Kawa turns a wrong-type match code
     * into a WrongType error instead.
     */
    private void check(int match, int argCount) {
        if (match != 0) {
            throw new WrongArguments(this, argCount);
        }
    }

    @Override
    public Object apply0() throws Throwable {
        check(module.match0(this, CallContext.getInstance()), 0);
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object a) throws Throwable {
        check(module.match1(this, a, CallContext.getInstance()), 1);
        return module.apply1(this, a);
    }

    @Override
    public Object apply2(Object a, Object b) throws Throwable {
        check(module.match2(this, a, b, CallContext.getInstance()), 2);
        return module.apply2(this, a, b);
    }

    @Override
    public Object apply3(Object a, Object b, Object c) throws Throwable {
        check(module.match3(this, a, b, c, CallContext.getInstance()), 3);
        return module.apply3(this, a, b, c);
    }

    @Override
    public Object apply4(Object a, Object b, Object c, Object d) throws Throwable {
        check(module.match4(this, a, b, c, d, CallContext.getInstance()), 4);
        return module.apply4(this, a, b, c, d);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (args.length <= 4) {
            return super.applyN(args);
        }
        check(module.matchN(this, args, CallContext.getInstance()), args.length);
        return module.applyN(this, args);
    }
}
