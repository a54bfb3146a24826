/*
 * Turns each leverage action into a screen effect: an error shows a snackbar on the fragment, and
 * navigating back moves up the fragment's navigation stack.
 */
package app.leverage

import androidx.navigation.fragment.NavHostFragment
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import ui.util.showErrorSnackbar

class ChangeLeverageActionHandler(
    private val fragment: ChangeLeverageFragment
) : (ChangeLeverageAction) -> Unit {

    override fun invoke(action: ChangeLeverageAction) {
        when (action) {
            is ChangeLeverageAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is ChangeLeverageAction.NavigateBack -> {
                // Goes up one destination in the controller that hosts this fragment.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
