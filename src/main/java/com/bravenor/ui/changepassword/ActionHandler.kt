/*
 * Turns each ChangePasswordAction the view model emits into a UI effect on the owning
 * ChangePasswordFragment: an alert sheet, navigation, or an error snackbar. Because the class is
 * itself a function of ChangePasswordAction, the fragment passes it straight to
 * launchSharedFlowObserver, and every emitted action reaches invoke. Sheets opened here carry the
 * fragment's DIALOG_REQUEST_KEY or DIALOG_RETRY request codes, and the fragment observes their
 * results in onViewCreated.
 */
package com.bravenor.ui.changepassword

import androidx.navigation.fragment.findNavController
import app.password.ui.ChangePasswordDialogResultHandler
import app.ui.directions.DialogDirections
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import ui.util.hideFragmentKeyboard
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction
import ui.util.throwableMessage

class ActionHandler(
    private val fragment: ChangePasswordFragment
) : (ChangePasswordAction) -> Unit {

    override fun invoke(action: ChangePasswordAction) {
        when (action) {
            is ChangePasswordAction.Close -> fragment.hideFragmentKeyboard()
            is ChangePasswordAction.ShowPasswordHint -> {
                fragment.showMessage(
                    title = 2131951899,
                    message = 2131951898.takeIf {
                        // takeIf keeps the message only when the navigation args mark a trader
                        // platform account; otherwise it yields null and the sheet shows only a
                        // title and a button.
                        fragment.changePasswordArgsDelegate.value.isBravenorTraderPlatformAccount
                    },
                    primaryButton = 2131951897
                )
            }
            is ChangePasswordAction.ShowConfirmation -> {
                fragment.showMessage(
                    title = 2131951901,
                    message = 2131951896,
                    primaryButton = 2131952700
                )
            }
            is ChangePasswordAction.ShowNotice -> {
                fragment.showMessage(
                    title = 2131951891,
                    message = null,
                    primaryButton = 2131951897
                )
            }
            is ChangePasswordAction.NavigateBack -> {
                // Leaves the screen through the navigation graph instead of finishing the
                // activity.
                fragment.findNavController().navigateUp()
            }
            is ChangePasswordAction.ShowEmailInput -> {
                fragment.navigateWhenResumed(DialogDirections.login("", null, false, false))
            }
            is ChangePasswordAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is ChangePasswordAction.ShowErrorAndRetry -> {
                // Null here means no readable message could be made from the exception, and that
                // case falls back to the snackbar branch.
                val message = throwableMessage(fragment.requireContext(), action.e, false)
                if (message != null) {
                    // The two-button retry sheet uses DIALOG_RETRY, so its result goes to
                    // ChangePasswordDialogResultHandler through the fragment's observer, not to
                    // the navigate-up listener.
                    val args = DialogArgs.create(
                        requestCode = ChangePasswordFragment.DIALOG_RETRY,
                        title = fragment.getString(2131951956),
                        message = message,
                        primaryButtonRes = 2131952171,
                        secondaryButtonRes = 2131951812
                    )
                    fragment.navigateWhenResumed(args)
                } else {
                    fragment.showErrorSnackbarWithAction(action.e) {
                        // A constructed PrimaryButtonClicked mimics pressing the retry sheet's
                        // primary button, so the snackbar action and the sheet retry the same way.
                        ChangePasswordDialogResultHandler(fragment)(AlertSheetDialog.ResultAction.PrimaryButtonClicked())
                    }
                }
            }
        }
    }
}
