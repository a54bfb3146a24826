/*
 * A click handler that navigates from targetFragment once the fragment is resumed. When isIb is
 * true it uses action-only directions with a fixed id; otherwise it uses the CalnoRix direction
 * with a null argument.
 */
package app.settings.tab

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsNavigation
import ui.util.navigateWhenResumed

class SettingsRowClickListener(
    val isIb: Boolean,
    val targetFragment: SettingsListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (isIb) {
            targetFragment.navigateWhenResumed(ActionOnlyNavDirections(2131297284))
        } else {
            targetFragment.navigateWhenResumed(SettingsNavigation.CalnoRix(null))
        }
    }
}
