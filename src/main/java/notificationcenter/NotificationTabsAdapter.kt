/*
 * Supplies the four pages of the notification tab pager, creating a notification list fragment for
 * each position from its tab value.
 */
package notificationcenter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notification.list.NotificationListFragment
import com.bravenor.ui.notification.center.NotificationTabPosition

class NotificationTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 4
    override fun createFragment(position: Int): Fragment {
        // Positions are matched against each tab's position value; a position within the count of
        // four that matches none of the three tabs gets a list with a null tab.
        return when (position) {
            NotificationTabPosition.GENERAL.position -> {
                NotificationListFragment.newInstance(NotificationTabPosition.GENERAL)
            }
            NotificationTabPosition.PLATFORM.position -> {
                NotificationListFragment.newInstance(NotificationTabPosition.PLATFORM)
            }
            NotificationTabPosition.PROMO.position -> {
                NotificationListFragment.newInstance(NotificationTabPosition.PROMO)
            }
            else -> {
                NotificationListFragment.newInstance(null)
            }
        }
    }
}
