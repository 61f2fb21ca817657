/*
 * Turns a list of nullable sign-in day entries into tiles. createBinding inflates the tile layout
 * and wraps its five required child views in a MarqueeItemBinding, and it fails at once if any of
 * them is absent. convert then fills one tile from its entry, driving the day text, gift icon,
 * extra marquee, sign mark and background from signDay, needRemddy, isSign and giftConf.
 */
package com.model.login.ui.dialog.task.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils2
import com.base.common.utils.getStringById
import com.base.common.utils.loadImage
import com.base.common.utils.setVisibleOrGone
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.AppSignTaskListBean
import com.cheers.samer.R
import app.binding2.MarqueeItemBinding
import views.ViewFinder

class MainTaskSignAdapter :
    BaseBindingAdapter<AppSignTaskListBean.SignTaskCheckinDetail?, MarqueeItemBinding>() {


    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): MarqueeItemBinding {
        val view = layoutInflater.inflate(R.layout.item_main_task_sign_normal, parent, false)
        // missingId is moved to each ID just before that ID's lookup. When a lookup returns null
        // the nested checks fall through, and missingId still names exactly that first absent
        // view.
        var missingId = R.id.bg
        val bg = ViewFinder.findChildViewById(R.id.bg, view)
        if (bg != null) {
            missingId = R.id.day
            val day = ViewFinder.findChildViewById(R.id.day, view) as MarqueeTextView?
            if (day != null) {
                missingId = R.id.gift
                val gift = ViewFinder.findChildViewById(R.id.gift, view) as ImageView?
                if (gift != null) {
                    missingId = R.id.isSign
                    val isSign = ViewFinder.findChildViewById(R.id.isSign, view) as ImageView?
                    if (isSign != null) {
                        missingId = R.id.remedy
                        val remedy = ViewFinder.findChildViewById(R.id.remedy, view) as MarqueeTextView?
                        if (remedy != null) {
                            // This line is reached only when all five lookups succeed. The
                            // inflated root is cast to ConstraintLayout, so a layout with any
                            // other root type throws ClassCastException here.
                            return MarqueeItemBinding(view as ConstraintLayout, bg, day, gift, isSign, remedy)
                        }
                    }
                }
            }
        }
        // Any null lookup ends here, and the exception message carries the resource name of the
        // missing ID instead of its raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * item may be null, but every read goes through data?. A null entry therefore sets no day
     * text, passes a null icon, and hands false or the normal background to the remaining views.
     */
    override fun convert(helper: ViewBindingHolder, item: AppSignTaskListBean.SignTaskCheckinDetail?) {
        val data = item
        // Only signDay 1 to 7 set firstMarquee text, each with its own week string. needRemddy ==
        // true overrides that with the shared missed string; for example, signDay 3 with
        // needRemddy true shows text_sign_task_missed. Any other value, null included, sets no
        // text.
        when (data?.signDay) {
            1 -> {
                (helper.binding as MarqueeItemBinding).firstMarquee.text = getStringById(
                    if (data?.needRemddy == true) R.string.text_sign_task_missed else R.string.text_sign_task_week1
                )
            }

            2 -> {
                (helper.binding as MarqueeItemBinding).firstMarquee.text = getStringById(
                    if (data?.needRemddy == true) R.string.text_sign_task_missed else R.string.text_sign_task_week2
                )
            }

            3 -> {
                (helper.binding as MarqueeItemBinding).firstMarquee.text = getStringById(
                    if (data?.needRemddy == true) R.string.text_sign_task_missed else R.string.text_sign_task_week3
                )
            }

            4 -> {
                (helper.binding as MarqueeItemBinding).firstMarquee.text = getStringById(
                    if (data?.needRemddy == true) R.string.text_sign_task_missed else R.string.text_sign_task_week4
                )
            }

            5 -> {
                (helper.binding as MarqueeItemBinding).firstMarquee.text = getStringById(
                    if (data?.needRemddy == true) R.string.text_sign_task_missed else R.string.text_sign_task_week5
                )
            }

            6 -> {
                (helper.binding as MarqueeItemBinding).firstMarquee.text = getStringById(
                    if (data?.needRemddy == true) R.string.text_sign_task_missed else R.string.text_sign_task_week6
                )
            }

            7 -> {
                (helper.binding as MarqueeItemBinding).firstMarquee.text = getStringById(
                    if (data?.needRemddy == true) R.string.text_sign_task_missed else R.string.text_sign_task_week7
                )
            }
        }
        (helper.binding as MarqueeItemBinding).apply {
            // The gift icon is requested at 54dp square, converted to pixels. A null giftConf or
            // icon passes null as the source.
            firstIcon.loadImage(
                data?.giftConf?.icon,
                DensityUtils2.dp2px(54f),
                DensityUtils2.dp2px(54f),
                0
            )
            // secondMarquee and secondIcon get true only for an explicit true, so a null
            // needRemddy or isSign counts as false.
            secondMarquee.setVisibleOrGone(data?.needRemddy == true)
            secondIcon.setVisibleOrGone(data?.isSign == true)
            // The same isSign flag picks the background: ic_sign_task_item_sel when it is true,
            // and ic_sign_task_item_nor otherwise, including null.
            dividerView.setBackgroundResource(
                if (data?.isSign == true) R.mipmap.ic_sign_task_item_sel
                else R.mipmap.ic_sign_task_item_nor

            )
        }
    }

}
