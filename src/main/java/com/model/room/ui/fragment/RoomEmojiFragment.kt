/*
 * Shows the emoji list passed in the arguments as a four-column grid and forwards a tapped emoji's
 * id to the listener held in emojiDialog. initView attaches the adapter and click handler,
 * initListener loads the "emoticonsList" argument into the adapter, and onDestroyView detaches
 * both.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.base.base.BaseFragment
import com.base.network.bean.RoomEmojiListVOBean
import com.model.room.ui.adapter.EmoticonsItemAdapter
import com.model.room.ui.dialog.RoomEmojiDialog
import databinding.FragmentRoomEmojiBinding
import java.util.ArrayList

class RoomEmojiFragment : BaseFragment<FragmentRoomEmojiBinding>() {
    val adapter = EmoticonsItemAdapter()
    /**
     * Assigned from outside; while null, taps are ignored.
     */
    var emojiDialog: RoomEmojiDialog.EmojiListener? = null
    var emoticonsList: ArrayList<RoomEmojiListVOBean> = arrayListOf()

    override fun createBinding(inflater: LayoutInflater): FragmentRoomEmojiBinding =
        FragmentRoomEmojiBinding.inflate(inflater)

    override fun initData() {
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so the RecyclerView's reference
        // to it is cleared here.
        binding.rvEmoticonsList.adapter = null
        emojiDialog = null
        super.onDestroyView()
    }

    override fun initView() {
        binding.rvEmoticonsList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvEmoticonsList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as RoomEmojiListVOBean
            emojiDialog?.let {
                it.executeApi(data.id)
            }
        }
    }

    override fun initListener() {
        emoticonsList = arguments?.getSerializable("emoticonsList") as ArrayList<RoomEmojiListVOBean>
        adapter.setNewData(emoticonsList)
    }
}
