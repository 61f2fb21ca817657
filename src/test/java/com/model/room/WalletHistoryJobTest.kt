package com.model.room

import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.findText
import com.cheers.samer.R
import com.model.me.ann
import com.model.me.openFromMe
import com.model.me.tap
import com.model.room.ui.activity.WalletActivity
import com.model.room.ui.activity.WalletTransactionHistoryActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wallet's transaction history, opened from the me tab's wallet: the gold credited to Ann is a row of it. */
@RunWith(RobolectricTestRunner::class)
class WalletHistoryJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun detailsOfTheWalletListTheGoldCreditedToTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val wallet = openFromMe(app, R.id.imgMineWalltes, WalletActivity::class.java) { Store.credit(ann().id, 300) }
        val history = tap(wallet, R.id.ibVoiceRoomWalletDetails, WalletTransactionHistoryActivity::class.java)
        awaitMain { history.window.decorView.findText("+300") }
    }
}
