/*
 * Feeds a ViewPager2 with one fragment per banner item. createFragment looks up the fragment class
 * registered in MainZensaVanType for the item's type and creates it by reflection, with the item's
 * data as JSON in its arguments. If creation fails, it uses MainTaskUnknownBannerFragment instead.
 * Each created fragment is stored in fragmentCache under its position, replacing any earlier
 * entry.
 */
package zensavan

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.GsonUtils
import com.model.login.ui.dialog.task.bean.MainZensaVanType
import com.model.login.ui.dialog.task.fragment.MainTaskUnknownBannerFragment
import drarotia.LoginBannerBean

class MainZensaVanAdapter(
    val items: List<LoginBannerBean>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // 缓存已创建的Fragment实例，key为position，value为Fragment
    val fragmentCache = mutableMapOf<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val bundle = Bundle().apply {
            // When item.data is null the bundle stays empty, so the fragment gets no "json"
            // argument.
            item.data?.let { i ->
                putString("json", GsonUtils.toJson(i))
            }
        }

        // 遍历获取注册的fragment
        val bannerType =
            MainZensaVanType.entries.find {
                // A blank or null item type is compared as null, and when no entry's type equals
                // it, UNKNOWN is used.
                it.type == item.type?.takeIf { it.isNotBlank() }
            } ?: MainZensaVanType.UNKNOWN

        val fragment = try {
            bannerType.fragmentClass.getDeclaredConstructor()
                .newInstance()
                .apply {
                    arguments = bundle
                }
        } catch (e: Exception) {
            // The exception kind only changes the log message; every failure ends in the same
            // fallback fragment with the same bundle.
            val errorMsg = when (e) {
                is NoSuchMethodException ->
                    "Fragment ${bannerType.fragmentClass.simpleName} 缺少public无参构造方法"

                is InstantiationException ->
                    "无法实例化Fragment ${bannerType.fragmentClass.simpleName}（可能是抽象类/私有构造/初始化失败）"

                is IllegalAccessException ->
                    "Fragment ${bannerType.fragmentClass.simpleName} 的无参构造方法非public"

                else ->
                    "创建Fragment ${bannerType.fragmentClass.simpleName} 时发生未知异常"
            }
            Log.e(MainZensaVanType.Companion::class.java.name, "$errorMsg，原因：${e.message}", e)
            MainTaskUnknownBannerFragment::class.java.getDeclaredConstructor()
                .newInstance()
                .apply {
                    arguments = bundle
                }
        }

        // 缓存Fragment实例
        fragmentCache[position] = fragment
        // The cache keeps the latest instance per position, and nothing here ever removes entries.
        return fragment
    }

    override fun getItemCount(): Int = items.size

}
