package com.google.android.gms.internal.measurement

import androidx.palette.graphics.Palette
import com.alibaba.android.arouter.launcher.ARouter
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel

/**
 * The callbacks built with a tag (27 takes the profile avatar's palette), and the app's route
 * helper, which opens a route with one string extra.
 */
class AvatarPaletteListener(private val tag: Int) : Palette.PaletteAsyncListener {
    companion object {
        @JvmStatic
        fun openRoute(route: String, key: String, value: String?): Any? =
            ARouter.getInstance().build(route).withString(key, value).navigation()
    }

    // The dominant colour becomes the page colour, its body text colour the text on it; an
    // avatar with no dominant colour leaves the colours as they were.
    override fun onGenerated(palette: Palette?) {
        val swatch = palette?.dominantSwatch ?: return
        UserInfoViewModel.avatarColors.value = UserInfoViewModel.AvatarColors(swatch.rgb, swatch.bodyTextColor)
    }
}
