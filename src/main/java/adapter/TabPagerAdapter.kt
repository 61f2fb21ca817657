package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages, one for each fragment of the list, in its order. */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** Pages hosted by [fragment], kept in its child fragment manager. */
    constructor(fragment: Fragment, fragments: List<Fragment>) :
        this(fragment.childFragmentManager, fragment.lifecycle, fragments)

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    // Each page keeps its fragment's id, so a page removed from the list (a gift tab with no gifts) takes its own fragment away.
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }
}
