package com.base.common.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Plain dialog base: T is inflated on first use, so callers can fill a dialog's views between its
 * construction and show(); onCreate makes its root the content view.
 */
abstract class BaseDialog<T : ViewBinding>(context: Context) : Dialog(context) {

    val mContext: Context = context
    val mBind: T by lazy { createBinding(layoutInflater) }
    val binding: T get() = mBind

    // A subclass overrides one of createBinding and inflateBinding.
    open fun createBinding(inflater: LayoutInflater): T = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): T = createBinding(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBind.root)
    }

    /**
     * Clears the window background so the layout's own rounded background shows; subclasses call
     * it under these names after super.onCreate.
     */
    fun setupView() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setupViews() = setupView()

    fun initViews() = setupView()

    fun initWindow() = setupView()

    open fun initView() = setupView()
}
