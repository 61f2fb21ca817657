/*
 * Immutable value pairing an apiType with a completion flag and optional icon.
 */
package bean

data class MainTaskSignIconStateBean constructor(
    val apiType : String,
    val isComplete : Boolean = false,
    val icon : String?
)
