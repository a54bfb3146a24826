package widget

import android.view.View
import android.widget.CompoundButton
import com.bravenor.ui.view.SettingsRowView

class SettingsRowClickListener(
    private val settingsRowView: SettingsRowView,
    private val listener: (checked: Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val targetSwitch = v as CompoundButton
        val isChecked = targetSwitch.isChecked
        val isSwitchChecked = settingsRowView.switchChecked
        // The switch is put back to the row's state, which is then reported to the listener
        if (isChecked != isSwitchChecked) {
            targetSwitch.isChecked = settingsRowView.switchChecked
            listener(settingsRowView.switchChecked)
        }
    }
}
