/*
 * Declares an empty class with no members or behavior of its own.
 */
package placeholder

class PlaceholderThree
