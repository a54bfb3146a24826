/*
 * Pushes each flow value into one of three form bindings chosen by caseId: 0 sets the registration
 * postal code text, 1 sets the profile mailing-address state text, and any other id shows or hides
 * the account leverage button.
 */
package misalio

import android.view.View
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RegistrationFormBinding
import kotlinx.coroutines.flow.FlowCollector
import ui.util.setTextIfChanged

class ViewUpdateAction(
    val caseId: Int,
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            // The target and value casts are checked only when a value arrives, so a wrong caseId
            // or value type fails here with ClassCastException.
            0 -> (target as RegistrationFormBinding).postalCodeValueView.setTextIfChanged(
                value as String
            )

            1 -> (target as ProfileFormBinding).mailingAddressStateView.setTextIfChanged(
                value as String
            )

            else -> {
                (target as AccountFormBinding).leverageInfoButton.visibility =
                    if (value as Boolean) View.VISIBLE else View.GONE
            }
        }
    }
}
