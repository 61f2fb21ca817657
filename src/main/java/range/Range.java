/*
 * Holds mutable span bounds and counters; length() returns end minus start, so start 3 and end 8
 * give 5.
 */
package range;

public class Range {
    public int start;
    public int end;
    public int count;
    public int index;
    public int total;


    public final int length() {
        return end - start;
    }
}
