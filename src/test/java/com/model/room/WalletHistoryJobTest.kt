package com.model.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

/** The wallet's transaction history, opened from the me tab's wallet: the gold credited to Ann is a row of it, with the time it was credited. */
@RunWith(RobolectricTestRunner::class)
class WalletHistoryJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun detailsOfTheWalletListTheGoldCreditedToTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val wallet = openFromMe(app, R.id.imgMineWalltes, WalletActivity::class.java) { Store.credit(ann().id, 300) }
        val history = tap(wallet, R.id.ibVoiceRoomWalletDetails, WalletTransactionHistoryActivity::class.java)
        val amount: View = awaitMain { history.window.decorView.findText("+300") }
        // Under this month, with the time it was credited at, in the user's zone.
        val at = Store.ledger.last { it.userId == ann().id }.at
        val row = generateSequence(amount) { it.parent as? View }.first { it.parent is RecyclerView }
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(at)), row.findViewById<TextView>(R.id.tvVoiceRoomCoinsDetailsTime).text.toString())
    }
}
