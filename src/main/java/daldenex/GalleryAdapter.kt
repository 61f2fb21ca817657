/*
 * Binds a list of image URLs to thumbnail rows, each inflated from one item layout and held in an
 * ItemViewHolder. On bind, the image is loaded with Glide only when OnCropListener.imageLoader is
 * set. The row at selectedIndex shows its mark and gets one color filter, while every other row
 * hides the mark and gets another. Each bound row gets an ItemClickListener built from this
 * adapter and its holder.
 */
package daldenex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cheers.samer.R

/**
 * 媒体缩略图列表
 */
open class GalleryAdapter(val urls: List<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first row is marked until it is changed. Assigning it does not rebind
     * any rows by itself.
     */
    var selectedIndex = 0
    var selectedHolder: GalleryAdapterCallback? = null

    /**
     * A null list gives zero rows, so onBindViewHolder is never called and its urls!! never meets
     * null.
     */
    final override fun getItemCount(): Int = urls?.size ?: 0

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.ucrop_gallery_adapter_item,
                parent,
                false
        )
        return ItemViewHolder(itemView)
    }


    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = urls!![position]
        val itemHolder = holder as ItemViewHolder
        if (OnCropListener.imageLoader != null) {
            Glide.with(holder.photo).load(url).into(holder.photo)
        }

        holder.selectedMark.apply {
            if (position == selectedIndex) {
                visibility = View.VISIBLE
                holder.photo.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.ucrop_color_80
                        ), BlendModeCompat.SRC_ATOP
                    )
                )
            } else {
                visibility = View.GONE
                holder.photo.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.ucrop_color_20
                        ), BlendModeCompat.SRC_ATOP
                    )
                )
            }
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        itemHolder.itemView.setOnClickListener(ItemClickListener(this, itemHolder))
    }

    open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.iv_photo)
        val selectedMark: View = view.findViewById(R.id.view_current_select)
    }

}
