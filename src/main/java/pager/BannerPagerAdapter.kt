package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.GsonUtils
import com.model.login.ui.dialog.task.bean.MainZensaVanType
import drarotia.LoginBannerBean

/**
 * The task dialog's pages: one fragment per banner, of the class its type names in
 * MainZensaVanType (UNKNOWN for any other), with the banner's data handed over as "json". The
 * fragments made are kept by position.
 */
class BannerPagerAdapter(
    val items: List<LoginBannerBean>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragmentCache = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val type = MainZensaVanType.values().firstOrNull { it.type == item.type } ?: MainZensaVanType.UNKNOWN
        val fragment = type.fragmentClass.newInstance()
        item.data?.let { fragment.arguments = Bundle().apply { putString("json", GsonUtils.toJson(it)) } }
        fragmentCache[position] = fragment
        return fragment
    }
}
