/*
 * Holds one mutable text string as a public field, with no behaviour.
 */
package label;

public final class Label {
    public String text;
}
