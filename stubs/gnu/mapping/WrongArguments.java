// Stands in for Kawa 1.x: gnu.mapping.WrongArguments, a call the procedure does not accept.
package gnu.mapping;

public class WrongArguments extends RuntimeException {
    public WrongArguments(Procedure proc, int argCount) {
        super("call to " + (proc.getName() == null ? "a procedure" : "'" + proc.getName() + "'") + " with "
                + argCount + " argument(s) does not match it");
    }
}
