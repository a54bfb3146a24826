/*
 * Supplies a fixed three-page pager, creating each page's fragment and its tab title by position.
 */
package app.settings.tab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsTabType

class SettingsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> SettingsListFragment()
            1 -> ProfileFragment()
            else -> AboutFragment()
        }

    companion object {
        fun getTitleRes(position: Int): Int = when (position) {
            0 -> SettingsTabType.MY_PROFILE.titleRes
            1 -> SettingsTabType.SETTINGS.titleRes
            else -> SettingsTabType.ABOUT.titleRes
        }
    }
}
