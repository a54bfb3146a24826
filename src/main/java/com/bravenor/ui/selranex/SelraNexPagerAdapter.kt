package com.bravenor.ui.selranex

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the IB dashboard. The tab titles are read from the same items, so tabs and pages keep
 * one order; [Position] names the places the refresh listener acts on.
 */
class SelraNexPagerAdapter(
    fragment: Fragment,
    val items: List<Page>,
) : FragmentStateAdapter(fragment) {

    /** One page: its tab title and the screen it shows. */
    class Page(@StringRes val titleRes: Int, val createFragment: () -> Fragment)

    object Position {
        const val IB_ACCOUNT = 0
        const val SETTINGS = 1
        const val IB_PROGRESS = 2
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position].createFragment()
}
