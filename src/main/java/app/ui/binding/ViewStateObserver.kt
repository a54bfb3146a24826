/*
 * Flow collector that turns each emitted Boolean into one view change by kind. Kind 0 shows or
 * hides the capture screen's next button, 1 the registration form's first address document row,
 * and any other kind sets the third notification switch's checked state. Hiding uses GONE, so
 * hidden views give up their layout space.
 */
package app.ui.binding

import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.NotificationPreferencesBinding
import app.ui.binding2.RegistrationFormBinding
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ViewStateObserver(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as Boolean
                (target as CameraScreenBinding).nextButton.apply {
                    visibility = if (state) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                val state = value as Boolean
                (target as RegistrationFormBinding).firstAddressDocumentItem.root.apply {
                    visibility = if (state) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val state = value as Boolean
                (target as NotificationPreferencesBinding).thirdSwitch.setSwitchChecked(state)
            }
        }
    }
}
