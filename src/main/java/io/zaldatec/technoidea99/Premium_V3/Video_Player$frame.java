/*
 * Dispatches Video_Player's ModuleMethods by selector number. A match method accepts a selector
 * for its argument count and records the method in the CallContext, and the apply method with the
 * same count runs that selector's static lambda or the Initialize handler. Selectors 1, 3, 5, 6
 * and 7 take no argument and 2 and 4 take one; any other number goes to ModuleBody's defaults.
 */
package io.zaldatec.technoidea99.Premium_V3;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * Reaches Video_Player's procedures and handlers by the selector numbers given in its
 * constructor; each number must agree between the ModuleMethod, match and apply.
 */
public class Video_Player$frame extends ModuleBody {
    /**
     * Set by Video_Player's constructor before it creates any ModuleMethod; only selector 7 calls
     * through it.
     */
    Video_Player $main;

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2:
            case 4:
                callContext.proc = moduleMethod;
                // The one-argument selectors are accepted at pc 1, unlike pc 0 in match0.
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return Video_Player.nullValueThunkBody();
            case 3:
                return Video_Player.lambda2();
            case 5:
                return Video_Player.lambda4();
            case 6:
                return Video_Player.lambda5();
            case 7:
                return $main.Video_Player$Initialize();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 2:
                // Selectors 2 and 4 are the two bodies of p$playLink, and each takes the link.
                return Video_Player.lambda1(obj);
            case 4:
                return Video_Player.lambda3(obj);
            default:
                return super.apply1(moduleMethod, obj);
        }
    }
}
