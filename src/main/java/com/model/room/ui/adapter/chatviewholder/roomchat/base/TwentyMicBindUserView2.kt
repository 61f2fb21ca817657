/*
 * File-private view callback; invoking it has no effect.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat.base

import android.view.View

private class TwentyMicBindUserView2 : (View) -> Unit {
    override fun invoke(p1: View) {
    }
}
