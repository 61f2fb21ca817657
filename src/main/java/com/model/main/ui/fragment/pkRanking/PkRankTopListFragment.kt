/*
 * Shows the top three entries of the PK ranking and a countdown text, reading both from a view
 * model scoped to the hosting activity. createBinding builds the view binding by hand and checks
 * every required child before returning it. observeData then writes each countdownText value into
 * the countdown view and redraws all three podium slots on every topRankingUsers emission. A slot
 * with an entry gets its avatar, name and score, while a slot with no entry is reset to
 * placeholders, so a shorter list never leaves old data from a longer one on screen.
 */
package com.model.main.ui.fragment.pkRanking

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import com.model.main.ui.viewmodel.pkRanking.PkRankViewModel
import databinding.FragmentPkRankTopListBinding
import kotlin.math.min
import views.ViewFinder
class PkRankTopListFragment :
    BaseFragment<FragmentPkRankTopListBinding>() {
    /**
     * Taken from the activity's ViewModelStore, so this fragment reads the same instance as any
     * other fragment of that activity that asks for PkRankViewModel.
     */
    private val viewModel: PkRankViewModel by activityViewModels()

    /**
     * View setup, data loading and listeners are empty here, and all content arrives through
     * observeData.
     */
    override fun initView() {}
    override fun initData() {}
    override fun initListener() {}

    override fun observeData(owner: LifecycleOwner) {
        // Each new string replaces the countdown text as it is, and a null value reaches setText,
        // which shows empty text.
        viewModel.countdownText.observe(owner) {
            binding.pcvPkRanking.text = it
        }
        // A null list is handled like an empty one, so all three slots fall back to placeholders.
        // Index 0 fills the first slot, 1 the second and 2 the third, and any later entries are
        // ignored.
        viewModel.topRankingUsers.observe(owner) { list ->
            list?.firstOrNull()?.let {
                binding.ivPkRankingTopListTop1Avatar.apply {
                    // The first slot's avatar box is dp_188 by dp_207, each side reduced by the
                    // view's own padding so the image fits the padded area.
                    val maxWidth =
                        resources.getDimensionPixelSize(R.dimen.dp_188) -
                                paddingLeft -
                                paddingRight
                    val maxHeight =
                        resources.getDimensionPixelSize(R.dimen.dp_207) -
                                paddingTop -
                                paddingBottom
                    // The smaller side gives a square request: for example, a 540 px width budget
                    // and a 621 px height budget load the avatar at 540 by 540.
                    val targetSize = min(maxWidth, maxHeight)
                    ImageViewUtils.loadImageWithSize(
                        this,
                        it.avatar,
                        targetSize,
                        targetSize
                    )
                }
                binding.tvPkRankingTopListTop1Nickname.text = it.name
                binding.tvPkRankingTopListTop1Number.text = it.integralValue
            } ?: also {
                binding.tvPkRankingTopListTop1Nickname.text = "--"
                binding.tvPkRankingTopListTop1Number.text = "0"
                ImageViewUtils.loadImageResource(
                    binding.ivPkRankingTopListTop1Avatar,
                    R.mipmap.ic_default_circular
                )
            }
            // The size check keeps get(1) from throwing on a list with fewer than two entries, and
            // such a list shows placeholders in the second slot.
            list?.takeIf { it.isNotEmpty() && it.size >= 2 }?.get(1)?.let {
                binding.ivPkRankingTopListTop2Avatar.apply {
                    // The second and third slots share the dp_100 by dp_140 box, which differs
                    // from the first slot's box.
                    val maxWidth =
                        resources.getDimensionPixelSize(R.dimen.dp_100) -
                                paddingLeft -
                                paddingRight
                    val maxHeight =
                        resources.getDimensionPixelSize(R.dimen.dp_140) -
                                paddingTop -
                                paddingBottom
                    val targetSize = min(maxWidth, maxHeight)
                    ImageViewUtils.loadImageWithSize(
                        this,
                        it.avatar,
                        targetSize,
                        targetSize
                    )
                }
                binding.tvPkRankingTopListTop2Nickname.text = it.name
                binding.tvPkRankingTopListTop2Number.text = it.integralValue
            } ?: also {
                binding.tvPkRankingTopListTop2Nickname.text = "--"
                binding.tvPkRankingTopListTop2Number.text = "0"
                ImageViewUtils.loadImageResource(
                    binding.ivPkRankingTopListTop2Avatar,
                    R.mipmap.ic_default_circular
                )
            }
            // The same pattern applies at index 2: a list with fewer than three entries resets the
            // third slot to placeholders.
            list?.takeIf { it.isNotEmpty() && it.size >= 3 }?.get(2)?.let {
                binding.ivPkRankingTopListTop3Avatar.apply {
                    val maxWidth =
                        resources.getDimensionPixelSize(R.dimen.dp_100) -
                                paddingLeft -
                                paddingRight
                    val maxHeight =
                        resources.getDimensionPixelSize(R.dimen.dp_140) -
                                paddingTop -
                                paddingBottom
                    val targetSize = min(maxWidth, maxHeight)
                    ImageViewUtils.loadImageWithSize(
                        this,
                        it.avatar,
                        targetSize,
                        targetSize
                    )
                }
                binding.tvPkRankingTopListTop3Nickname.text = it.name
                binding.tvPkRankingTopListTop3Number.text = it.integralValue
            } ?: also {
                binding.tvPkRankingTopListTop3Nickname.text = "--"
                binding.tvPkRankingTopListTop3Number.text = "0"
                ImageViewUtils.loadImageResource(
                    binding.ivPkRankingTopListTop3Avatar,
                    R.mipmap.ic_default_circular
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPkRankTopListBinding {
        // Inflates with a null parent and attachToRoot false, so no parent layout params are
        // applied and the caller is left to attach the root.
        val view: View = inflater.inflate(R.layout.fragment_pk_rank_top_list, null, false)
        // id of the child looked up last, reported when it is missing
        var id = R.id.ivPkRankingTopListTop1Avatar
        // Each lookup runs only after the one before it succeeds, so the checks go in a fixed
        // order and stop at the first missing child. A child that exists but has another type
        // makes its nullable cast throw ClassCastException.
        val top1Avatar =
            ViewFinder.findChildViewById(R.id.ivPkRankingTopListTop1Avatar, view) as ImageView?
        if (top1Avatar != null) {
            id = R.id.ivPkRankingTopListTop2Avatar
            val top2Avatar =
                ViewFinder.findChildViewById(R.id.ivPkRankingTopListTop2Avatar, view) as ImageView?
            if (top2Avatar != null) {
                id = R.id.ivPkRankingTopListTop3Avatar
                val top3Avatar =
                    ViewFinder.findChildViewById(R.id.ivPkRankingTopListTop3Avatar, view) as ImageView?
                if (top3Avatar != null) {
                    id = R.id.pcvPkRanking
                    val pcvPkRanking =
                        ViewFinder.findChildViewById(R.id.pcvPkRanking, view) as TextView?
                    if (pcvPkRanking != null) {
                        id = R.id.tvPkRankingTopListTop1Nickname
                        val top1Nickname =
                            ViewFinder.findChildViewById(R.id.tvPkRankingTopListTop1Nickname, view) as MarqueeTextView?
                        if (top1Nickname != null) {
                            id = R.id.tvPkRankingTopListTop1Number
                            val top1Number =
                                ViewFinder.findChildViewById(R.id.tvPkRankingTopListTop1Number, view) as MarqueeTextView?
                            if (top1Number != null) {
                                id = R.id.tvPkRankingTopListTop2Nickname
                                val top2Nickname =
                                    ViewFinder.findChildViewById(R.id.tvPkRankingTopListTop2Nickname, view) as MarqueeTextView?
                                if (top2Nickname != null) {
                                    id = R.id.tvPkRankingTopListTop2Number
                                    val top2Number =
                                        ViewFinder.findChildViewById(R.id.tvPkRankingTopListTop2Number, view) as MarqueeTextView?
                                    if (top2Number != null) {
                                        id = R.id.tvPkRankingTopListTop3Nickname
                                        val top3Nickname =
                                            ViewFinder.findChildViewById(R.id.tvPkRankingTopListTop3Nickname, view) as MarqueeTextView?
                                        if (top3Nickname != null) {
                                            id = R.id.tvPkRankingTopListTop3Number
                                            val top3Number =
                                                ViewFinder.findChildViewById(R.id.tvPkRankingTopListTop3Number, view) as TextView?
                                            if (top3Number != null) {
                                                // Reached only when all ten children were found;
                                                // casting the root to ConstraintLayout throws
                                                // ClassCastException if the layout's root is of
                                                // another type.
                                                return FragmentPkRankTopListBinding(
                                                    view as ConstraintLayout,
                                                    top1Avatar,
                                                    top2Avatar,
                                                    top3Avatar,
                                                    pcvPkRanking,
                                                    top1Nickname,
                                                    top1Number,
                                                    top2Nickname,
                                                    top2Number,
                                                    top3Nickname,
                                                    top3Number
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and getResourceName turns the stored id into
        // its full resource name for the message. For example, a missing second avatar produces a
        // message that names ivPkRankingTopListTop2Avatar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
