// Stands in for Kawa 1.x: gnu.expr.ModuleInfo; registering a module records nothing here.
package gnu.expr;

public class ModuleInfo {
    public static void register(Object module) {
    }
}
