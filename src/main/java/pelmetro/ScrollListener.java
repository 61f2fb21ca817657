/*
 * Interface with no members, so implementing it requires nothing.
 */
package pelmetro;

public interface ScrollListener {
}
