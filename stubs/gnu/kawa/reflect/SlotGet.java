// Stands in for Kawa 1.x: gnu.kawa.reflect.SlotGet, reading a public field by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
    /** apply2(obj, name): the value of obj's public field name. */
    public static final Procedure field = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            return a[0].getClass().getField(a[1].toString()).get(a[0]);
        }
    };
}
