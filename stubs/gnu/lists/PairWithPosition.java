// Stands in for Kawa 1.x: gnu.lists.PairWithPosition, a Pair from source text (the position is not read here).
package gnu.lists;

public class PairWithPosition extends Pair {
    public PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String file, int line) {
        return new PairWithPosition(car, cdr);
    }
}
