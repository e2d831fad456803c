// Stands in for Kawa 1.x: gnu.math.IntNum, an exact integer (here within a long).
package gnu.math;

public class IntNum extends Number {
    private final long value;

    private IntNum(long value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(value);
    }

    /** words are little-endian two's complement: {-11751600, 0} is 0xFF4CAF50. */
    public static IntNum make(int[] words) {
        // Only two words are read, so this stub holds a long; Kawa's IntNum keeps any length.
        return new IntNum(words.length > 1 ? (long) words[1] << 32 | words[0] & 0xffffffffL : words[0]);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntNum && ((IntNum) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
