/*
 * Passes holder creation and page binding straight through to one delegate instance. The delegate
 * therefore decides both the holder type and how each picture or video page is drawn.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banner.UserInfoTopBannerDelegate
import com.base.network.bean.AppImageInfoBean
import com.youth.banner.adapter.BannerAdapter

/**
 * The profile's top banner: the user's pictures and videos, each page drawn by
 * UserInfoTopBannerDelegate.
 */
class UserInfoBannerAdapter : BannerAdapter<AppImageInfoBean, RecyclerView.ViewHolder>(null) {
    /**
     * One delegate, created with the adapter, serves every page.
     */
    private val delegate = UserInfoTopBannerDelegate()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate.createViewHolder(LayoutInflater.from(parent.context), parent)

    /**
     * The banner's size argument is handed on unchanged as the delegate's last argument.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, data: AppImageInfoBean, position: Int, size: Int) =
        delegate.onBindView(holder, data, position, size)
}
