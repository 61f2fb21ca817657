/*
 * Inflates a post layout into this vertical LinearLayout, looks up eight required child views and
 * bundles them into a binding, failing with the resource name of the first one that is absent.
 * addTag appends styled pill labels to the flexbox held by binding.firstView. The public animator
 * and boundId fields are shared with TagAnimationListener, which clears animator and compares
 * boundId when an animation ends. reset cancels any running animator and restores fourthView's
 * scale; it also runs on detach, so a removed view is not left half scaled.
 */
package meltatec

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.HomeSectionBinding as ItemDynamicPostBinding
import com.bumptech.glide.RequestManager
import com.cheers.samer.R
import com.google.android.flexbox.FlexboxLayout
import com.model.dynamic.widget.DynamicImageGrid
import views.ViewFinder as ViewLookup
class DynamicPostView @JvmOverloads constructor(context: Context) : LinearLayout(context) {
    val binding: ItemDynamicPostBinding

    var boundId: String? = null
    var animator: ObjectAnimator? = null
    var boundLoader: RequestManager? = null
    var boundImages: List<String>? = null

    init {
        // Passing this as parent with attachToRoot false lets the root's layout attributes resolve
        // against this LinearLayout; the view is then added explicitly.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dynamic_view_post, this, false)
        addView(view)
        // 逐个查找必需的子 View，缺失时报告第一个缺失的 ID
        var found: ItemDynamicPostBinding? = null
        // missingId is advanced just before each lookup, so when a lookup returns null it still
        // holds that ID; e.g. if avatar and badges exist but comment does not, it ends as
        // dynamicComment.
        var missingId = R.id.dynamicAvatar
        val avatar = ViewLookup.findChildViewById(R.id.dynamicAvatar, view) as ImageView?
        if (avatar != null) {
            missingId = R.id.dynamicBadges
            val badges = ViewLookup.findChildViewById(R.id.dynamicBadges, view) as FlexboxLayout?
            if (badges != null) {
                missingId = R.id.dynamicComment
                val comment = ViewLookup.findChildViewById(R.id.dynamicComment, view) as TextView?
                if (comment != null) {
                    missingId = R.id.dynamicImages
                    val images = ViewLookup.findChildViewById(R.id.dynamicImages, view) as DynamicImageGrid?
                    if (images != null) {
                        missingId = R.id.dynamicLike
                        val like = ViewLookup.findChildViewById(R.id.dynamicLike, view) as TextView?
                        if (like != null) {
                            missingId = R.id.dynamicNickname
                            val nickname = ViewLookup.findChildViewById(R.id.dynamicNickname, view) as TextView?
                            if (nickname != null) {
                                missingId = R.id.dynamicText
                                val content = ViewLookup.findChildViewById(R.id.dynamicText, view) as TextView?
                                if (content != null) {
                                    missingId = R.id.dynamicTime
                                    val time = ViewLookup.findChildViewById(R.id.dynamicTime, view) as TextView?
                                    if (time != null) {
                                        // The layout's root must be a LinearLayout or this cast
                                        // throws ClassCastException.
                                        found = ItemDynamicPostBinding(
                                            view as LinearLayout, avatar, badges, comment, images,
                                            like, nickname, content, time, 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws only when the nested chain broke early and left found null.
        binding = found ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        orientation = VERTICAL
    }

    /**
     * bkg and font are color resource IDs resolved through getColor; desc becomes the label's
     * accessibility description.
     */
    fun addTag(bkg: Int, font: Int, label: String?, desc: String?) {
        // dp sizes are converted to pixels by density; at density 3, maxWidth is 330px, padding
        // 18px by 6px, corner radius 24px and end margin 15px.
        val dens = resources.displayMetrics.density
        val flexboxHeader = binding.firstView as FlexboxLayout
        val text = TextView(getContext())

        text.text = label
        text.textSize = 10f
        text.maxLines = 1
        text.ellipsize = TextUtils.TruncateAt.END
        text.maxWidth = (110 * dens).toInt()
        text.contentDescription = desc
        // Passing the current typeface keeps its family and only adds bold.
        text.setTypeface(text.typeface, Typeface.BOLD)

        text.setTextColor(text.context.getColor(font))

        val h: Int = (6 * dens).toInt() // 6dp
        val v: Int = (2 * dens).toInt() // 2dp
        text.setPadding(h, v, h, v)

        val background = GradientDrawable()
        background.setColor(text.context.getColor(bkg))
        background.setCornerRadius(8 * dens) // 圆角 8dp
        text.setBackground(background)

        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMarginEnd((5 * dens).toInt()) // 横向间距 5dp
        // Reusing the 2dp vertical padding as the bottom margin spaces wrapped rows of tags apart.
        layoutParams.bottomMargin = v

        // Nothing here removes earlier children, so each call adds one more tag.
        flexboxHeader.addView(text, layoutParams)
    }

    /**
     * Cancelling lets the listener see the cancel before its end callback, so the completion
     * action is skipped; the scale is forced back to 1 in case the animation stopped midway.
     */
    fun reset() {
        animator?.cancel()
        animator = null
        (binding.fourthView as TextView).setScaleX(1f)
        binding.fourthView.setScaleY(1f)
    }

    override fun onDetachedFromWindow() {
        reset()
        super.onDetachedFromWindow()
    }

    companion object {
        const val viewType: Int = 0
    }
}

/** The like count, which the like animation scales. */
val ItemDynamicPostBinding.animatedTarget get() = fourthView
