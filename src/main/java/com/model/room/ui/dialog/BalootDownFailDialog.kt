package com.model.room.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import databinding.DialogBalootDownFailBinding

/**
 * Shows a failed-download notice for one game; gameType picks the header image. The defaults make
 * the no-argument constructor the system uses when it recreates the dialog: gameType and the
 * callback are not kept, so the recreated dialog shows no header image and its retry only closes it.
 */
class BalootDownFailDialog(
    private val gameType: String = "",
    @JvmField val downloadAgain: BalootDownFailDialog.DownloadAgainCallback? = null,
) : BaseDialogFragment<DialogBalootDownFailBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists only after the dialog is created; width is fixed at 295dp and height
        // follows the content.
        with(dialog?.window) {
            this?.setLayout(ScreenUtils.dp(295f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }


    override fun initView() {
        // Tapping the fail view dismisses and downloads again, cancel only dismisses; the
        // state-loss-tolerant call avoids failing once the host has saved its state.
        binding.viewBalootFail.setOnClickListener(BalootDownFailClickListener(this, 1))

        binding.tvBalootCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // gameType must match a key exactly, case included; any other value passes resource id 0.
        ImageViewUtils.loadImageResource(
            binding.ivBalootTop,
            when (gameType) {
                "BALOOT" -> R.mipmap.ic_room_icon_baloot_down_fail_top // baloot
                "UNOBAISHUN" -> R.mipmap.ic_room_icon_uno_down_fail_top // uno
                "LUDOBAISHUN" -> R.mipmap.ic_room_icon_ludo_down_fail_top   //LUDO
                "DOMINOBAISHUN" -> R.mipmap.ic_room_icon_domino_down_fail_top //domino
                "CARROMSUD" -> R.mipmap.ic_room_icon_sud_carrom_down_fail_top  //sud carrom
                "JACKAROOSUD" -> R.mipmap.ic_room_icon_sud_jackaroo_down_fail_top // sud jackaroo
                "MONSTERSSUD" -> R.mipmap.ic_room_icon_sud_monsters_down_fail_top // sud monsters
                "LUDOSUD" -> R.mipmap.ic_room_icon_sud_ludo_down_fail_top // sud ludo
                else -> 0

            }
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogBalootDownFailBinding {
        return DialogBalootDownFailBinding.inflate(inflater, container, false)
    }
    interface DownloadAgainCallback{
        fun onDownloadAgain()
    }
}
