// Stands in for Kawa 1.x: gnu.kawa.functions.GetNamedPart, obj:name as a procedure calling obj's public method.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
    /** apply2(obj, name) gives a procedure that calls obj's public method of that name with its arguments. */
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] a) {
            Object target = a[0];
            String method = a[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] args) throws Throwable {
                    return Invoke.call(target.getClass(), target, method, args);
                }
            };
        }
    };
}
