/*
 * Handles PriteLin actions for one fragment by showing the exception of each ShowError in an error
 * snackbar.
 */
package pritelin

import com.bravenor.ui.settings.pritelin.PriteLinFragment
import ui.util.showErrorSnackbar

internal class ShowErrorHandler(private val fragment: PriteLinFragment) : (PriteLinAction) -> Unit {

    override fun invoke(action: PriteLinAction) {
        if (action is PriteLinAction.ShowError) {
            fragment.showErrorSnackbar(action.e)
        }
    }

}
