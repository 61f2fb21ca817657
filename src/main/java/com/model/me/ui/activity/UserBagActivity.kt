/*
 * Hosts the user's backpack screen: a TabLayout paired with a ViewPager2 of six
 * UserBagPalaceFragment pages, one per backpack type in tabItems. initView must run its steps in
 * order, because the start index read from the intent is used when the pager is built. In
 * initData, a change to the view model's wear-status list re-filters it for the selected page and
 * writes the match into loadState, whose observer shows or hides ivPlay. Badge names from the view
 * model toggle each tab's icon through the bindings saved when each tab view was created.
 */
package com.model.me.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.me.ui.fragment.userBackpack.UserBagPalaceFragment
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import databinding.TabItemBinding
import databinding.UserBagPalaceBinding
import com.model.me.ui.adapter.ViewPagerAdapter as UserBagPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/model_me/UserBagActivity")
class UserBagActivity : BaseActivity<UserBagPalaceBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: UserBagViewModel by viewModels()

    private var currentPageIndex: Int = DEFAULT_INDEX

    // 每个 Tab 对应的背包类型与显示文本资源ID
    val tabItems = listOf(
        UserBagViewModel.UserBackpackType.AVATAR_FRAME to R.string.text_user_avatar_frame,
        UserBagViewModel.UserBackpackType.RIDE to R.string.text_user_rides,
        UserBagViewModel.UserBackpackType.SLOT_EFFECT to R.string.text_user_entry_banner,
        UserBagViewModel.UserBackpackType.BUBBLE to R.string.text_user_bubble,
        UserBagViewModel.UserBackpackType.MIC_WAVE to R.string.text_user_mic_wave,
        UserBagViewModel.UserBackpackType.ROOM_CARD to R.string.text_user_profile_card,
    )

    /**
     * Called by TabLayoutMediator once for each page position; stores each tab's binding under its
     * type so the badge observer can update the icon later.
     */
    private fun setupTabCustomView(position: Int, tab: TabLayout.Tab) {
        // 使用 Tab 的 customView 机制，通过通用 TabItemBinding 构建角标样式
        val tabItemBinding =
            TabItemBinding.inflate(android.view.LayoutInflater.from(this@UserBagActivity))
        // An out-of-range position returns here, so that tab gets no custom view and its inflated
        // binding is dropped.
        val (type, textResId) = tabItems.getOrNull(position) ?: return
        tabItemBinding.tabText.setText(textResId)
        // The icon stays hidden until the badgeNames observer finds this type's key.
        tabItemBinding.ivIcon.visibility = View.GONE
        tab.customView = tabItemBinding.root
        tabItemBindings[type] = tabItemBinding
    }

    // 记录所有 Tab 的自定义视图 Binding，便于统一刷新角标显示
    private val tabItemBindings: MutableMap<UserBagViewModel.UserBackpackType, TabItemBinding> =
        linkedMapOf()

    // The palace-style tab views, keyed by type, for tabs configured through CallbackHandler.
    val tabBindingMap: MutableMap<UserBagViewModel.UserBackpackType, app.ui.widget.FrameTextBinding> = linkedMapOf()


    override fun createBinding(inflater: LayoutInflater): UserBagPalaceBinding {
        return UserBagPalaceBinding.inflate(inflater)
    }


    override fun initView() {
        // 初始化UI沉浸式状态栏
        setupWindowInsets()

        // 获取Intent参数并校验
        handleIntentArguments()

        // 设置TabLayout
        setupTabLayout()
        // Runs after the pager is set up; the images appear once decoding finishes, not at first
        // draw.
        cacheBitmap()
    }

    private fun cacheBitmap() {
        val r = resources
        // lifecycleScope resumes on the main thread after withContext, so setting the images there
        // is on the UI thread, and the job is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val (pageBg, frameBitmap) = withContext(Dispatchers.IO) {
                // inScaled = false decodes the bitmaps at their pixel size, with no scaling for
                // screen density.
                val opts = BitmapFactory.Options().apply { inScaled = false }
                val bg = BitmapFactory.decodeResource(r, R.mipmap.ic_backpack_bg, opts)
                val frame = BitmapFactory.decodeResource(r, R.mipmap.ic_frame_100, opts)
                Pair(bg, frame)
            }
            binding.ivBagCatalogArt.setImageBitmap(pageBg)
            binding.ivBagHeaderArt.setImageBitmap(frameBitmap)
        }
    }

    override fun initListener() {
        // 设置点击事件
        binding.ivBack.setOnClickListener(UserBagClickListener(this, 0))
        binding.ivPlay.setOnClickListener(UserBagClickListener(this, 1))
    }

    override fun initData() {
        viewModel.loadState.observe(this) { ownerState ->
            val wearStatus = ownerState?.hasUsing
            binding.ivPlay.visibility =
                if (wearStatus == "YES") View.VISIBLE else View.GONE
        }
        viewModel.wearStatusList.observe(this) { _ ->
            // 刷新当前选中页的“已佩戴”数据
            refreshSelectedEffect(binding.vpUserBackpack.currentItem)
        }
        // Called after both observers are registered, so they will see the list once it arrives.
        viewModel.loadWearStatusList()
        // 监听角标最新状态，刷新每个 Tab 的角标显示
        viewModel.badgeNames.observe(this) { badgeNames ->
            tabItemBindings.forEach { (type, tabBinding) ->
                val hasBadge = badgeNames?.any { it == type.key } == true
                tabBinding.ivIcon.visibility = if (hasBadge) View.VISIBLE else View.GONE
            }
        }
    }

    private fun handleIntentArguments() {
        val initialIndex = intent.getIntExtra("index", DEFAULT_INDEX)
            .coerceIn(tabItems.indices)
        currentPageIndex = initialIndex
    }

    private fun setupTabLayout() {
        // 初始化ViewPager2适配器
        val fragments = tabItems.indices.map { position ->
            val bagType = tabItems[position].first
            UserBagPalaceFragment().apply {
                arguments = Bundle().apply {
                    // Each page learns its type only through this string; its order follows
                    // tabItems.
                    putString("bagType", bagType.name)
                }
            }
        }

        val adapter = UserBagPagerAdapter(this, fragments)
        binding.vpUserBackpack.adapter = adapter
        // A limit equal to the page count keeps all six fragments alive when switching tabs.
        binding.vpUserBackpack.offscreenPageLimit = tabItems.size
        binding.vpUserBackpack.setCurrentItem(currentPageIndex, false)

        binding.vpUserBackpack.registerOnPageChangeCallback(UserBagPageListener(this))

        TabLayoutMediator(binding.tabUserBackpackTitle, binding.vpUserBackpack) { tab, position ->
            setupTabCustomView(position, tab)
        }.attach()

    }

    private class UserBagPageListener(
        private val activity: UserBagActivity
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Selecting a page recomputes loadState for that tab's type.
            activity.refreshSelectedEffect(position)
        }
    }

    /**
     * 根据当前页的背包类型，过滤并刷新“已佩戴”的装扮数据。
     */
    private fun refreshSelectedEffect(position: Int) {
        // An out-of-range position yields a null key.
        val tabName = tabItems.getOrNull(position)?.first?.key
        val status = viewModel.loadState
        // Stores the first entry whose effectType matches the tab's key, or null if none matches,
        // which hides ivPlay.
        status.value = viewModel.wearStatusList.value?.firstOrNull { it.effectType == tabName }
    }

}
