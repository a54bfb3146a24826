/*
 * Turns each PhoneAddAction from the view model into a dialog or a navigation on the given
 * PhoneAddFragment. Every branch goes through navigateWhenResumed, so errors, country picking,
 * verification and leaving the screen all follow the same path. Dialog texts are read from the
 * fragment's string resources when the action arrives.
 */
package app.phone.add

import androidx.navigation.ActionOnlyNavDirections
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.phone.add.PhoneAddArgs
import com.bravenor.ui.phone.add.PhoneAddFragment
import ui.util.navigateWhenResumed

class PhoneAddActionHandler(private val fragment: PhoneAddFragment) : (PhoneAddAction) -> Unit {

    override fun invoke(action: PhoneAddAction) {
        // Each PhoneAddAction subclass has its own branch, so a new subclass needs a branch here
        // as well.
        when (action) {
            is PhoneAddAction.ShowError -> {
                // A duplicate number gets its own warning text, and every other failure shares one
                // generic message under the same title.
                val message =
                    when (action.isDuplicateNumber) {
                        true -> fragment.getString(R.string.phone_add_duplicate_number_warning)
                        else -> fragment.getString(R.string.lead_add_phone_add_error_msg)
                    }
                // The alert is tagged with request key "dialog_rc_error" and uses the platform OK
                // label for its button.
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        "dialog_rc_error",
                        fragment.getString(R.string.lead_add_phone_add_error_title),
                        message,
                        null,
                        android.R.string.ok,
                        0,
                        true,
                        null
                    )
                )
            }

            PhoneAddAction.NavigateToCountry -> {
                // Opens the country picker with phone codes shown and without limiting it to
                // regulated countries.
                fragment.navigateWhenResumed(
                    directions =
                        PhoneAddArgs.Country(
                            navigationIconRes = 2131230942,
                            infoRes = 0,
                            isObserveActionsEnabled = true,
                            onlyRegulatedCountries = false,
                            showPhoneCode = true
                        )
                )
            }

            is PhoneAddAction.NavigateToVerify -> {
                // Passes the id of the number just added, in user mode and with no lead user.
                fragment.navigateWhenResumed(
                    directions =
                        PhoneAddArgs.PhoneVerify(
                            mode = PhoneVerificationMode.User(phoneNumberId = action.phoneNumberId),
                            leadUser = null,
                            token = ""
                        )
                )
            }

            PhoneAddAction.NavigateBack -> {
                // Leaves the screen through a navigation action that carries no arguments.
                fragment.navigateWhenResumed(
                    directions = ActionOnlyNavDirections(2131297817)
                )
            }
        }
    }
}
