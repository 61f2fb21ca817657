/*
 * Makes the timeout listener type importable from this package under the same name.
 */
package callbacks

typealias TimeoutListener = zaltebex.TimeoutListener
