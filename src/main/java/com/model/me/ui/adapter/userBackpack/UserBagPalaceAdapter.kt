/*
 * Shows backpack goods as cards in a RecyclerView: a fixed 'not worn' card sits at position 0,
 * then one card per MallBean, so position p shows items[p - 1]. A card counts as selected only
 * when its bean is the same instance as selectedBean. Each card's click goes through
 * ActionClickListener with this adapter, and onSelect takes a MallBean or null. ShelfDecoration
 * reserves space under every card and draws a shelf image, scaled to the parent's width, under
 * positions 0, 3, 6 and so on.
 */
package com.model.me.ui.adapter.userBackpack

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.app.BaseApp
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.ui.adapter.giftDialog.ActionClickListener
import com.base.network.bean.MallBean
import com.cheers.samer.R
import app.ui.widget.RoomBannerItem as AvatarGridBinding
import views.ViewFinder

class UserBagPalaceAdapter(val onSelect: (MallBean?) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class BagViewHolder(val binding: AvatarGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * An empty list shows no cards at all, not even the leading one.
     */
    var items: List<MallBean> = listOf()
    /**
     * Compared with === in onBindViewHolder, so an equal but distinct MallBean is not selected,
     * and the leading card is never selected.
     */
    var selectedBean: MallBean? = null

    class ShelfDecoration(val adapter: UserBagPalaceAdapter) : RecyclerView.ItemDecoration() {
        companion object {
            /**
             * Decoded once on first use and shared by every decoration. With inScaled off, bitmap
             * width and height are the file's pixel size, which the aspect-ratio math in onDraw
             * relies on.
             */
            private val shelf by lazy {
                val resources = BaseApp.instance.context.resources
                val options = BitmapFactory.Options().apply {
                    // 关键：false 表示 BitmapFactory 不要对原始图片进行密度缩放
                    inScaled = false
                }
                BitmapFactory.decodeResource(resources, R.mipmap.ic_mall_palace_shelf, options)

            }
        }

        private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the bottom is set: 24dp under every card, the room the shelf is drawn into.
            outRect.bottom = DensityUtils2.dp(24f)

        }

        val rect = RectF()

        // 在索引能被 3 整除的 Child View 底部绘制搁板
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (adapter.itemCount == 0) return
            val bitmap = shelf ?: return
            // Used as the shelf's left and right inset, so the shelf spans the parent width minus
            // 8dp.
            val itemW = DensityUtils2.dp(4f).toFloat()

            // 1. 计算搁板宽度：父容器宽度 - 左右内边距
            val shelfWidth = parent.width - itemW * 2f

            // 防御性编程：如果宽度无效，直接中断
            if (shelfWidth <= 0f) return

            // 2. 计算高度：严格保持 PNG 的宽高比，绝不拉伸
            val shelfHeight = shelfWidth * bitmap.height / bitmap.width

            val count = parent.childCount
            for (i in 0 until count) {
                val child = parent.getChildAt(i)
                // Adapter position, not child index, picks the shelf rows, so shelves stay with
                // their cards while scrolling. NO_POSITION (-1) from a child being removed is
                // skipped below.
                val position = parent.getChildAdapterPosition(child)

                // 跳过无效位置
                if (position < 0 || position >= adapter.itemCount) continue

                // 只在索引能被 3 整除的项底部绘制
                if (position % 3 == 0) {
                    // 3. 核心位置计算
                    // 搁板底部 = childView底部 + 12dp，顶部按搁板高度向上推
                    val shelfBottom = child.bottom.toFloat() + DensityUtils2.dp(12f)
                    // Example: a 1080px parent and a 12px inset give shelfWidth 1056; a 528x100
                    // bitmap then gives shelfHeight 200, so the shelf ends 12dp below the child
                    // and starts 200px above that.
                    val shelfTop = shelfBottom - shelfHeight

                    // Rect(left, top, right, bottom)
                    rect.set(itemW, shelfTop, parent.width - itemW, shelfBottom)

                    // 绘制整张无变形的位图
                    canvas.drawBitmap(bitmap, null, rect, paint)
                }
            }
        }
    }

    /**
     * One extra row for the leading card, only when there are goods: 5 items give 6 rows, and none
     * give 0.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0
        else items.size + 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as BagViewHolder
        // Position 0 gives index -1, so getOrNull returns null and the card shows the 'not worn'
        // state; position 3 shows items[2].
        val model = items.getOrNull(position - 1)
        val selected = model != null && model === selectedBean
        val cardView = holder.binding
        cardView.root.isSelected = selected
        // Every view state is set on each bind because holders are recycled. INVISIBLE keeps
        // avatar1's space, so the card does not shift when selected.
        cardView.avatar1.apply {
            setImageResource(R.mipmap.ic_mall_palace_goods_card)
            visibility = if (selected) View.INVISIBLE else View.VISIBLE
        }
        cardView.avatar3.apply {
            visibility = if (selected) View.VISIBLE else View.GONE
        }
        cardView.avatar3.apply {
            visibility = if (selected) View.VISIBLE else View.GONE
        }
        // The leading card shows the 'not worn' label; goods use langName, then resourceName, then
        // name.
        cardView.name2.text = if (model == null) {
            cardView.root.context.getString(R.string.text_no_wear)
        } else {
            model.langName ?: model.resourceName ?: model.name
        }

        // 5. 时效 (tvBagCardDuration)
        cardView.name1.text = if (model?.expireType == "FOREVER") {
            cardView.root.context.getString(R.string.text_permanent)
        } else if (!model?.expireDays.isNullOrBlank()) {
            // expireDays wins over duringDay when both are set.
            cardView.root.context.getString(R.string.text_format_day, model?.expireDays)
        } else if (!model?.duringDay.isNullOrBlank()) {
            cardView.root.context.getString(R.string.text_format_day, model?.duringDay)
        } else {
            // Reached for the leading card and for goods with no day field, clearing text left by
            // a recycled holder.
            null
        }


        // 2. 缩略图 (ivBagCardThumbnail)
        val str1 = model?.imageUrl
        // Both branches load a 76dp square. The leading card gets no URL and the empty-list image
        // as placeholder, while goods pass 0.
        if (model == null) {
            // 加载空状态占位图 (ic_empty_list)
            ImageViewUtils.loadImageWithPlaceholder(
                cardView.avatar4,
                null,
                DensityUtils2.dp(76f),
                DensityUtils2.dp(76f),
                R.mipmap.ic_empty_list
            )
        } else {
            ImageViewUtils.loadImageWithPlaceholder(
                cardView.avatar4,
                str1,
                DensityUtils2.dp(76f),
                DensityUtils2.dp(76f),
                0
            )
        }
        cardView.name3.apply {
            visibility = if (model != null && model.isRed) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        cardView.name4.apply {
            visibility  = if (model?.worn == "YES") {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Reads the position at click time, not bind time: row 0 selects nothing (null).
        cardView.root.setOnClickListener(ActionClickListener(11, holder, this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_bag_palace_goods, parent, false)
        // 逐个查找子 View，缺失时抛出带资源名的异常
        val cardBg = ViewFinder.findChildViewById(R.id.ivBagCardBg, view) as ImageView?
            ?: throw missingView(view, R.id.ivBagCardBg)
        val cushion = ViewFinder.findChildViewById(R.id.ivBagCardCushion, view) as ImageView?
            ?: throw missingView(view, R.id.ivBagCardCushion)
        val goldBg = ViewFinder.findChildViewById(R.id.ivBagCardGoldBg, view) as ImageView?
            ?: throw missingView(view, R.id.ivBagCardGoldBg)
        val thumbnail = ViewFinder.findChildViewById(R.id.ivBagCardThumbnail, view) as ImageView?
            ?: throw missingView(view, R.id.ivBagCardThumbnail)
        val duration = ViewFinder.findChildViewById(R.id.tvBagCardDuration, view) as TextView?
            ?: throw missingView(view, R.id.tvBagCardDuration)
        val name = ViewFinder.findChildViewById(R.id.tvBagCardName, view) as TextView?
            ?: throw missingView(view, R.id.tvBagCardName)
        val newTag = ViewFinder.findChildViewById(R.id.tvBagCardNew, view) as TextView?
            ?: throw missingView(view, R.id.tvBagCardNew)
        val worn = ViewFinder.findChildViewById(R.id.tvBagCardWorn, view) as TextView?
            ?: throw missingView(view, R.id.tvBagCardWorn)
        // Arguments must follow AvatarGridBinding's constructor order. The cast throws
        // ClassCastException unless the layout's root is a ConstraintLayout.
        val binding = AvatarGridBinding(
            view as ConstraintLayout,
            cardBg,
            cushion,
            goldBg,
            thumbnail,
            duration,
            name,
            newTag,
            worn
        )
        return BagViewHolder(binding)
    }

    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName renders the id as package:type/name, so the message names the missing
        // view.
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
