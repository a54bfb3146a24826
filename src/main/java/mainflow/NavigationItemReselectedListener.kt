package mainflow

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Tapping the tab that is already selected keeps the current screen; without this listener the
 * bar would treat the tap as a new selection and navigate again.
 */
class NavigationItemReselectedListener : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) = Unit
}
