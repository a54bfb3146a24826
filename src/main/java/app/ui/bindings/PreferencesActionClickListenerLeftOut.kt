package app.ui.bindings

import android.view.View
import com.bravenor.ui.notification.preferences.NotificationPreferencesFragment
import notificationpreferences.NotificationPrefsEvent
import textfield.ClearableField

/**
 * Actions 3 and 5 of PreferencesActionClickListener (clearable field and notification preferences
 * back), moved here unchanged: nothing constructs these actions and they name textfield.ClearableField
 * and NotificationPrefsEvent of another version that the tree lacks, so this file stays out of the
 * build.
 */
class PreferencesActionClickListenerLeftOut(@JvmField val action: Int, @JvmField val target: Any) :
	View.OnClickListener {
	/**
	 * target can be a fragment, a field or a function; a mismatch with action throws
	 * ClassCastException.
	 */
	override fun onClick(v: View?) {
		when (action) {
			3 -> (target as ClearableField).run {
				// A field with no editText ignores the click; notifyCleared() runs only after the
				// text is cleared.
				editText?.run {
					text?.clear()
					notifyCleared()
				}
			}

			5 -> (target as NotificationPreferencesFragment).run {
				viewModel.sendAction(NotificationPrefsEvent.NavigateBack)
			}

		}
	}
}
