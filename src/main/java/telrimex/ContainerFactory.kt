/*
 * Contract for building a container inside a given parent ViewGroup; nothing is returned.
 */
package telrimex

import android.view.ViewGroup

interface ContainerFactory {
    fun createContainer(parent: ViewGroup)

}
