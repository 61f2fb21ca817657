/*
 * Checks that a binding-based list adapter builds its rows as ViewBindingHolder and fills them
 * through its overridden hook. It uses SendLuckyBagGiftNumAdapter in a 400 by 800 list with three
 * strings. The test expects three rows whose tvNum texts match the data in order, and only the row
 * at selectedPosition 1 marked as selected.
 */
package com.base.common.base.adapter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagGiftNumAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingAdapterTest {

    /** A list adapter builds each row from its binding and fills it through the hook it overrides. */
    @Test
    fun rowsAreBuiltFromBindingsAndFilledByTheOverriddenHook() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 800) })
        val adapter = SendLuckyBagGiftNumAdapter(selectedPosition = 1)
        list.adapter = adapter
        adapter.setNewData(listOf("1", "10", "99"))
        // Measuring and laying out by hand makes the list create and bind its rows now, without
        // waiting for a drawn frame, so findViewHolderForAdapterPosition finds all three.
        list.measure(400, 800)
        list.layout(0, 0, 400, 800)

        assertEquals(3, list.childCount)
        // The cast fails if the adapter builds its rows as any other holder type.
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it) as ViewBindingHolder }
        val texts = rows.map { it.itemView.findViewById<TextView>(R.id.tvNum) }
        assertEquals(listOf("1", "10", "99"), texts.map { it.text.toString() })
        assertFalse(texts[0].isSelected)
        assertTrue(texts[1].isSelected)
        assertFalse(texts[2].isSelected)
    }
}
