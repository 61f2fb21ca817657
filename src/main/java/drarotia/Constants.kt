/*
 * Exposes one compile-time integer constant, VALUE, through a companion object.
 */
package drarotia

class Constants {
  companion object {
    const val VALUE = 3
  }
}
