/*
 * Maps each action to UI work on the given fragment. Close navigates up at once. ShowError shows a
 * snackbar for the exception and passes navigate-up as the snackbar's action callback.
 */
package cyrerel

import androidx.navigation.fragment.findNavController
import com.bravenor.ui.settings.telrania.history.CyreRelFragment
import kotlin.jvm.internal.Lambda
import ui.util.showErrorSnackbarWithAction

class CyreRelActionHandler(
    private val fragment: CyreRelFragment
) : Lambda<Unit>(1), Function1<CyreRelAction, Unit> {

    override fun invoke(action: CyreRelAction) {
        when (action) {
            is CyreRelAction.ShowError -> {
                fragment.showErrorSnackbarWithAction(action.e) { fragment.findNavController().navigateUp() }
            }
            is CyreRelAction.Close -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
