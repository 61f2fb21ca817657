/*
 * Single-method interface, so a lambda can implement it, that receives each Resource update.
 */
package zaltebex

import saiwnnswmer.Resource

fun interface ResultObserver {
    fun onChanged(resource: Resource<kotlin.sanczibemer_2>)
}
