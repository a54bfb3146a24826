/*
 * Handles the platform-related switch: the checked value goes as-is into isPlatformChecked and the
 * preferences' isPlatformRelatedSilent flag, so checked means silenced, and then a debounced
 * update is scheduled.
 */
package notification.preferences

import android.widget.CompoundButton
import com.bravenor.ui.notification.preferences.NotificationPreferencesFragment

class PlatformRelatedSilentListener(
    val fragment: NotificationPreferencesFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        with(fragment.viewModel) {
            setState { copy(isPlatformChecked = isChecked) }
            preferences?.isPlatformRelatedSilent = isChecked
            updatePreferences()
        }
    }
}
