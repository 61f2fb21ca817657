/*
 * Lets a caller remove an availability listener it registered earlier.
 */
package melrotro

interface ContextAvailableRegistry {
    fun removeOnContextAvailableListener(listener: ContextAvailableListener)
}
