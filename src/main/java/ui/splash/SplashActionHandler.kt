/*
 * Turns each splash action into UI work on the hosting splash fragment and its main activity.
 * Dialog actions use the fragment's nav controller to navigate to a dialog built by the companion,
 * tagged with a request code for that dialog. Lead-flow actions raise the activity's overlay, pass
 * a dialog direction to the activity's effect handler, and then apply the dialog-clearing reducer,
 * in that order. The non-dialog branches cast the fragment's activity to MainActivity, which
 * throws if the fragment is detached or hosted by another activity.
 */
package ui.splash

import com.bravenor.BravenorApplication
import app.ui.directions.DialogDirections
import app.main.ClearDialogStateReducer
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.splash.SplashFragment
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.ui.splash.SplashDialogCompanion
import ui.util.navigateSafely

class SplashActionHandler(
    private val fragment: SplashFragment,
) : (SplashAction) -> Unit {

    /**
     * The when covers every subtype of the sealed SplashAction, so adding a subtype will not
     * compile until it is handled here.
     */
    override fun invoke(action: SplashAction) {
        when (action) {
            // This is the only dialog given two buttons: a force-update positive button and the
            // platform cancel string.
            SplashAction.ShowUpdateRequiredDialog -> {
                NavHostFragment.findNavController(fragment).navigateSafely(
                    SplashDialogCompanion.createDialog(
                        requestCode = "dialog_update",
                        title = fragment.getString(R.string.dialog_force_update_title_text),
                        message = fragment.getString(R.string.dialog_force_update_message_text),
                        primaryButton = R.string.dialog_force_update_positive_button_text,
                        secondaryButton = android.R.string.cancel,
                    )
                )
            }

            // Built with only a request code and a title; every other dialog field is left to the
            // companion's defaults.
            SplashAction.ShowUserAuthNotFoundDialog -> {
                NavHostFragment.findNavController(fragment).navigateSafely(
                    SplashDialogCompanion.createDialog(
                        requestCode = "dialog_auth_not_found",
                        title = fragment.getString(R.string.dialog_auth_not_found_title),
                    )
                )
            }

            // Same shape as the auth dialog; only the request code and title string differ.
            SplashAction.ShowLinkExpiredDialog -> {
                NavHostFragment.findNavController(fragment).navigateSafely(
                    SplashDialogCompanion.createDialog(
                        requestCode = "dialog_link_expired",
                        title = fragment.getString(R.string.dialog_link_expired_deeplink_error),
                    )
                )
            }

            // No navigation happens here; clearing loading lets the main screen continue, and the
            // shell routes on.
            SplashAction.NavigateToNext -> {
                (fragment.activity as MainActivity).viewModel.setState { copy(isOverlayVisible = false) }
                (fragment.activity as MainActivity).viewModel.splashDone.complete(Unit)
                (fragment.requireActivity().application as BravenorApplication).initialized = true
            }

            is SplashAction.NavigateToLeadStep4 -> {
                (fragment.activity as MainActivity).run {
                    // Raised first, so the overlay is already visible when the step-4 direction is
                    // handled.
                    viewModel.setState { copy(isOverlayVisible = true) }
                    // Step 4 gets only the lead user, with no in-progress user.
                    handleEffect(
                        DialogDirections.LeadStep4(
                            leadUser = action.user,
                            inProgressUser = null,
                            token = ""
                        )
                    )
                    // Applied after handleEffect, so dialog state is cleared only once the
                    // direction has been dispatched.
                    viewModel.setState(ClearDialogStateReducer)
                }
            }

            is SplashAction.NavigateToPhoneVerify -> {
                (fragment.activity as MainActivity).run {
                    // Unlike step 4, phone verification receives the real lead token along with
                    // the user, in lead mode.
                    viewModel.setState { copy(isOverlayVisible = true) }
                    handleEffect(
                        DialogDirections.PhoneVerify(
                            mode = PhoneVerificationMode.Lead,
                            leadUser = action.user,
                            token = action.leadToken
                        )
                    )
                    viewModel.setState(ClearDialogStateReducer)
                }
            }

            is SplashAction.NavigateToEmailVerify -> {
                (fragment.activity as MainActivity).run {
                    // Follows the same overlay, dispatch and clear order as the other lead-flow
                    // branches.
                    viewModel.setState { copy(isOverlayVisible = true) }
                    handleEffect(
                        DialogDirections.EmailVerify(
                            leadId = action.leadId,
                            leadToken = action.leadToken,
                            email = action.email
                        )
                    )
                    // The sign-in state is observed only once the splash goes on (NavigateToNext), so the
                    // overlay is cleared here, once the screen is handed over.
                    viewModel.setState(ClearDialogStateReducer)
                }
            }
        }
    }
}
