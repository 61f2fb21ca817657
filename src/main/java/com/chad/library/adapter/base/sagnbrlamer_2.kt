package com.chad.library.adapter.base

import android.view.View

/**
 * The list adapters' row listeners under the short names the app's listeners implement (the list
 * library has no such types): a tap on a row or on one of its child views, with the row's
 * position; a request for the next page.
 */
class sagnbrlamer_2 {

    fun interface saywvofnmer_2 : com.chad.library.adapter.base.listener.OnItemClickListener {
        fun saywvofnmer(position: Int, view: View)

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            saywvofnmer(position, view)
    }

    fun interface samswcjwmer_2 : com.chad.library.adapter.base.listener.OnItemChildClickListener {
        fun saveibgomer(position: Int, view: View)

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            saveibgomer(position, view)
    }

    fun interface sasbckkvmer_2 {
        fun sagnbrlamer()
    }
}
