// Stands in for Kawa 1.x: gnu.kawa.functions.Format, with the directives ~A (display), ~S (write), ~% and ~~.
package gnu.kawa.functions;

public class Format {
    /** args holds the format text, then the values it takes in order. */
    public static String formatToString(int column, Object[] args) {
        String format = args[0].toString();
        StringBuilder b = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '~' || i + 1 == format.length()) {
                b.append(c);
                continue;
            }
            c = format.charAt(++i);
            if (c == 'A' || c == 'a') {
                b.append(args[next++]);
            } else if (c == 'S' || c == 's') {
                Object value = args[next++];
                b.append(value instanceof CharSequence ? "\"" + value + "\"" : value);
            } else {
                b.append(c == '%' ? '\n' : c);
            }
        }
        return b.toString();
    }
}
