// Stands in for Kawa 1.x: gnu.lists.LList, a Scheme list (Empty or a chain of Pairs).
package gnu.lists;

import java.util.AbstractList;

public class LList extends AbstractList<Object> {
    public static final LList Empty = new LList();

    @Override
    public int size() {
        int n = 0;
        for (Object p = this; p instanceof Pair; p = ((Pair) p).cdr) {
            n++;
        }
        return n;
    }

    @Override
    public Object get(int index) {
        Object p = this;
        for (int i = index; i > 0 && p instanceof Pair; i--) {
            p = ((Pair) p).cdr;
        }
        if (!(p instanceof Pair)) {
            throw new IndexOutOfBoundsException(index);
        }
        return ((Pair) p).car;
    }

    @Override
    public String toString() {
        // Prints every item, unlike Kawa's LList, which stops after ten items with "...".
        StringBuilder b = new StringBuilder("(");
        String sep = "";
        Object p = this;
        for (; p instanceof Pair; p = ((Pair) p).cdr, sep = " ") {
            b.append(sep).append(((Pair) p).car);
        }
        if (p != Empty) {
            b.append(" . ").append(p);
        }
        return b.append(')').toString();
    }

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list3(Object a, Object b, Object c) {
        return new Pair(a, list2(b, c));
    }

    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, list3(b, c, d));
    }

    /** Appends x after tail and returns the new last pair. */
    public static Pair chain1(Pair tail, Object x) {
        Pair p = list1(x);
        tail.cdr = p;
        return p;
    }

    public static Pair chain4(Pair tail, Object a, Object b, Object c, Object d) {
        return chain1(chain1(chain1(chain1(tail, a), b), c), d);
    }

    public static LList makeList(Object[] a, int start) {
        LList list = Empty;
        for (int i = a.length; --i >= start; ) {
            list = new Pair(a[i], list);
        }
        return list;
    }

    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list instanceof Pair) {
            Pair p = (Pair) list;
            list = p.cdr;
            p.cdr = reversed;
            reversed = p;
        }
        return reversed;
    }
}
