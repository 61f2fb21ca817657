/*
 * Empty interface: it declares no methods or constants for implementers.
 */
package pelmetro;

public interface LoadListener {
}
