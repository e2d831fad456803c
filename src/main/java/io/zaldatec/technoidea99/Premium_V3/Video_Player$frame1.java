/*
 * Holds a separate link variable and two zero-argument procedures that check it for ".mp4" or
 * ".mkv", alongside two static checks on a "/Premium" path. Calls arrive through match0, which
 * claims selectors 3 and 4, and then go to apply0, which sends 3 to containsMp4 and 4 to
 * containsMkv. Both procedures share the $link field of this instance, which must be bound when
 * they run, or they signal an Unbound Variable error instead. Each static check joins a component
 * property with "/" and "Premium", hands the path to a component method and tests the returned
 * value for equality with a fixed value.
 */
package io.zaldatec.technoidea99.Premium_V3;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Video_Player$frame1 extends ModuleBody {
    /**
     * The value tested by both contains procedures; it is only read here, never assigned.
     */
    Object $link;
    /**
     * Selectors 3 and 4 tie these procedures to the cases in match0 and apply0, so a change here
     * must be made there as well; the trailing 0 marks them as taking no arguments.
     */
    final ModuleMethod lambda$Fn23 = new ModuleMethod(this, 3, null, 0);
    final ModuleMethod lambda$Fn24 = new ModuleMethod(this, 4, null, 0);

    /**
     * For selectors 3 and 4 it records the procedure in the call context with pc 0 and returns 0
     * to signal a match; other selectors are handled by the superclass.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 4:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Dispatches on the selector: 3 runs the .mp4 check and 4 runs the .mkv check.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 3:
                return containsMp4();
            case 4:
                return containsMkv();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * With a property value of "/store", the joined path is "/store/Premium"; that path and an
     * empty string go to the component method, and the check is true when the method returns the
     * empty string.
     */
    static Object premiumFileCheck3() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callComponentMethod(Video_Player.Lit24, Video_Player.Lit25,
                LList.list2(runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3(runtime.get$Mnproperty.apply2(Video_Player.Lit22, Video_Player.Lit5), "/", "Premium"),
                Video_Player.Lit94, "join"), ""), Video_Player.Lit95), ""), Video_Player.Lit96, "=");
    }

    /**
     * Same path and component call as premiumFileCheck3, but the returned value is compared with
     * Lit34 rather than the empty string.
     */
    static Object premiumFileCheck4() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callComponentMethod(Video_Player.Lit24, Video_Player.Lit25,
                LList.list2(runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3(runtime.get$Mnproperty.apply2(Video_Player.Lit22, Video_Player.Lit5), "/", "Premium"),
                Video_Player.Lit97, "join"), ""), Video_Player.Lit98), Video_Player.Lit34), Video_Player.Lit99, "=");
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
            // The error message names the variable through Lit80, and the value returned by
            // signalRuntimeError takes the place of the link.
            linkValue = runtime.signalRuntimeError(strings.stringAppend(parts), "Unbound Variable");
        } else {
            linkValue = currentLink;
        }
        // Matches ".mp4" anywhere in the value, so "a.mp4" and "a.mp4.tmp" both give true.
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(linkValue, ".mp4"), Video_Player.Lit100, "contains");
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
        // Mirrors containsMp4 with ".mkv" as the substring and Lit101 as the literal passed to the
        // primitive call.
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(linkValue, ".mkv"), Video_Player.Lit101, "contains");
    }
}
