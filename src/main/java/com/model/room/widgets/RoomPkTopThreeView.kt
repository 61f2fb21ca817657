/*
 * A horizontal list that always shows three rank slots for one PK camp. The slots are created once
 * and given to the adapter at construction. setData later updates those same slot objects by
 * position and notifies only the slots that changed. A styled boolean attribute picks the camp:
 * blue or red icons, the item direction and the list direction. Item clicks pass from the
 * adapter's onItemClick to onItemClickListener as the slot's index.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewBindingUtils
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.formatCount
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.PKUserBean
import com.cheers.samer.R
import app.ui.binding.LinearImageMarqueeBinding

class RoomPkTopThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Receives the clicked slot's index, from 0 to 2; while null, clicks do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Each slot's index equals its list position, and convert uses that index to pick from
     * campResources, so an index outside 0 to 2 would throw. setData changes these objects in
     * place instead of replacing them.
     */
    private val items: ArrayList<PkSlot> = arrayListOf(
        PkSlot(null, 0),
        PkSlot(null, 1),
        PkSlot(null, 2)
    )

    private val campAdapter: PkCampAdapter

    init {
        overScrollMode = OVER_SCROLL_ALWAYS
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.pk_camp_recyclerview)
        // 第一个属性:是否为蓝方,默认蓝方
        val isBlue = typedArray.getBoolean(0, true)
        typedArray.recycle()
        // Red reverses the layout, so red's first place sits at the right edge and blue's first
        // place sits at the left edge.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, !isBlue)
        campAdapter = PkCampAdapter(isBlue)
        adapter = campAdapter
        // All three slots show at once, drawn empty until setData gives them users.
        campAdapter.setNewData(items)
        // Forwards the slot's own index, not the adapter position.
        campAdapter.onItemClick = { Response ->
            onItemClickListener?.invoke(Response.index)
        }
    }

    /**
     * The red and blue drawables for one rank.
     */
    class CampIcons(@DrawableRes val red: Int, @DrawableRes val blue: Int)

    /**
     * isBlue picks the icon colour and each item's layout direction.
     */
    class PkCampAdapter(val isBlue: Boolean) :
        BaseBindingAdapter<PkSlot, LinearImageMarqueeBinding>() {
        var onItemClick: ((PkSlot) -> Unit)? = null

        init {
            // getItem(position) passes the whole slot, so the outer click handler reads its index.
            setOnItemClickListener { _, _, position -> onItemClick?.invoke(getItem(position)) }
        }

        /**
         * Ordered by rank: entry i serves the slot with index i, so the list needs one entry per
         * slot.
         */
        val campResources = listOf(
            CampIcons(
                R.mipmap.ic_room_pk_camp_top_first_red,
                R.mipmap.ic_room_pk_camp_top_first_blue
            ),
            CampIcons(
                R.mipmap.ic_room_pk_camp_top_second_red,
                R.mipmap.ic_room_pk_camp_top_second_blue
            ),
            CampIcons(
                R.mipmap.ic_room_pk_camp_top_third_red,
                R.mipmap.ic_room_pk_camp_top_third_blue
            )
        )

        override fun createBinding(
            parent: ViewGroup?,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): LinearImageMarqueeBinding {
            val itemView = layoutInflater.inflate(
                R.layout.view_room_pk_top_three,
                parent,
                false
            )

            // 依次查找子控件,缺失时记下其ID用于报错
            var missingId = R.id.ivAvatar
            val ivAvatar = ViewBindingUtils.findChildViewById(R.id.ivAvatar, itemView) as ImageView?
            if (ivAvatar != null) {
                missingId = R.id.tvName
                val tvName = ViewBindingUtils.findChildViewById(R.id.tvName, itemView) as MarqueeTextView?
                if (tvName != null) {
                    missingId = R.id.tvValue
                    val tvValue = ViewBindingUtils.findChildViewById(R.id.tvValue, itemView) as MarqueeTextView?
                    if (tvValue != null) {
                        // Assumes the layout's root is a LinearLayout; any other root throws
                        // ClassCastException.
                        val root = itemView as LinearLayout
                        val result = LinearImageMarqueeBinding(root, ivAvatar, tvName, tvValue)
                        // Red items use right-to-left, which mirrors the order of avatar and texts
                        // relative to blue.
                        root.layoutDirection = if (isBlue) View.LAYOUT_DIRECTION_LTR
                        else View.LAYOUT_DIRECTION_RTL
                        return result
                    }
                }
            }
            // This line is reached only when a lookup returned null. missingId advances only after
            // each success, so it names the first missing view. For example, if ivAvatar and
            // tvName are found but tvValue is not, the message names tvValue.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun convert(
            helper: ViewBindingHolder,
            item: PkSlot
        ) {
            val binding = helper.binding as LinearImageMarqueeBinding
            val pkUserBean = item
            // The rank frame is set as the avatar's foreground in both branches, so it shows over
            // a user's avatar and over the empty background alike.
            val camp = campResources[pkUserBean.index]
            val bean = pkUserBean.user
            binding.ivAvatar.foreground = ContextCompat.getDrawable(
                binding.root.context,
                if (isBlue) camp.blue else camp.red
            )
            if (bean != null) {
                ImageViewUtils.loadImageWithPlaceholder(
                    binding.ivAvatar,
                    bean.avatar?.resolveUrl(),
                    width = DensityUtils2.dp(29f),
                    height = DensityUtils2.dp(29f),
                )
                // "YES" hides the real name behind the mystery-man string; otherwise the name
                // shows, or a blank if it is null.
                val isNoble = bean.mysticState == "YES"
                if (isNoble) {
                    binding.subtitleText.text = getStringById(R.string.voiceroom_text_mystery_man)
                } else {
                    binding.subtitleText.text = (bean.name ?: "")
                }

                // The value string is parsed to a Long before formatting; a null or non-numeric
                // value shows empty text, not the raw string.
                val score = (bean.value?.toLongOrNull()?.formatCount()) ?: ""
                binding.titleText.text = score

            } else {
                // An empty slot gets the camp background, and both texts are cleared so a view
                // that earlier showed a user is reset.
                binding.ivAvatar.setImageResource(
                    if (isBlue)
                        R.mipmap.ic_room_pk_camp_top_bg_blue
                    else
                        R.mipmap.ic_room_pk_camp_top_bg_red
                )
                binding.titleText.text = ""
                binding.subtitleText.text = ""
            }
        }
    }

    /**
     * Each slot takes the list entry at its own position. A null or short list empties the
     * remaining slots, and entries past the third are ignored. A slot is redrawn only when its
     * user id or value changes. So a new name or avatar with the same id and value is stored
     * nowhere and not shown. Example: a two-user list leaves slot 2 null, and if it was already
     * empty, no notify happens.
     */
    fun setData(list: List<PKUserBean>?) {
        items.forEachIndexed { index, item ->
            val bean = list?.getOrNull(index)
            val id = bean?.userId
            val value = bean?.value
            if (item.uid == id && item.showValue == value) {
                // Skips only this slot; the loop goes on to the next.
                return@forEachIndexed
            }
            item.user = bean
            item.uid = id
            item.showValue = value
            campAdapter.notifyItemChanged(index)
        }
    }
}
