/*
 * Centred dialog, opened by ARouter path, that shows a paged list of PK records in a RecyclerView
 * inside a refresh layout. initView copies roomId into RoomPkRecordViewModel and requests the
 * first page. Pull-to-refresh and load-more are handed to RoomPkRecordListener. Each page that
 * recordList emits either replaces or extends the adapter's items and sets whether load-more stays
 * enabled. Because initView reads roomId, it must already be filled.
 */
package com.model.room.ui.dialog.pk

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils2
import com.model.room.ui.adapter.RoomPkRecordAdapter
import com.model.room.ui.viewmodel.pk.RoomPkRecordViewModel
import app.ui.binding.RoomFeedHolder
import com.chad.library.adapter.base.animation.BaseAnimation

@Route(path = "/model_room/RoomPkRecordDialog")
class RoomPkRecordDialog : BaseDialogFragment<RoomFeedHolder>() {

    /**
     * Lazy, because requireContext throws before the fragment is attached. It is first used in
     * onActivityCreated.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    val viewModel: RoomPkRecordViewModel by viewModels()

    val adapter = RoomPkRecordAdapter()
    @JvmField
    @Autowired(name = "roomId")
    var roomId: String? = ""

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.rvReadList.apply {
            layoutManager = this@RoomPkRecordDialog.layoutManager
            adapter = this@RoomPkRecordDialog.adapter
        }
        binding.srlPkList.apply {
            setOnRefreshListener(RoomPkRecordListener(this@RoomPkRecordDialog))
            setOnLoadMoreListener(RoomPkRecordListener(this@RoomPkRecordDialog))
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        viewModel.recordList.observe(viewLifecycleOwner) { pageList ->
            binding.srlPkList.finishRefresh(true)
            binding.srlPkList.finishLoadMore()
            pageList?.let {
                // Refresh pages replace the list with animation off. Later pages are appended, and
                // when they are non-empty the rows animate in (ItemAnimation, 300 ms) first.
                if (it.refresh) {
                    adapter.animationEnable = false
                    adapter.setList(it.newItems)
                } else {
                    if (!it.newItems.isNullOrEmpty()) {
                        adapter.animationEnable = true
                        adapter.adapterAnimation = ItemAnimation()
                        adapter.isAnimationFirstOnly = false
                    }
                    // orEmpty makes a null page add nothing while still reaching
                    // setEnableLoadMore.
                    adapter.addData(pageList.newItems.orEmpty())
                }
                // When hasNext is false, load-more is turned off, so scrolling to the end makes no
                // further requests.
                binding.srlPkList.setEnableLoadMore(it.hasNext)
            }
        }
    }

    override fun initView() {
        // A null roomId is sent as the empty string. It must be set on the ViewModel before the
        // request.
        viewModel.roomId = roomId ?: ""
        viewModel.apiRoomPkRecordList(INITIAL_PAGE)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomFeedHolder {
        return RoomFeedHolder.inflate(inflater, container, false)
    }

    /**
     * Each new row fades from transparent to opaque while sliding up from 16 dp below its place to
     * 0, both in one 300 ms animator.
     */
    inner class ItemAnimation : BaseAnimation {
        override fun animators(view: View): Array<Animator> {
            val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            val translate = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                DensityUtils2.dp2px(16).toFloat(),
                0F
            )
            return arrayOf(ObjectAnimator.ofPropertyValuesHolder(view, alpha, translate).setDuration(300))
        }
    }


    /**
     * Touching outside the dialog closes it.
     */
    override fun isCancelableOnTouchOutside(): Boolean = true
}
