/*
 * Forwards two list callbacks to the fragment's view model: one reloads activities from offset 0
 * plus hot games, the other fetches activities from the stored offset.
 */
package com.model.main.ui.fragment.homeGame

class ActivityGameListener(private val fragment: ActivityGameFragment) : pelmetro.samswcjwmer_2, pelmetro.saeqsudxmer_2 {
    override fun saeqsudxmer(it: sakaxjppmer.saeqsudxmer_2) {
        fragment.viewModel.apply {
            getMainActivities(0)
            loadHotGames()
        }
    }

    override fun sagnbrlamer(it: sakaxjppmer.saeqsudxmer_2) {
        fragment.viewModel.apply {
            getMainActivities(offset)
        }
    }
}
