package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/**
 * A banner adapter whose page holders come from [onCreateView]; the room list's top banner
 * (RoomBannerAdapter) is one.
 */
abstract class ItemBinder<T, VH : RecyclerView.ViewHolder> : BannerAdapter<T, VH>(null) {

    abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): VH

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateView(LayoutInflater.from(parent.context), parent)
}

typealias RoomBannerViewHolder<VB> = banner.BindingBannerHolder<VB>

// The profile banner's page holder under the name its delegate uses.
typealias BaseViewHolder<VB> = banner.BindingBannerHolder<VB>
