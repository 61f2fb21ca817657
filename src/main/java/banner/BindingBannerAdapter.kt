package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * A banner page that keeps the binding it was built from.
 */
class BindingBannerHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/**
 * A banner adapter whose pages are view bindings: each page holder comes from [createBinding].
 */
abstract class BindingBannerAdapter<T, VB : ViewBinding> : BannerAdapter<T, BindingBannerHolder<VB>>(null) {

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BindingBannerHolder<VB>

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingBannerHolder<VB> =
        createBinding(LayoutInflater.from(parent.context), parent)
}
