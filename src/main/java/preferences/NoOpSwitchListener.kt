package preferences

import android.widget.CompoundButton

/**
 * Ignores switch changes, for the time the preferences are not loaded yet.
 */
class NoOpSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = Unit
}
