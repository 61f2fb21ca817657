/*
 * A type with no fields, methods or state of its own.
 */
package drarotia

class EmptyBean
