/*
 * Routes calls on Mxplay's ModuleMethods by selector number. For each call, the match method for
 * the argument count runs first. It checks the argument types, stores the method in
 * callContext.proc with pc 0 and returns 0 to accept. It returns a negative code naming the bad
 * argument when a type is wrong, and it hands unknown selectors to ModuleBody. The apply method
 * with the same count then casts the arguments as the match allowed and calls Mxplay's static
 * lambda or instance method; calls made only for their effect answer Values.empty. Selector 4
 * exists in both a one-argument and a two-argument form.
 */
package io.zaldatec.technoidea99.Premium_V3;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The module body behind the ModuleMethods that Mxplay's constructor makes: each selector number
 * there must match a case here, in the match and the apply method for its argument count.
 */
public class Mxplay$frame extends ModuleBody {
    /**
     * The Mxplay instance on which every instance-method case calls; those cases throw
     * NullPointerException while it is null.
     */
    Mxplay $main;

    /** What a match answers when argument n does not have the type the method needs. */
    private static int badType(int n) {
        // The low bits of the constant are zero, so the position is kept as is: for argument 2,
        // -786432 | 2 gives -786430.
        return -786432 | n;
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Selectors 17 to 54 take no arguments.
        if (moduleMethod.selector >= 17 && moduleMethod.selector <= 54) {
            // Accepting means storing the method as the pending procedure at program counter 0 and
            // answering 0; apply0 then runs it by the same selector.
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        // Any number outside 17 to 54 is not a zero-argument method of this body.
        return super.match0(moduleMethod, callContext);
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Only selectors listed here take one argument; the type check keeps the Symbol casts in
        // apply1 from failing.
        switch (moduleMethod.selector) {
            case 4:
            case 6:
                // Selectors 4 and 6 name a form-environment entry, so they need a Symbol first
                // argument.
                if (!(obj instanceof Symbol)) {
                    return badType(1);
                }
                // falls through
            case 1:
            // These selectors accept a value of any type.
            case 2:
            case 11:
            case 12:
            case 13:
            case 55:
            case 56:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        // Selectors 3, 4 and 7 cast their first argument to Symbol in apply2, so a non-Symbol is
        // refused here; 8, 10 and 16 accept any two values.
        switch (moduleMethod.selector) {
            case 3:
            case 4:
            case 7:
                if (!(obj instanceof Symbol)) {
                    return badType(1);
                }
                // falls through
            case 8:
            case 10:
            case 16:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 14:
            case 15:
                // The checks go in argument order and answer the first failing position, so a call
                // whose first and second arguments are both wrong reports argument 1.
                if (!(obj instanceof Component)) {
                    return badType(1);
                }
                if (!(obj2 instanceof String)) {
                    return badType(2);
                }
                // Only selector 14 passes the third argument on as a String; selector 15 takes any
                // value there and reads it as a Scheme boolean.
                if (moduleMethod.selector == 14 && !(obj3 instanceof String)) {
                    return badType(3);
                }
                if (!(obj4 instanceof Object[])) {
                    return badType(4);
                }
                // falls through
            case 9:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector numbers do not follow the lambda numbers: 21 calls lambda6 and 22 calls
        // lambda5, so any renumbering must keep the pairs as they are.
        switch (moduleMethod.selector) {
            case 17:
                return Mxplay.nullValueThunkBody();
            case 18:
                // Selector 18 builds the screen through $define and has no value of its own.
                this.$main.$define();
                return Values.empty;
            case 19:
                return Mxplay.lambda3();
            case 20:
                return Mxplay.lambda4();
            case 21:
                return Mxplay.lambda6();
            case 22:
                return Mxplay.lambda5();
            case 23:
                return Mxplay.lambda7();
            case 24:
                return this.$main.Mxplay$Initialize();
            case 25:
                return this.$main.Mxplay$BackPressed();
            case 26:
                return this.$main.Mxplay$OnAppPause();
            case 27:
                return Mxplay.lambda8();
            case 28:
                return Mxplay.lambda9();
            case 29:
                return Mxplay.lambda10();
            case 30:
                return Mxplay.lambda11();
            case 31:
                return Mxplay.lambda12();
            case 32:
                return Mxplay.lambda13();
            case 33:
                return this.$main.Back_btn$Click();
            case 34:
                return Mxplay.lambda14();
            case 35:
                return Mxplay.lambda15();
            case 36:
                return Mxplay.lambda16();
            case 37:
                return Mxplay.lambda17();
            case 38:
                return Mxplay.lambda18();
            case 39:
                return Mxplay.lambda19();
            case 40:
                return Mxplay.lambda20();
            case 41:
                return Mxplay.lambda21();
            case 42:
                return Mxplay.lambda22();
            case 43:
                return Mxplay.lambda23();
            case 44:
                return Mxplay.lambda24();
            case 45:
                return Mxplay.lambda25();
            case 46:
                return Mxplay.lambda26();
            case 47:
                return Mxplay.lambda27();
            case 48:
                return Mxplay.lambda28();
            case 49:
                return Mxplay.lambda29();
            case 50:
                return Mxplay.lambda30();
            case 51:
                return Mxplay.lambda31();
            case 52:
                return this.$main.Button1$Click();
            case 53:
                return Mxplay.lambda32();
            case 54:
                return Mxplay.lambda33();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return this.$main.getSimpleName(obj);
            case 2:
                this.$main.androidLogForm(obj);
                return Values.empty;
            case 4:
                return this.$main.lookupInFormEnvironment((Symbol) obj);
            case 6:
                // The Java boolean is boxed as one of the two Boolean constants, so Scheme code
                // can compare it to Boolean.FALSE by identity.
                return this.$main.isBoundInFormEnvironment((Symbol) obj) ? Boolean.TRUE : Boolean.FALSE;
            case 11:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 12:
                this.$main.sendError(obj);
                return Values.empty;
            case 13:
                this.$main.processException(obj);
                return Values.empty;
            case 55:
                // Selectors 55 and 56 are Plyr1 event handlers, and each receives the event's
                // single argument.
                return this.$main.Plyr1$OnFullScreenChanged(obj);
            case 56:
                return this.$main.Plyr1$GotMetadata(obj);
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 3:
                this.$main.addToFormEnvironment((Symbol) obj, obj2);
                return Values.empty;
            case 4:
                // The two-argument form of selector 4 answers the second argument when the Symbol
                // is unbound.
                return this.$main.lookupInFormEnvironment((Symbol) obj, obj2);
            case 7:
                this.$main.addToGlobalVarEnvironment((Symbol) obj, obj2);
                return Values.empty;
            case 8:
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 10:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 16:
                // Finds the handler registered for the given pair of values.
                return this.$main.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 9:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 14:
                // The result is boxed as a Boolean constant, just as in apply1's selector 6.
                return this.$main.dispatchEvent((Component) obj, (String) obj2, (String) obj3, (Object[]) obj4) ? Boolean.TRUE : Boolean.FALSE;
            case 15:
                // Any value but Boolean.FALSE is true, as in Scheme.
                this.$main.dispatchGenericEvent((Component) obj, (String) obj2, obj3 != Boolean.FALSE, (Object[]) obj4);
                return Values.empty;
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }
}
