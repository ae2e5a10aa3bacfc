/*
 * An immutable holder whose toString returns exactly the text given at construction.
 */
package app.table;

final class NamedValue {

	private final String text;

    NamedValue(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
