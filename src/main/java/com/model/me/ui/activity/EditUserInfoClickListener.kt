package com.model.me.ui.activity

import android.view.View
import com.base.common.utils.pictureSelector.PictureLauncher

class EditUserInfoClickListener(private val activity:EditUserInfoActivity,private val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.run {
            // Type 0 only closes the screen. Otherwise the picker opens with cropping to 400 by
            // 400, and AvatarSelectCallback handles its result.
            when(type){
                0->{
                    finish()
                }
                else -> {
                    PictureLauncher.launch(
                        this,
                        1,isCrop = true,
                        cropWidth = 400,
                        cropHeight = 400,
                        callback = AvatarSelectCallback(this)
                    )
                }
            }
        }
    }
}
