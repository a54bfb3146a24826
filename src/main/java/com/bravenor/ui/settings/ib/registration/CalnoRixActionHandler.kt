/*
 * Turns each registration action into a UI effect on the given fragment. Errors become a snackbar,
 * and every other action becomes a navigation passed through navigateWhenResumed. CalnoRixFragment
 * feeds actions from the view model's action channel into this handler.
 */
package com.bravenor.ui.settings.ib.registration

import androidx.navigation.ActionOnlyNavDirections
import com.bravenor.R
import com.bravenor.ui.dashboard.account.addaccount.AddAccountDialogs
import ui.util.schemeTitleRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class CalnoRixActionHandler(
    private val fragment: CalnoRixFragment,
) : (CalnoRixAction) -> Unit {
    override fun invoke(action: CalnoRixAction) {
        // The when is exhaustive over the sealed CalnoRixAction, so adding a subclass without a
        // branch here stops the build.
        return when (action) {
            is CalnoRixAction.ShowError -> {
                // Only the exception is shown and no navigation happens, so the screen stays where
                // it is.
                fragment.showErrorSnackbar(action.e)
            }

            is CalnoRixAction.NavigateToIbProgramChoiceDialog -> {
                // Request key "12" pairs with the dialogResult listener in CalnoRixFragment;
                // the index chosen there maps back to action.items, so the choices keep the same
                // order.
                fragment.navigateWhenResumed(
                    AddAccountDialogs.createListDialog(
                        requestCode = "12",
                        title = fragment.getString(R.string.dialog_open_account_ib_scheme_input_title),
                        items = action.items
                            .map { fragment.getString(it.schemeTitleRes()) }
                            .toTypedArray(),
                        checkedItemPosition = action.selectedIndex,
                    ),
                )
            }

            is CalnoRixAction.NavigateToIbInfoPage -> {
                fragment.navigateWhenResumed(
                    CalnoRixDirections.showIBInfo(),
                )
            }

            is CalnoRixAction.NavigateToIbProgramRewards -> {
                // ActionOnlyNavDirections carries a destination id and no arguments, so the
                // rewards dialog opens with an empty bundle.
                fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.ibProgramRewardsDialog))
            }

            is CalnoRixAction.NavigateToMultiTierProgram -> {
                fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.FRAG_DASHBOARD))
            }

            is CalnoRixAction.NavigateToIBQuestionnaire -> {
                // The questionnaire receives both the test and the chosen scheme, in that order.
                fragment.navigateWhenResumed(
                    CalnoRixDirections.showIBQuestionnaire(
                        action.test,
                        action.ibProgram,
                    ),
                )
            }
        }
    }
}
