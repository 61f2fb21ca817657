/*
 * Holds two drawable resource ids, one for red avatars and one for blue.
 */
package com.model.room.widgets

import androidx.annotation.DrawableRes

data class CampResId(
    @DrawableRes val avatarRedForegroundId: Int,
    @DrawableRes val avatarBlueForegroundId: Int,
)
