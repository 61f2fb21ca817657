/*
 * Builds and fills rows for a list of banner items, where every row uses one inflated layout that
 * holds a cover image and four ranking panels. createBinding ignores viewType and wires all panels
 * once per holder. bindData casts each item to RoomBannerItem, picks one panel by the item's type
 * string, hides the other four, and fills the chosen panel from up to three entries of
 * customUserList. Because every holder carries every panel, each branch sets visibility for all
 * five views and resets its own slots before filling them. Otherwise a reused row would show an
 * earlier row's content. After the branch, the shared subtitle and time range are set for every
 * row.
 */
package com.model.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import app.ui.binding.AvatarGridBinding
import app.ui.binding.ImageGridBinding as CelebrityBinding
import app.ui.binding.ImageCardBinding as MonthRankBinding
import app.ui.binding.RoomAvatarHolder as WeekRankBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.TimeFormatUtils
import com.base.common.utils.ViewUtils
import com.base.common.view.ImageRoundCircleView
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoundImageView
import com.cheers.samer.R

import views.ViewFinder
import garvilia.ListBinding as ActivityItemBinding
import viewholder.BaseHolder

import drarotia.HomeBannerInfoBean as RoomBannerItem
import drarotia.HomeBannerCustomUserBean as RoomBannerUserItem

/**
 * Each row holds a cover image and four ranking panels. bindData shows exactly one of these five
 * based on its type, and every row shares the subtitle and time line below them.
 */
class ActivityListAdapter : BaseBindingAdapter<Any, ViewBinding>() {
    // Inflates item_activity_list and binds it together with its four included ranking panels
    override fun createBinding(parent: ViewGroup?, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        // The same layout is inflated for every viewType, so any holder can be bound to any item
        // type and bindData has to choose the visible panel itself. Passing parent with
        // attachToRoot false returns the view unattached but gives it layout params from the
        // parent, and bindData later reads those params for the bottom margin.
        val view = layoutInflater.inflate(R.layout.item_activity_list, parent, false)
        // These four views are searched from the row root, not from inside a panel.
        val coverImage = findRequiredView<RoundImageView>(view, R.id.ivItemMainActivities)
        val contentText = findRequiredView<TextView>(view, R.id.tvItemMainActivitiesContent)
        val titleText = findRequiredView<TextView>(view, R.id.tvItemMainActivitiesTitle)
        val lineView = findRequiredView<View>(view, R.id.vLine)

        // Each panel root is found first, and its children are then searched only inside that
        // root. This scoping matters because the send and week panels reuse the same child ids,
        // such as ivRankingMonthUserHead1 and ivRankingWeekBg, so a search from the row root could
        // not tell them apart.
        val celebrityView = findRequiredView<View>(view, R.id.viewCelebrity)
        val celebrityBg = findRequiredView<RoundImageView>(celebrityView, R.id.ivCelebrityBg)
        val celebrityGiftIcon1 = findRequiredView<ImageView>(celebrityView, R.id.ivGiftIcon1)
        val celebrityGiftIcon2 = findRequiredView<ImageView>(celebrityView, R.id.ivGiftIcon2)
        val celebrityGiftIcon3 = findRequiredView<ImageView>(celebrityView, R.id.ivGiftIcon3)
        val celebrityHead1 = findRequiredView<ImageView>(celebrityView, R.id.ivHead1)
        val celebrityHead2 = findRequiredView<ImageView>(celebrityView, R.id.ivHead2)
        val celebrityHead3 = findRequiredView<ImageView>(celebrityView, R.id.ivHead3)
        val celebrityAvatar1 = findRequiredView<ImageRoundCircleView>(celebrityView, R.id.ivUserAvatar1)
        val celebrityAvatar2 = findRequiredView<ImageRoundCircleView>(celebrityView, R.id.ivUserAvatar2)
        val celebrityAvatar3 = findRequiredView<ImageRoundCircleView>(celebrityView, R.id.ivUserAvatar3)
        // The panel root is cast to ConstraintLayout for the binding constructor, and the row root
        // is cast to LinearLayout below. Changing either root element to another layout class
        // fails with ClassCastException as soon as a holder is created.
        val celebrityBinding = CelebrityBinding(
            celebrityView as ConstraintLayout,
            celebrityBg, celebrityGiftIcon1, celebrityGiftIcon2, celebrityGiftIcon3,
            celebrityHead1, celebrityHead2, celebrityHead3,
            celebrityAvatar1, celebrityAvatar2, celebrityAvatar3,
            1
        )

        // The month panel holds a background, a head frame, a round picture and two marquee text
        // views, one for custom content and one for the user name.
        val monthView = findRequiredView<View>(view, R.id.viewMonth)
        val monthBg = findRequiredView<RoundImageView>(monthView, R.id.ivRankingMonthBg)
        val monthUserHead = findRequiredView<ImageView>(monthView, R.id.ivRankingMonthUserHead)
        val monthUserPicture = findRequiredView<ImageRoundCircleView>(monthView, R.id.ivRankingMonthUserPicture)
        val monthCustomContent = findRequiredView<MarqueeTextView>(monthView, R.id.tvRankingCustomizedContent)
        val monthUserName = findRequiredView<MarqueeTextView>(monthView, R.id.tvRankingMonthUserName)
        // Arguments are positional, so their order must match the MonthRankBinding constructor.
        // Swapping two views of the same class would still compile but bind the wrong widget.
        val monthRankBinding = MonthRankBinding(
            monthView as ConstraintLayout,
            monthBg, monthUserHead, monthUserPicture, monthCustomContent, monthUserName,
            1
        )

        // The send panel has three slots, each with a gift border, gift icon, head frame, round
        // picture and gradient marquee name, plus one background.
        val sendView = findRequiredView<View>(view, R.id.viewSend)
        val sendGiftBorder1 = findRequiredView<ImageView>(sendView, R.id.giftBorder1)
        val sendGiftBorder2 = findRequiredView<ImageView>(sendView, R.id.giftBorder2)
        val sendGiftBorder3 = findRequiredView<ImageView>(sendView, R.id.giftBorder3)
        val sendGiftIcon1 = findRequiredView<ImageView>(sendView, R.id.giftIcon1)
        val sendGiftIcon2 = findRequiredView<ImageView>(sendView, R.id.giftIcon2)
        val sendGiftIcon3 = findRequiredView<ImageView>(sendView, R.id.giftIcon3)
        val sendUserHead1 = findRequiredView<ImageView>(sendView, R.id.ivRankingMonthUserHead1)
        val sendUserHead2 = findRequiredView<ImageView>(sendView, R.id.ivRankingMonthUserHead2)
        val sendUserHead3 = findRequiredView<ImageView>(sendView, R.id.ivRankingMonthUserHead3)
        val sendUserPicture1 = findRequiredView<ImageRoundCircleView>(sendView, R.id.ivRankingMonthUserPicture1)
        val sendUserPicture2 = findRequiredView<ImageRoundCircleView>(sendView, R.id.ivRankingMonthUserPicture2)
        val sendUserPicture3 = findRequiredView<ImageRoundCircleView>(sendView, R.id.ivRankingMonthUserPicture3)
        val sendBg = findRequiredView<RoundImageView>(sendView, R.id.ivRankingWeekBg)
        val sendUserName1 = findRequiredView<GradientMarqueeTextView>(sendView, R.id.tvRankingMonthUserName1)
        val sendUserName2 = findRequiredView<GradientMarqueeTextView>(sendView, R.id.tvRankingMonthUserName2)
        val sendUserName3 = findRequiredView<GradientMarqueeTextView>(sendView, R.id.tvRankingMonthUserName3)
        // Views are grouped by kind rather than by slot: all borders, then icons, heads, pictures,
        // the background, then names. This follows the AvatarGridBinding parameter order.
        val sendRankBinding = AvatarGridBinding(
            sendView as ConstraintLayout,
            sendGiftBorder1, sendGiftBorder2, sendGiftBorder3,
            sendGiftIcon1, sendGiftIcon2, sendGiftIcon3,
            sendUserHead1, sendUserHead2, sendUserHead3,
            sendUserPicture1, sendUserPicture2, sendUserPicture3,
            sendBg, sendUserName1, sendUserName2, sendUserName3,
            1
        )

        // The week panel uses the same slot ids as the send panel but has no gift views, and its
        // names are plain MarqueeTextView. Looking up a name as the wrong class throws in
        // findRequiredView.
        val weekView = findRequiredView<View>(view, R.id.viewWeek)
        val weekUserHead1 = findRequiredView<ImageView>(weekView, R.id.ivRankingMonthUserHead1)
        val weekUserHead2 = findRequiredView<ImageView>(weekView, R.id.ivRankingMonthUserHead2)
        val weekUserHead3 = findRequiredView<ImageView>(weekView, R.id.ivRankingMonthUserHead3)
        val weekUserPicture1 = findRequiredView<ImageRoundCircleView>(weekView, R.id.ivRankingMonthUserPicture1)
        val weekUserPicture2 = findRequiredView<ImageRoundCircleView>(weekView, R.id.ivRankingMonthUserPicture2)
        val weekUserPicture3 = findRequiredView<ImageRoundCircleView>(weekView, R.id.ivRankingMonthUserPicture3)
        val weekBg = findRequiredView<RoundImageView>(weekView, R.id.ivRankingWeekBg)
        val weekUserName1 = findRequiredView<MarqueeTextView>(weekView, R.id.tvRankingMonthUserName1)
        val weekUserName2 = findRequiredView<MarqueeTextView>(weekView, R.id.tvRankingMonthUserName2)
        val weekUserName3 = findRequiredView<MarqueeTextView>(weekView, R.id.tvRankingMonthUserName3)
        val weekRankBinding = WeekRankBinding(
            weekView as ConstraintLayout,
            weekUserHead1, weekUserHead2, weekUserHead3,
            weekUserPicture1, weekUserPicture2, weekUserPicture3,
            weekBg, weekUserName1, weekUserName2, weekUserName3,
            1
        )

        // Panel bindings are passed as celebrity, month, send, week. bindData reaches them only
        // through the fields of ActivityItemBinding, so this order has to match that constructor.
        return ActivityItemBinding(
            view as LinearLayout,
            coverImage, contentText, titleText, lineView,
            celebrityBinding, monthRankBinding, sendRankBinding, weekRankBinding
        )
    }

    // Looks up a child view and fails with the resource name of the missing id
    private inline fun <reified T : View> findRequiredView(root: View, id: Int): T {
        // The lookup result is nullable; a null is turned into the exception below instead of
        // ending up as a null view inside a binding.
        val found: View? = ViewFinder.findChildViewById(id, root)
        // as T? lets a null through to the elvis, while a found view of the wrong class throws
        // ClassCastException because T is reified. getResourceName puts the id's name, not its
        // number, in the message.
        return found as T? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * One holder layout serves every type, so a holder may last have shown a different panel. For
     * that reason each branch below sets the visibility of all five views, not only the one it
     * shows.
     */
    override fun bindData(helper: BaseHolder, item: Any?) {
        var viewBindingHolder = helper
        // A null item passes this cast and gives a null bean; an item of any other class throws
        // ClassCastException here. The data list may therefore hold only RoomBannerItem or null.
        var bean: RoomBannerItem? = item as RoomBannerItem?
        var layoutParams = viewBindingHolder.itemView.layoutParams
        // The margin changes only when the parent supplied margin-capable params. Resetting it to
        // 0 for other positions matters because a holder that once sat last would otherwise keep
        // dp(30). Example: with 5 items, position 4 gets dp(30) and positions 0 to 3 get 0.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // only the last item gets extra bottom spacing
            layoutParams.bottomMargin =
                if (viewBindingHolder.layoutPosition == data.size - 1) DensityUtils2.dp(30) else 0
            // Assigning the params back makes the view request a new layout, so the changed margin
            // takes effect.
            viewBindingHolder.itemView.layoutParams = layoutParams
        }
        // A null item or a null type becomes "" and falls to the else branch, which shows only
        // the plain cover image.
        when(bean?.type ?: "") {
            "RECHARGE_MONTH_RANK" -> {
                // The month-rank branch hides the other four views and shows monthRank, the only
                // panel that has a free-text line.
                var binding = viewBindingHolder.binding as ActivityItemBinding
                ViewUtils.setVisibleOrGone(binding!!.listView.root, false)
                ViewUtils.setVisibleOrGone(binding!!.headerView.root, false)
                ViewUtils.setVisibleOrGone(binding.coverImage, false)
                ViewUtils.setVisibleOrGone(binding!!.footerView.root, false)
                var monthRank = binding.monthRank
                ViewUtils.setVisibleOrGone(monthRank.root, true)
                // The banner image is loaded with the arguments dp(234) and dp(94) and the rounded
                // default drawable. Every branch passes the same values for its background.
                CommonUtils.loadImage(monthRank.monthBg, bean?.image, DensityUtils2.dp(234), DensityUtils2.dp(94), R.drawable.draw_default_activities_rounded)
                monthRank.customContent.text = bean?.title
                // The custom-content line is hidden only when title is null; an empty but non-null
                // title still leaves it visible.
                monthRank.customContent.visibility = if (bean?.title != null) View.VISIBLE else View.GONE
                // Head, picture and name are written before the user list is read. When the list
                // is null, empty or starts with a null entry, these calls decide what the slot
                // shows, not the previous row's user.
                ImageViewUtils.loadImageWithPlaceholder(monthRank.userHead, "", DensityUtils2.dp(128), DensityUtils2.dp(98), 0)
                ImageViewUtils.loadImageWithPlaceholder(monthRank.userPicture, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                monthRank.userName.text = ""
                // takeIf drops an empty list, so the block runs only with at least one entry. Only
                // the first entry is used here, and any further entries are ignored.
                bean?.customUserList?.takeIf {
                    it.isNotEmpty()
                }?.let {
                        val user: RoomBannerUserItem? = it.getOrNull(0)
                        user?.let {
                            // Null head, avatar and nickname fall back to "", which is the same
                            // argument the slot was reset with above.
                            ImageViewUtils.loadImageWithPlaceholder(monthRank.userHead, it?.head ?: "", DensityUtils2.dp(128), DensityUtils2.dp(98), 0)
                            ImageViewUtils.loadImageWithPlaceholder(monthRank.userPicture, it?.avatar ?: "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                            monthRank.userName.text = it?.nickname ?: ""
                            monthRank.customContent.text = bean?.title
                        }

                    }
            }
            "RECHARGE_WEEK_RANK" -> {
                // The week-rank branch shows footerView and fills its three slots from the first
                // three list entries.
                var binding = viewBindingHolder.binding as ActivityItemBinding
                ViewUtils.setVisibleOrGone(binding!!.monthRank.root, false)
                ViewUtils.setVisibleOrGone(binding!!.listView.root, false)
                ViewUtils.setVisibleOrGone(binding!!.headerView.root, false)
                ViewUtils.setVisibleOrGone(binding.coverImage, false)
                var footerView = binding.footerView
                ViewUtils.setVisibleOrGone(footerView.root, true)
                CommonUtils.loadImage(footerView.roundImage, bean?.image, DensityUtils2.dp(234), DensityUtils2.dp(94), R.drawable.draw_default_activities_rounded)
                // Slot 1 uses a taller head, dp(72) by dp(81), while slots 2 and 3 use dp(72) by
                // dp(74). The reset sizes here match the fill calls below.
                ImageViewUtils.loadImageWithPlaceholder(footerView.avatarIcon1, "", DensityUtils2.dp(72), DensityUtils2.dp(81), 0)
                ImageViewUtils.loadImageWithPlaceholder(footerView.avatarView1, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                footerView.nameText1.text = ""
                ImageViewUtils.loadImageWithPlaceholder(footerView.avatarIcon2, "", DensityUtils2.dp(72), DensityUtils2.dp(74), 0)
                ImageViewUtils.loadImageWithPlaceholder(footerView.avatarView2, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                // Slot 2's nickname is shown in levelText, both when it is reset and when it is
                // filled.
                footerView.levelText.text = ""
                ImageViewUtils.loadImageWithPlaceholder(footerView.avatarIcon3, "", DensityUtils2.dp(72), DensityUtils2.dp(74), 0)
                ImageViewUtils.loadImageWithPlaceholder(footerView.avatarView3, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                footerView.nameText3.text = ""
                bean?.customUserList?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    // Each slot reads its own index with getOrNull. A list of two users fills
                    // slots 1 and 2 and leaves slot 3 as reset, and a null entry in the middle
                    // skips only that slot.
                    val user1 = it?.getOrNull(0)
                    user1?.let {
                        ImageViewUtils.loadImageWithPlaceholder(footerView.avatarIcon1, it?.head ?: "", DensityUtils2.dp(72), DensityUtils2.dp(81), 0)
                        ImageViewUtils.loadImageWithPlaceholder(footerView.avatarView1, it?.avatar ?: "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                        footerView.nameText1.text = it?.nickname ?: ""
                    }
                    val user2 = it?.getOrNull(1)
                    user2?.let {
                        ImageViewUtils.loadImageWithPlaceholder(footerView.avatarIcon2, it?.head ?: "", DensityUtils2.dp(72), DensityUtils2.dp(74), 0)
                        ImageViewUtils.loadImageWithPlaceholder(footerView.avatarView2, it?.avatar ?: "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                        footerView.levelText.text = it?.nickname ?: ""
                    }
                    val user3 = it?.getOrNull(2)
                    user3?.let {
                        ImageViewUtils.loadImageWithPlaceholder(footerView.avatarIcon3, it?.head ?: "", DensityUtils2.dp(72), DensityUtils2.dp(74), 0)
                        ImageViewUtils.loadImageWithPlaceholder(footerView.avatarView3, it?.avatar ?: "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                        footerView.nameText3.text = it?.nickname ?: ""
                    }

                }
            }
            "CELEBRITY_GIFT_TOP_RANK" -> {
                // The celebrity branch shows headerView and loads a gift icon, an avatar and a
                // head frame for each slot. Slot 1 is larger (dp(69), dp(45), dp(87) by dp(132))
                // than slots 2 and 3 (dp(47) by dp(44), dp(32), dp(70) by dp(96)).
                var binding = viewBindingHolder.binding as ActivityItemBinding
                ViewUtils.setVisibleOrGone(binding!!.coverImage, false)
                ViewUtils.setVisibleOrGone(binding!!.footerView.root, false)
                ViewUtils.setVisibleOrGone(binding!!.monthRank.root, false)
                ViewUtils.setVisibleOrGone(binding!!.listView.root, false)
                var headerView = binding!!.headerView
                ViewUtils.setVisibleOrGone(headerView.root, true)
                CommonUtils.loadImage(headerView.background, bean?.image, DensityUtils2.dp(234), DensityUtils2.dp(94), R.drawable.draw_default_activities_rounded)
                // imageView1 to imageView3 hold the gift icons and imageView4 to imageView6 hold
                // the head frames. All nine views are written before the list is read, so missing
                // entries leave them as reset.
                ImageViewUtils.loadImageWithPlaceholder(headerView.imageView1, "", DensityUtils2.dp(69F), DensityUtils2.dp(69F), 0)
                ImageViewUtils.loadImageWithPlaceholder(headerView.avatarView1, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(headerView.imageView4, "", DensityUtils2.dp(87), DensityUtils2.dp(132), 0)
                ImageViewUtils.loadImageWithPlaceholder(headerView.imageView2, "", DensityUtils2.dp(47), DensityUtils2.dp(44), 0)
                ImageViewUtils.loadImageWithPlaceholder(headerView.avatarView2, "", DensityUtils2.dp(32F), DensityUtils2.dp(32F), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(headerView.imageView5, "", DensityUtils2.dp(70), DensityUtils2.dp(96), 0)
                ImageViewUtils.loadImageWithPlaceholder(headerView.imageView3, "", DensityUtils2.dp(47), DensityUtils2.dp(44), 0)
                ImageViewUtils.loadImageWithPlaceholder(headerView.avatarView3, "", DensityUtils2.dp(32F), DensityUtils2.dp(32F), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(headerView.imageView6, "", DensityUtils2.dp(70), DensityUtils2.dp(96), 0)
                bean?.customUserList?.takeIf {
                    it.isNotEmpty()
                }?.let {
                       // Index 0 maps to imageView1, avatarView1 and imageView4; index 1 to
                       // imageView2, avatarView2 and imageView5; index 2 to imageView3,
                       // avatarView3 and imageView6.
                       var user = it.getOrNull(0)
                    user?.let {
                        ImageViewUtils.loadImageWithPlaceholder(headerView.imageView1, it?.giftIcon, DensityUtils2.dp(69F), DensityUtils2.dp(69F), 0)
                        ImageViewUtils.loadImageWithPlaceholder(headerView.avatarView1, it?.avatar, DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                        ImageViewUtils.loadImageWithPlaceholder(headerView.imageView4, it?.head, DensityUtils2.dp(87), DensityUtils2.dp(132), 0)
                    }
                    // user is reassigned rather than declared again, so each lookup replaces the
                    // previous slot's entry and each let block sees only its own index.
                    user = it.getOrNull(1)
                    user?.let {
                        ImageViewUtils.loadImageWithPlaceholder(headerView.imageView2, it?.giftIcon, DensityUtils2.dp(47), DensityUtils2.dp(44), 0)
                        ImageViewUtils.loadImageWithPlaceholder(headerView.avatarView2, it?.avatar, DensityUtils2.dp(32F), DensityUtils2.dp(32F), R.mipmap.ic_default_circular)
                        ImageViewUtils.loadImageWithPlaceholder(headerView.imageView5, it?.head, DensityUtils2.dp(70), DensityUtils2.dp(96), 0)
                    }
                    user = it.getOrNull(2)
                    user?.let {
                        ImageViewUtils.loadImageWithPlaceholder(headerView.imageView3, it?.giftIcon, DensityUtils2.dp(47), DensityUtils2.dp(44), 0)
                        ImageViewUtils.loadImageWithPlaceholder(headerView.avatarView3, it?.avatar, DensityUtils2.dp(32F), DensityUtils2.dp(32F), R.mipmap.ic_default_circular)
                        ImageViewUtils.loadImageWithPlaceholder(headerView.imageView6, it?.head, DensityUtils2.dp(70), DensityUtils2.dp(96), 0)
                    }
                }
            }
            "WEEKLY_STAR_ACTIVITY_SEND_RANK" -> {
                // The send-rank branch shows listView and fills, for each user, a head frame, an
                // avatar badge, an ID line, a gift icon and a gift border.
                var binding = viewBindingHolder.binding as ActivityItemBinding
                ViewUtils.setVisibleOrGone(binding!!.coverImage, false)
                ViewUtils.setVisibleOrGone(binding!!.footerView.root, false)
                ViewUtils.setVisibleOrGone(binding!!.monthRank.root, false)
                ViewUtils.setVisibleOrGone(binding!!.headerView.root, false)
                var listView = binding!!.listView
                ViewUtils.setVisibleOrGone(listView.root, true)
                CommonUtils.loadImage(listView.crest, bean?.image, DensityUtils2.dp(234), DensityUtils2.dp(94), R.drawable.draw_default_activities_rounded)
                // Slot views are not numbered in list order. Entry 0 uses avatar1, badge1, name2,
                // avatar5 and avatar2; entry 1 uses avatar7, badge2, name1, avatar4 and avatar8;
                // entry 2 uses avatar9, badge3, name3, avatar6 and avatar3. The resets here follow
                // the same mapping as the fills below.
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar1, "", DensityUtils2.dp(78), DensityUtils2.dp(106), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.badge1, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                listView.name2.text = ""
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar5, "", DensityUtils2.dp(19F), DensityUtils2.dp(19F), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar2, "", DensityUtils2.dp(26F), DensityUtils2.dp(26F), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar7, "", DensityUtils2.dp(78), DensityUtils2.dp(106), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.badge2, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                listView.name1.text = ""
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar4, "", DensityUtils2.dp(19F), DensityUtils2.dp(19F), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar8, "", DensityUtils2.dp(26F), DensityUtils2.dp(26F), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar9, "", DensityUtils2.dp(78), DensityUtils2.dp(106), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.badge3, "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                listView.name3?.text = ""
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar6, "", DensityUtils2.dp(19F), DensityUtils2.dp(19F), 0)
                ImageViewUtils.loadImageWithPlaceholder(listView.avatar3, "", DensityUtils2.dp(26F), DensityUtils2.dp(26F), 0)
                bean?.customUserList?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    var user = it.getOrNull(0)
                    user?.let {
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar1, it?.head ?: "", DensityUtils2.dp(78), DensityUtils2.dp(106), 0)
                        ImageViewUtils.loadImageWithPlaceholder(listView.badge1, it?.avatar ?: "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                        // This line shows the user id, not the nickname, after an "ID:" prefix. A
                        // userId of 1234 gives "ID:1234" and a null userId gives "ID:".
                        listView.name2.text = "ID:${it?.userId ?: ""}"
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar5, it?.giftIcon ?: "", DensityUtils2.dp(19F), DensityUtils2.dp(19F), 0)
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar2, it?.giftBorder ?: "", DensityUtils2.dp(26F), DensityUtils2.dp(26F), 0)
                    }
                    user = it.getOrNull(1)
                    user?.let {
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar7, it?.head ?: "", DensityUtils2.dp(78), DensityUtils2.dp(106), 0)
                        ImageViewUtils.loadImageWithPlaceholder(listView.badge2, it?.avatar ?: "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                        listView.name1.text = "ID:${it?.userId ?: ""}"
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar4, it?.giftIcon ?: "", DensityUtils2.dp(19F), DensityUtils2.dp(19F), 0)
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar8, it?.giftBorder ?: "", DensityUtils2.dp(26F), DensityUtils2.dp(26F), 0)
                    }
                    user = it.getOrNull(2)
                    user?.let {
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar9, it?.head ?: "", DensityUtils2.dp(78), DensityUtils2.dp(106), 0)
                        ImageViewUtils.loadImageWithPlaceholder(listView.badge3, it?.avatar ?: "", DensityUtils2.dp(45F), DensityUtils2.dp(45F), R.mipmap.ic_default_circular)
                        listView.name3?.text = "ID:${it?.userId ?: ""}"
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar6, it?.giftIcon ?: "", DensityUtils2.dp(19F), DensityUtils2.dp(19F), 0)
                        ImageViewUtils.loadImageWithPlaceholder(listView.avatar3, it?.giftBorder ?: "", DensityUtils2.dp(26F), DensityUtils2.dp(26F), 0)
                    }

                }
            }
            else -> {
                // Any type not matched above, including an unknown string, lands here and shows
                // the cover image alone.
                var binding = viewBindingHolder.binding as ActivityItemBinding
                ViewUtils.setVisibleOrGone(binding!!.footerView.root, false)
                ViewUtils.setVisibleOrGone(binding!!.monthRank.root, false)
                ViewUtils.setVisibleOrGone(binding!!.listView.root, false)
                ViewUtils.setVisibleOrGone(binding!!.headerView.root, false)
                var coverImage = binding.coverImage
                ViewUtils.setVisibleOrGone(coverImage, true)
                // Only the image is bound here; the user slots of the hidden panels are left as
                // they were.
                CommonUtils.loadImage(coverImage, bean?.image, DensityUtils2.dp(234), DensityUtils2.dp(94), R.drawable.draw_default_activities_rounded)
            }
        }
        // The branch bindings are scoped to their blocks, so the binding, smart-cast by them, is
        // read again for the shared fields.
        var binding = viewBindingHolder.binding
        // The subtitle is set on every row whatever branch ran, and a null subtitle leaves the
        // TextView empty.
        binding.subtitleText.text = bean?.subtitle
        var timeText = binding.titleText
        // The time line is shown only when both times are non-null and non-empty; if either is
        // missing, the line is cleared.
        if(bean?.startTime?.isNotEmpty() == true && bean?.endTime?.isNotEmpty() == true){
            try {
                // Both times are strings parsed with toLong, and the two formatted values are
                // joined as "start - end". A non-numeric value throws NumberFormatException, and
                // the catch clears the line instead of failing the bind. For example, a startTime
                // of "abc" clears the text even when endTime parses.
                timeText.text = String.format("%s - %s", TimeFormatUtils.getInstance().format(bean?.startTime?.toLong()), TimeFormatUtils.getInstance().format(bean?.endTime?.toLong()))
            }catch (e: Exception){
                timeText.text = ""
            }
        }else{
            timeText.text = ""
        }
    }
}
