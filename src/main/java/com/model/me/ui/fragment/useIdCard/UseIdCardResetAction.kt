/*
 * Uses only the public view model fields of the fragment it holds; because both are
 * activity-scoped, the reload and the useState change reach every screen that observes them.
 */
package com.model.me.ui.fragment.useIdCard

/**
 * 刷新背包数据，并将 useState 置为 true
 */
class UseIdCardResetAction(private val fragment: UseIdCardFragment) : () -> Unit {

    override fun invoke() {
        fragment.userBagViewModel.loadIdCardList()
        fragment.useIdCardViewModel.useState.value = true
    }

}
