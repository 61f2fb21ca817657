/*
 * Inflates one home banner item and, on each bind, shows exactly one of five areas: a plain
 * background image or one of four ranking sections chosen by the item's type string. onCreateView
 * looks up every view once and nests them into four section bindings inside one item binding,
 * which the returned RoomBannerViewHolder carries. onBindView works only through holder.binding.
 * It hides all areas, loads the banner image into the chosen section's background, and then resets
 * and fills that section's user slots from customUserList. The binder keeps no fields, so all
 * per-item state lives in the views held by the holder.
 */
package binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.common.utils.ImageViewUtils
import com.base.common.utils.BannerUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.DensityUtils
import com.base.common.view.ImageRoundCircleView
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoundImageView
import com.cheers.samer.R

import adapter.ItemBinder
import adapter.RoomBannerViewHolder

import app.ui.binding.ImageGroupBinding as CelebrityBinding
import app.ui.binding.RoomGiftBinding as ItemHomeRoomBannerBinding
import app.ui.binding.ImageCardBinding as MonthRankBinding
import app.ui.binding.AvatarGridBinding as SendRankBinding
import app.ui.binding.EffectBinding as WeekRankBinding
import drarotia.HomeBannerInfoBean

import views.ViewFinder
/**
 * Binds HomeBannerInfoBean items to RoomBannerViewHolder instances that wrap the aliased item
 * binding. It holds no state of its own, so a single instance can serve every item the adapter
 * passes to it.
 */
class RoomBannerBinder : ItemBinder<HomeBannerInfoBean, RoomBannerViewHolder<ItemHomeRoomBannerBinding>>() {
    /**
     * Builds the view tree in a fixed order: each section container is found under the root, that
     * container's children are found under the container, each section binding is built, and the
     * item binding is built last because its constructor takes the four section bindings. A
     * missing view or a view of the wrong class throws an exception here, so a holder is never
     * built with an unresolved view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RoomBannerViewHolder<ItemHomeRoomBannerBinding> {
        // Reports a view the layout is required to contain but does not
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // without adding the view to the parent. The view only leaves this method inside the
        // holder.
        val view = inflater.inflate(R.layout.item_home_room_banner, parent, false)
        // Each lookup in this method follows one pattern. A null result cast with "as T?" stays
        // null, so the elvis branch calls missingView, whose Nothing return type makes the whole
        // expression non-null. A found view of a different class fails the cast with
        // ClassCastException and never reaches missingView.
        val ivVoiceRoomBannerBg = ViewFinder.findChildView(R.id.ivVoiceRoomBannerBg, view) as RoundImageView?
            ?: missingView(view, R.id.ivVoiceRoomBannerBg)

        // A section container is looked up under the root. Each of its children is then searched
        // for under the container rather than under the root, and a missing child is reported
        // through the container's resources.
        val viewCelebrity = ViewFinder.findChildView(R.id.viewCelebrity, view)
            ?: missingView(view, R.id.viewCelebrity)
        val ivCelebrityBg = ViewFinder.findChildView(R.id.ivCelebrityBg, viewCelebrity) as RoundImageView?
            ?: missingView(viewCelebrity, R.id.ivCelebrityBg)
        val ivGiftIcon1 = ViewFinder.findChildView(R.id.ivGiftIcon1, viewCelebrity) as ImageView?
            ?: missingView(viewCelebrity, R.id.ivGiftIcon1)
        val ivGiftIcon2 = ViewFinder.findChildView(R.id.ivGiftIcon2, viewCelebrity) as ImageView?
            ?: missingView(viewCelebrity, R.id.ivGiftIcon2)
        val ivGiftIcon3 = ViewFinder.findChildView(R.id.ivGiftIcon3, viewCelebrity) as ImageView?
            ?: missingView(viewCelebrity, R.id.ivGiftIcon3)
        val ivHead1 = ViewFinder.findChildView(R.id.ivHead1, viewCelebrity) as ImageView?
            ?: missingView(viewCelebrity, R.id.ivHead1)
        val ivHead2 = ViewFinder.findChildView(R.id.ivHead2, viewCelebrity) as ImageView?
            ?: missingView(viewCelebrity, R.id.ivHead2)
        val ivHead3 = ViewFinder.findChildView(R.id.ivHead3, viewCelebrity) as ImageView?
            ?: missingView(viewCelebrity, R.id.ivHead3)
        val ivUserAvatar1 = ViewFinder.findChildView(R.id.ivUserAvatar1, viewCelebrity) as ImageRoundCircleView?
            ?: missingView(viewCelebrity, R.id.ivUserAvatar1)
        val ivUserAvatar2 = ViewFinder.findChildView(R.id.ivUserAvatar2, viewCelebrity) as ImageRoundCircleView?
            ?: missingView(viewCelebrity, R.id.ivUserAvatar2)
        val ivUserAvatar3 = ViewFinder.findChildView(R.id.ivUserAvatar3, viewCelebrity) as ImageRoundCircleView?
            ?: missingView(viewCelebrity, R.id.ivUserAvatar3)
        // The non-null cast throws ClassCastException if the layout declares this container as
        // another class. Arguments are matched to the constructor by position, so swapping two
        // views of the same class, such as ivHead1 and ivHead2, would still compile but would bind
        // the wrong view.
        val celebrityBinding = CelebrityBinding(
            viewCelebrity as ConstraintLayout,
            ivCelebrityBg, ivGiftIcon1, ivGiftIcon2, ivGiftIcon3, ivHead1, ivHead2, ivHead3,
            ivUserAvatar1, ivUserAvatar2, ivUserAvatar3, 0
        )

        // The month section follows the same pattern. All five of its children must exist under
        // viewMont.
        val viewMont = ViewFinder.findChildView(R.id.viewMont, view)
            ?: missingView(view, R.id.viewMont)
        val ivRankingMonthBg = ViewFinder.findChildView(R.id.ivRankingMonthBg, viewMont) as RoundImageView?
            ?: missingView(viewMont, R.id.ivRankingMonthBg)
        val ivRankingMonthUserHead = ViewFinder.findChildView(R.id.ivRankingMonthUserHead, viewMont) as ImageView?
            ?: missingView(viewMont, R.id.ivRankingMonthUserHead)
        val ivRankingMonthUserPicture =
            ViewFinder.findChildView(R.id.ivRankingMonthUserPicture, viewMont) as ImageRoundCircleView?
                ?: missingView(viewMont, R.id.ivRankingMonthUserPicture)
        val tvRankingCustomizedContent =
            ViewFinder.findChildView(R.id.tvRankingCustomizedContent, viewMont) as MarqueeTextView?
                ?: missingView(viewMont, R.id.tvRankingCustomizedContent)
        val tvRankingMonthUserName = ViewFinder.findChildView(R.id.tvRankingMonthUserName, viewMont) as MarqueeTextView?
            ?: missingView(viewMont, R.id.tvRankingMonthUserName)
        // The trailing 0 is passed in the same position in every section binding built here, after
        // the section's views.
        val monthBinding = MonthRankBinding(
            viewMont as ConstraintLayout,
            ivRankingMonthBg, ivRankingMonthUserHead, ivRankingMonthUserPicture,
            tvRankingCustomizedContent, tvRankingMonthUserName, 0
        )

        // This section's children use the same IDs as the viewWeek section (the
        // ivRankingMonthUserHead, ivRankingMonthUserPicture and tvRankingMonthUserName IDs 1 to 3,
        // and ivRankingWeekBg). Passing the section container rather than view is what keeps the
        // two sections' lookups apart.
        val viewSendRank = ViewFinder.findChildView(R.id.viewSendRank, view)
            ?: missingView(view, R.id.viewSendRank)
        val giftBorder1 = ViewFinder.findChildView(R.id.giftBorder1, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.giftBorder1)
        val giftBorder2 = ViewFinder.findChildView(R.id.giftBorder2, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.giftBorder2)
        val giftBorder3 = ViewFinder.findChildView(R.id.giftBorder3, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.giftBorder3)
        val giftIcon1 = ViewFinder.findChildView(R.id.giftIcon1, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.giftIcon1)
        val giftIcon2 = ViewFinder.findChildView(R.id.giftIcon2, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.giftIcon2)
        val giftIcon3 = ViewFinder.findChildView(R.id.giftIcon3, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.giftIcon3)
        // The local names here (sendHead, sendPicture, sendBg, sendName) differ from the IDs they
        // are found by. Only the IDs tie them to the layout.
        val sendHead1 = ViewFinder.findChildView(R.id.ivRankingMonthUserHead1, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.ivRankingMonthUserHead1)
        val sendHead2 = ViewFinder.findChildView(R.id.ivRankingMonthUserHead2, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.ivRankingMonthUserHead2)
        val sendHead3 = ViewFinder.findChildView(R.id.ivRankingMonthUserHead3, viewSendRank) as ImageView?
            ?: missingView(viewSendRank, R.id.ivRankingMonthUserHead3)
        val sendPicture1 =
            ViewFinder.findChildView(R.id.ivRankingMonthUserPicture1, viewSendRank) as ImageRoundCircleView?
                ?: missingView(viewSendRank, R.id.ivRankingMonthUserPicture1)
        val sendPicture2 =
            ViewFinder.findChildView(R.id.ivRankingMonthUserPicture2, viewSendRank) as ImageRoundCircleView?
                ?: missingView(viewSendRank, R.id.ivRankingMonthUserPicture2)
        val sendPicture3 =
            ViewFinder.findChildView(R.id.ivRankingMonthUserPicture3, viewSendRank) as ImageRoundCircleView?
                ?: missingView(viewSendRank, R.id.ivRankingMonthUserPicture3)
        val sendBg = ViewFinder.findChildView(R.id.ivRankingWeekBg, viewSendRank) as RoundImageView?
            ?: missingView(viewSendRank, R.id.ivRankingWeekBg)
        // Under viewSendRank, the three name views must be GradientMarqueeTextView. The same IDs
        // under viewWeek are cast to MarqueeTextView, so each section layout must declare the
        // class its own lookup expects.
        val sendName1 =
            ViewFinder.findChildView(R.id.tvRankingMonthUserName1, viewSendRank) as GradientMarqueeTextView?
                ?: missingView(viewSendRank, R.id.tvRankingMonthUserName1)
        val sendName2 =
            ViewFinder.findChildView(R.id.tvRankingMonthUserName2, viewSendRank) as GradientMarqueeTextView?
                ?: missingView(viewSendRank, R.id.tvRankingMonthUserName2)
        val sendName3 =
            ViewFinder.findChildView(R.id.tvRankingMonthUserName3, viewSendRank) as GradientMarqueeTextView?
                ?: missingView(viewSendRank, R.id.tvRankingMonthUserName3)
        val sendRankBinding = SendRankBinding(
            viewSendRank as ConstraintLayout,
            giftBorder1, giftBorder2, giftBorder3, giftIcon1, giftIcon2, giftIcon3,
            sendHead1, sendHead2, sendHead3, sendPicture1, sendPicture2, sendPicture3,
            sendBg, sendName1, sendName2, sendName3, 0
        )

        // The week section repeats the IDs used under viewSendRank, and its views are resolved
        // only within viewWeek.
        val viewWeek = ViewFinder.findChildView(R.id.viewWeek, view)
            ?: missingView(view, R.id.viewWeek)
        val weekHead1 = ViewFinder.findChildView(R.id.ivRankingMonthUserHead1, viewWeek) as ImageView?
            ?: missingView(viewWeek, R.id.ivRankingMonthUserHead1)
        val weekHead2 = ViewFinder.findChildView(R.id.ivRankingMonthUserHead2, viewWeek) as ImageView?
            ?: missingView(viewWeek, R.id.ivRankingMonthUserHead2)
        val weekHead3 = ViewFinder.findChildView(R.id.ivRankingMonthUserHead3, viewWeek) as ImageView?
            ?: missingView(viewWeek, R.id.ivRankingMonthUserHead3)
        val weekPicture1 =
            ViewFinder.findChildView(R.id.ivRankingMonthUserPicture1, viewWeek) as ImageRoundCircleView?
                ?: missingView(viewWeek, R.id.ivRankingMonthUserPicture1)
        val weekPicture2 =
            ViewFinder.findChildView(R.id.ivRankingMonthUserPicture2, viewWeek) as ImageRoundCircleView?
                ?: missingView(viewWeek, R.id.ivRankingMonthUserPicture2)
        val weekPicture3 =
            ViewFinder.findChildView(R.id.ivRankingMonthUserPicture3, viewWeek) as ImageRoundCircleView?
                ?: missingView(viewWeek, R.id.ivRankingMonthUserPicture3)
        val weekBg = ViewFinder.findChildView(R.id.ivRankingWeekBg, viewWeek) as RoundImageView?
            ?: missingView(viewWeek, R.id.ivRankingWeekBg)
        // In this section the name views are cast to MarqueeTextView, not the gradient class used
        // in the send-rank section.
        val weekName1 = ViewFinder.findChildView(R.id.tvRankingMonthUserName1, viewWeek) as MarqueeTextView?
            ?: missingView(viewWeek, R.id.tvRankingMonthUserName1)
        val weekName2 = ViewFinder.findChildView(R.id.tvRankingMonthUserName2, viewWeek) as MarqueeTextView?
            ?: missingView(viewWeek, R.id.tvRankingMonthUserName2)
        val weekName3 = ViewFinder.findChildView(R.id.tvRankingMonthUserName3, viewWeek) as MarqueeTextView?
            ?: missingView(viewWeek, R.id.tvRankingMonthUserName3)
        // The week binding takes the three heads, the three pictures, the background and the three
        // names in that order, followed by the trailing 0.
        val weekRankBinding = WeekRankBinding(
            viewWeek as ConstraintLayout,
            weekHead1, weekHead2, weekHead3, weekPicture1, weekPicture2, weekPicture3,
            weekBg, weekName1, weekName2, weekName3, 0
        )

        // The root itself must be a ConstraintLayout. This binding ties together the fallback
        // banner image and the four section bindings that onBindView reaches by property name.
        val itemBinding = ItemHomeRoomBannerBinding(
            view as ConstraintLayout,
            ivVoiceRoomBannerBg, celebrityBinding, monthBinding, sendRankBinding, weekRankBinding
        )
        // The holder carries only the binding, and onBindView reads every view back through
        // holder.binding.
        return RoomBannerViewHolder(itemBinding)
    }

    /**
     * Shows the section for data.type and fills up to three user slots from customUserList. Slots
     * without a matching entry are cleared, except in the celebrity section.
     */
    override fun onBindView(
        holder: RoomBannerViewHolder<ItemHomeRoomBannerBinding>?,
        data: HomeBannerInfoBean?,
        position: Int,
        totalCount: Int
    ) {
        // A null holder returns without touching any view. Null data does not return here; it
        // falls through to the else branch below.
        val binding = holder?.binding ?: return
        // All five areas are hidden before the type is checked, so a holder bound earlier to an
        // item of another type does not keep that item's area visible. Each branch then shows only
        // its own area.
        ViewUtils.setVisibleOrGone(binding.viewWeek.root, false)
        ViewUtils.setVisibleOrGone(binding.viewMont.root, false)
        ViewUtils.setVisibleOrGone(binding.ivVoiceRoomBannerBg, false)
        ViewUtils.setVisibleOrGone(binding.viewSendRank.root, false)
        ViewUtils.setVisibleOrGone(binding.viewCelebrity.root, false)

        // A null data, a null type or any string other than the four exact, case-sensitive values
        // below takes the else branch.
        when (data?.type) {
            "RECHARGE_MONTH_RANK" -> {
                ViewUtils.setVisibleOrGone(binding.viewMont.root, true)
                // Every branch loads data.image through BannerUtils with the same size, 234 by 94
                // dp converted by DensityUtils.dpToPx, and the same rounded default drawable. Only
                // the target view differs from branch to branch.
                BannerUtils.loadImage(
                    target = binding.viewMont.monthBg,
                    backgroundRes = data?.image,
                    customWidth = DensityUtils.dpToPx(234),
                    customHeight = DensityUtils.dpToPx(94),
                    backgroundDrawable = R.drawable.draw_default_banner_rounded
                )
                binding.viewMont.customContent.text = data?.customContent
                // Visibility depends only on null. An empty customContent is non-null, so the view
                // stays VISIBLE with empty text, while null hides it.
                binding.viewMont.customContent.visibility =
                    if (data?.customContent != null)
                        View.VISIBLE
                    else
                        View.GONE
                // These calls reset the user views to an empty source with their placeholders
                // before the list is read, so a missing entry does not leave the previous item's
                // user showing. The sizes match the fill calls below.
                ImageViewUtils.loadImageWithPlaceholder(binding.viewMont.userHead, "", DensityUtils.dpToPx(128), DensityUtils.dpToPx(98), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewMont.userPicture, "", DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), R.mipmap.ic_default_circular)
                binding.viewMont.userName.text = ""
                // A null or empty list leaves the user views cleared above. This type reads only index
                // 0 and ignores any further entries.
                data?.customUserList?.takeIf { it.isNotEmpty() }?.apply {
                    // takeIf guarantees at least one element, so index 0 exists. The ?.apply still
                    // skips the block when that element is null.
                    this.getOrNull(0)?.apply {
                        // A null head becomes an empty source, the same value the reset calls
                        // above use, so the view ends in its reset state.
                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewMont.userHead,
                            urlOrDrawable = head.orEmpty(),
                            width = DensityUtils.dpToPx(128),
                            height = DensityUtils.dpToPx(98),
                            drawable = 0,
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewMont.userPicture,
                            urlOrDrawable = avatar.orEmpty(),
                            width = DensityUtils.dpToPx(45f),
                            height = DensityUtils.dpToPx(45f),
                            drawable = R.mipmap.ic_default_circular,
                        )

                        // A null nickname shows as an empty name, the same state the reset left.
                        binding.viewMont.userName.text = nickname.orEmpty()
                        binding.viewMont.customContent.text = data?.customContent
                    }
                }
            }

            "RECHARGE_WEEK_RANK" -> {
                // The week section shows up to three ranked users, each with a head image, a
                // circular picture and a name.
                ViewUtils.setVisibleOrGone(binding.viewWeek.root, true)
                BannerUtils.loadImage(
                    target = binding.viewWeek.ivRankingWeekBg,
                    backgroundRes = data?.image,
                    customWidth = DensityUtils.dpToPx(234),
                    customHeight = DensityUtils.dpToPx(94),
                    backgroundDrawable = R.drawable.draw_default_banner_rounded
                )
                // The resets use the same sizes as the matching fill calls below. Slot 1's head is
                // 72 by 81 dp, while slots 2 and 3 are 72 by 74 dp, so a change to one size must
                // be made in both places.
                ImageViewUtils.loadImageWithPlaceholder(binding.viewWeek.ivRankingMonthUserHead1, "", DensityUtils.dpToPx(72), DensityUtils.dpToPx(81), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewWeek.ivRankingMonthUserHead2, "", DensityUtils.dpToPx(72), DensityUtils.dpToPx(74), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewWeek.ivRankingMonthUserHead3, "", DensityUtils.dpToPx(72), DensityUtils.dpToPx(74), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewWeek.ivRankingMonthUserPicture1, "", DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewWeek.ivRankingMonthUserPicture2, "", DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewWeek.ivRankingMonthUserPicture3, "", DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), R.mipmap.ic_default_circular)
                binding.viewWeek.tvRankingMonthUserName1.text = ""
                binding.viewWeek.tvRankingMonthUserName2.text = ""
                binding.viewWeek.tvRankingMonthUserName3.text = ""
                // Indexes 0, 1 and 2 are filled independently. For example, a list of two entries
                // fills slots 1 and 2 and leaves slot 3 in its reset state, and entries past index
                // 2 are never read.
                data?.customUserList?.takeIf { it.isNotEmpty() }?.apply {
                    this.getOrNull(0)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewWeek.ivRankingMonthUserHead1,
                            urlOrDrawable = head.orEmpty(),
                            width = DensityUtils.dpToPx(72),
                            height = DensityUtils.dpToPx(81),
                            drawable = 0,
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewWeek.ivRankingMonthUserPicture1,
                            urlOrDrawable = avatar.orEmpty(),
                            width = DensityUtils.dpToPx(45f),
                            height = DensityUtils.dpToPx(45f),
                            drawable = R.mipmap.ic_default_circular,
                        )
                        binding.viewWeek.tvRankingMonthUserName1.text = nickname.orEmpty()
                    }

                    // The second entry goes to slot 2, using the shorter 74 dp head height.
                    this.getOrNull(1)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewWeek.ivRankingMonthUserHead2,
                            urlOrDrawable = head.orEmpty(),
                            width = DensityUtils.dpToPx(72),
                            height = DensityUtils.dpToPx(74),
                            drawable = 0,
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewWeek.ivRankingMonthUserPicture2,
                            urlOrDrawable = avatar.orEmpty(),
                            width = DensityUtils.dpToPx(45f),
                            height = DensityUtils.dpToPx(45f),
                            drawable = R.mipmap.ic_default_circular
                        )
                        binding.viewWeek.tvRankingMonthUserName2.text = nickname.orEmpty()
                    }

                    // The third entry goes to slot 3, with the same sizes as slot 2.
                    this.getOrNull(2)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewWeek.ivRankingMonthUserHead3,
                            urlOrDrawable = head.orEmpty(),
                            width = DensityUtils.dpToPx(72),
                            height = DensityUtils.dpToPx(74),
                            drawable = 0,
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            imageView = binding.viewWeek.ivRankingMonthUserPicture3,
                            urlOrDrawable = avatar.orEmpty(),
                            width = DensityUtils.dpToPx(45f),
                            height = DensityUtils.dpToPx(45f),
                            drawable = R.mipmap.ic_default_circular
                        )
                        binding.viewWeek.tvRankingMonthUserName3.text = nickname.orEmpty()
                    }
                }
            }

            "CELEBRITY_GIFT_TOP_RANK" -> {
                // Unlike the other sections, this branch has no reset calls before reading the
                // list. A slot with no entry is left as the view last showed it.
                ViewUtils.setVisibleOrGone(binding.viewCelebrity.root, true)
                BannerUtils.loadImage(
                    target = binding.viewCelebrity.ivCelebrityBg,
                    backgroundRes = data?.image,
                    customWidth = DensityUtils.dpToPx(234),
                    customHeight = DensityUtils.dpToPx(94),
                    backgroundDrawable = R.drawable.draw_default_banner_rounded
                )
                // Here giftIcon, avatar and head are passed to the loader as they are, without
                // orEmpty, unlike the month, week and send-rank branches.
                data?.customUserList?.takeIf { it.isNotEmpty() }?.apply {
                    // The first entry gets the largest sizes: a 69 by 69 dp gift icon, a 45 dp
                    // avatar and an 87 by 132 dp head.
                    this.getOrNull(0)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivGiftIcon1,
                            this.giftIcon,
                            DensityUtils.dpToPx(69f),
                            DensityUtils.dpToPx(69f),
                            0
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivUserAvatar1,
                            this.avatar,
                            DensityUtils.dpToPx(45f),
                            DensityUtils.dpToPx(45f),
                            R.mipmap.ic_default_circular,
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivHead1,
                            this.head,
                            DensityUtils.dpToPx(87),
                            DensityUtils.dpToPx(132),
                            0
                        )
                    }
                    // The second entry uses the smaller sizes: a 47 by 44 dp gift icon, a 32 dp
                    // avatar and a 70 by 96 dp head.
                    this.getOrNull(1)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivGiftIcon2,
                            this.giftIcon,
                            DensityUtils.dpToPx(47),
                            DensityUtils.dpToPx(44),
                            0
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivUserAvatar2,
                            this.avatar,
                            DensityUtils.dpToPx(32f),
                            DensityUtils.dpToPx(32f),
                            R.mipmap.ic_default_circular,
                        )

                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivHead2,
                            this.head,
                            DensityUtils.dpToPx(70),
                            DensityUtils.dpToPx(96),
                            0
                        )
                    }
                    // The third entry uses the same sizes as the second.
                    this.getOrNull(2)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivGiftIcon3,
                            this.giftIcon,
                            DensityUtils.dpToPx(47),
                            DensityUtils.dpToPx(44),
                            0
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivUserAvatar3,
                            this.avatar,
                            DensityUtils.dpToPx(32f),
                            DensityUtils.dpToPx(32f),
                            R.mipmap.ic_default_circular,
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewCelebrity.ivHead3,
                            this.head,
                            DensityUtils.dpToPx(70),
                            DensityUtils.dpToPx(96),
                            0
                        )
                    }
                }
            }

            "WEEKLY_STAR_ACTIVITY_SEND_RANK" -> {
                // The send-rank section shows three users, each with a large head, a circular
                // badge, an "ID:" line, a gift icon and a gift border.
                ViewUtils.setVisibleOrGone(binding.viewSendRank.root, true)
                // The banner image goes into the view this binding exposes as crest.
                BannerUtils.loadImage(
                    target = binding.viewSendRank.crest,
                    backgroundRes = data?.image,
                    customWidth = DensityUtils.dpToPx(234),
                    customHeight = DensityUtils.dpToPx(94),
                    backgroundDrawable = R.drawable.draw_default_banner_rounded
                )
                // The resets cover four groups: avatar7 to avatar9 at 78 by 106 dp, badge1 to
                // badge3 at 45 dp with the circular placeholder, avatar4 to avatar6 at 19 dp, and
                // avatar1 to avatar3 at 26 dp. Each fill call below reuses its group's size.
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar7, "", DensityUtils.dpToPx(78), DensityUtils.dpToPx(106), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar8, "", DensityUtils.dpToPx(78), DensityUtils.dpToPx(106), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar9, "", DensityUtils.dpToPx(78), DensityUtils.dpToPx(106), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.badge1, "", DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.badge2, "", DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.badge3, "", DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), R.mipmap.ic_default_circular)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar4, "", DensityUtils.dpToPx(19f), DensityUtils.dpToPx(19f), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar5, "", DensityUtils.dpToPx(19f), DensityUtils.dpToPx(19f), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar6, "", DensityUtils.dpToPx(19f), DensityUtils.dpToPx(19f), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar1, "", DensityUtils.dpToPx(26f), DensityUtils.dpToPx(26f), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar2, "", DensityUtils.dpToPx(26f), DensityUtils.dpToPx(26f), 0)
                ImageViewUtils.loadImageWithPlaceholder(binding.viewSendRank.avatar3, "", DensityUtils.dpToPx(26f), DensityUtils.dpToPx(26f), 0)
                // A cleared name is set to an empty string, not "ID:", so a slot with no entry
                // shows no prefix.
                binding.viewSendRank.name1.text = ""
                binding.viewSendRank.name2.text = ""
                binding.viewSendRank.name3.text = ""
                // The first entry fills the views numbered 2, the second those numbered 1
                data?.customUserList?.takeIf { it.isNotEmpty() }?.apply {
                    // The first entry fills avatar8 (head), badge2 (avatar) and name2, then
                    // avatar5 and avatar2 further down.
                    this.getOrNull(0)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar8,
                            this.head.orEmpty(),
                            DensityUtils.dpToPx(78),
                            DensityUtils.dpToPx(106),
                            0
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.badge2,
                            this.avatar.orEmpty(),
                            DensityUtils.dpToPx(45f),
                            DensityUtils.dpToPx(45f),
                            R.mipmap.ic_default_circular,
                        )
                        // A user id of "-999" shows the nickname instead
                        binding.viewSendRank.name2.text =
                            "ID:${if (this.userId == "-999") this.nickname.orEmpty() else this.userId.orEmpty()}"
                        // giftIcon goes into one of the 19 dp avatar4 to avatar6 views and
                        // giftBorder into one of the 26 dp avatar1 to avatar3 views. A null value
                        // becomes an empty source, the same state the reset left.
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar5,
                            this.giftIcon.orEmpty(),
                            DensityUtils.dpToPx(19f),
                            DensityUtils.dpToPx(19f),
                            0
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar2,
                            this.giftBorder.orEmpty(),
                            DensityUtils.dpToPx(26f),
                            DensityUtils.dpToPx(26f),
                            0
                        )
                    }
                    // The second entry fills avatar7, badge1, name1, avatar4 and avatar1.
                    this.getOrNull(1)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar7,
                            this.head.orEmpty(),
                            DensityUtils.dpToPx(78),
                            DensityUtils.dpToPx(106),
                            0
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.badge1,
                            this.avatar.orEmpty(),
                            DensityUtils.dpToPx(45f),
                            DensityUtils.dpToPx(45f),
                            R.mipmap.ic_default_circular,
                        )
                        // Worked cases: userId "123" shows "ID:123". userId "-999" with nickname
                        // "Ann" shows "ID:Ann". A null userId shows "ID:" with nothing after it.
                        binding.viewSendRank.name1.text =
                            "ID:${if (this.userId == "-999") this.nickname.orEmpty() else this.userId.orEmpty()}"
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar4,
                            this.giftIcon.orEmpty(),
                            DensityUtils.dpToPx(19f),
                            DensityUtils.dpToPx(19f),
                            0
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar1,
                            this.giftBorder.orEmpty(),
                            DensityUtils.dpToPx(26f),
                            DensityUtils.dpToPx(26f),
                            0
                        )
                    }
                    // The third entry fills avatar9, badge3, name3, avatar6 and avatar3, matching
                    // its list position.
                    this.getOrNull(2)?.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar9,
                            this.head.orEmpty(),
                            DensityUtils.dpToPx(78),
                            DensityUtils.dpToPx(106),
                            0
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.badge3,
                            this.avatar.orEmpty(),
                            DensityUtils.dpToPx(45f),
                            DensityUtils.dpToPx(45f),
                            R.mipmap.ic_default_circular,
                        )
                        // The ID text follows the same rule as the other two slots, so changing
                        // the format means editing all three copies.
                        binding.viewSendRank.name3.text =
                            "ID:${if (this.userId == "-999") this.nickname.orEmpty() else this.userId.orEmpty()}"
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar6,
                            this.giftIcon.orEmpty(),
                            DensityUtils.dpToPx(19f),
                            DensityUtils.dpToPx(19f),
                            0
                        )
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.viewSendRank.avatar3,
                            this.giftBorder.orEmpty(),
                            DensityUtils.dpToPx(26f),
                            DensityUtils.dpToPx(26f),
                            0
                        )
                    }
                }
            }

            else -> {
                // The fallback shows only the plain banner image. When data is null, a null image
                // is passed, and the result depends on how BannerUtils and its default drawable
                // handle it.
                ViewUtils.setVisibleOrGone(binding.ivVoiceRoomBannerBg, true)
                BannerUtils.loadImage(
                    target = binding.ivVoiceRoomBannerBg,
                    backgroundRes = data?.image,
                    customWidth = DensityUtils.dpToPx(234),
                    customHeight = DensityUtils.dpToPx(94),
                    backgroundDrawable = R.drawable.draw_default_banner_rounded
                )
            }
        }
    }

}
