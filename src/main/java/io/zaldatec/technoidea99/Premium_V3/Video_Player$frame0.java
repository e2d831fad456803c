/*
 * Holds a link variable and two zero-argument procedures that test it for the substrings ".mp4"
 * and ".mkv", plus two static checks on a path ending in "/Premium". The runtime reaches the
 * procedures through match0, which accepts selectors 1 and 2, and then apply0, which routes those
 * same selectors to containsMp4 or containsMkv. Both procedures read the shared $link field, so it
 * should hold a bound value before either runs. The static checks join a component property with
 * "/Premium", pass the path to a component method and compare the method's result with a fixed
 * value using the yail-equal primitive.
 */
package io.zaldatec.technoidea99.Premium_V3;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Video_Player$frame0 extends ModuleBody {
    /**
     * Read by both containsMp4 and containsMkv; nothing in this class assigns it.
     */
    Object $link;
    /**
     * The selectors 1 and 2 given here must match the cases in match0 and apply0, and the final 0
     * is the argument count, so these procedures are dispatched as zero-argument calls.
     */
    final ModuleMethod lambda$Fn17 = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod lambda$Fn18 = new ModuleMethod(this, 2, null, 0);

    /**
     * Accepting a selector stores the procedure in the call context and resets pc to 0, and
     * returning 0 reports a successful match; any other selector is passed to ModuleBody.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 2:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Runs the procedure chosen in match0: selector 1 gives the .mp4 test and selector 2 the .mkv
     * test.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return containsMp4();
            case 2:
                return containsMkv();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Joins the property value with "/" and "Premium" (a value of "/data" gives "/data/Premium"),
     * passes that path and an empty string to the component method, and returns whether the
     * method's result equals the empty string.
     */
    static Object premiumFileCheck1() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callComponentMethod(Video_Player.Lit24, Video_Player.Lit25,
                LList.list2(runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3(runtime.get$Mnproperty.apply2(Video_Player.Lit22, Video_Player.Lit5), "/", "Premium"),
                Video_Player.Lit71, "join"), ""), Video_Player.Lit72), ""), Video_Player.Lit73, "=");
    }

    /**
     * Builds the same path and makes the same call as premiumFileCheck1, but compares the result
     * with Lit34 instead of the empty string.
     */
    static Object premiumFileCheck2() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callComponentMethod(Video_Player.Lit24, Video_Player.Lit25,
                LList.list2(runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3(runtime.get$Mnproperty.apply2(Video_Player.Lit22, Video_Player.Lit5), "/", "Premium"),
                Video_Player.Lit74, "join"), ""), Video_Player.Lit75), Video_Player.Lit34), Video_Player.Lit76, "=");
    }

    Object containsMp4() {
        Object linkValue;
        Object currentLink = this.$link;
        // An unbound variable is represented by a Package placeholder
        if (currentLink instanceof Package) {
            Object[] parts = new Object[3];
            parts[0] = "The variable ";
            parts[1] = runtime.getDisplayRepresentation(Video_Player.Lit80);
            parts[2] = " is not bound in the current context";
            // Builds a message that names the variable through Lit80 and signals it as an Unbound
            // Variable error; whatever that call returns is then used as the link value.
            linkValue = runtime.signalRuntimeError(strings.stringAppend(parts), "Unbound Variable");
        } else {
            linkValue = currentLink;
        }
        // This is a substring test, so "clip.mp4" and "clip.mp4.part" both match, while "clip.mkv"
        // does not.
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(linkValue, ".mp4"), Video_Player.Lit81, "contains");
    }

    Object containsMkv() {
        Object linkValue;
        Object currentLink = this.$link;
        // An unbound variable is represented by a Package placeholder
        if (currentLink instanceof Package) {
            Object[] parts = new Object[3];
            parts[0] = "The variable ";
            parts[1] = runtime.getDisplayRepresentation(Video_Player.Lit80);
            parts[2] = " is not bound in the current context";
            linkValue = runtime.signalRuntimeError(strings.stringAppend(parts), "Unbound Variable");
        } else {
            linkValue = currentLink;
        }
        // Same flow as containsMp4, with ".mkv" as the substring and Lit82 passed to the primitive
        // call.
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(linkValue, ".mkv"), Video_Player.Lit82, "contains");
    }
}
