// Stands in for Kawa 1.x: gnu.expr.Language, here only the record of the default language.
package gnu.expr;

public class Language {
    static Language defaultLanguage;

    public static void setDefaults(Language language) {
        defaultLanguage = language;
    }
}
