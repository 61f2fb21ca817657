/*
 * Holds a fixed array of three resource attribute identifiers.
 */
package alvoza;

public final class ResourceIds {
    public static final int[] ATTRS = { 2130969449, 2130969450, 2130969968 };
}
