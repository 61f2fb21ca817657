/*
 * Fragment with empty lifecycle hooks. It inflates the no-user layout into a base binding and
 * holds a RoomViewModel, which is obtained lazily through activity-scoped store and factory
 * helpers.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomViewModel
import app.ui.binding.RoomItemBaseBinding

class RoomAnimNO__USERFragment : BaseFragment<ViewBinding>() {
    /**
     * Using the activity's store and factory gives this fragment the same RoomViewModel instance
     * that the activity and its other fragments use.
     */
    private val roomViewModel: RoomViewModel by createViewModelLazy(
        viewModelClass = RoomViewModel::class,
        //activity拥有的viewmodel存储区
        storeProducer = RoomAnimNoUserFragmentOwnerStore(this),
        //viewmodel的创建工厂
        factoryProducer = RoomAnimNoUserFragmentActivityFactory(this),
    )

    private var viewBinding = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    override fun initView() {

    }

    override fun initListener() {
    }

    override fun initData() {

    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // With a null parent and attachToRoot false, the layout's root is returned unattached to
        // any container.
        val view = inflater.inflate(R.layout.fragment_room_anim_no_user_batter,
            null,
            false) ?: throw NullPointerException("rootView")
        // The cast requires the layout's root element to be a FrameLayout, or it throws
        // ClassCastException.
        return RoomItemBaseBinding(view as FrameLayout, 0)
    }
}
