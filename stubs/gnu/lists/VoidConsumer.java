// Stands in for Kawa 1.x: gnu.lists.VoidConsumer, which discards what is written.
package gnu.lists;

public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(Object value) {
    }
}
