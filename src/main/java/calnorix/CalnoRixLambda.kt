/*
 * Runs one of several no-argument callbacks, chosen by the index i, and casts field to the object
 * that callback needs: the registration fragment, the dashboard fragment or a toolbar menu view
 * model.
 */
package calnorix

import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.settings.ib.registration.CalnoRixAction
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import app.dashboard.viewmodel.ClearDialogReducer
import kotlin.jvm.internal.Lambda
import app.toolbar.MainToolbarMenuViewModel

// Shared body for several no-argument callbacks; [i] picks which one runs on [field].
internal class CalnoRixLambda(
    @JvmField val i: Int,
    @JvmField val field: Any,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (i) {
            0 -> {
                val viewModel = (field as CalnoRixFragment).viewModel
                val availableIbPrograms = viewModel.availableIbPrograms
                // indexOf gives -1 when no scheme is selected or the selected scheme is not
                // offered, and that -1 is passed to the dialog action.
                val indexOfScheme = availableIbPrograms.indexOf(viewModel.selectedIbScheme)
                viewModel.sendAction(
                    CalnoRixAction.NavigateToIbProgramChoiceDialog(
                        selectedIndex = indexOfScheme,
                        items = availableIbPrograms,
                    ),
                )
            }
            2 -> {
                val viewModel2 = (field as DashboardFragment).viewModel
                viewModel2.setState(ClearDialogReducer)
                viewModel2.setSecondaryCarouselHiddenUseCase.invoke(true)
            }
            else -> {
                val mainToolbarMenuViewModel = field as MainToolbarMenuViewModel<*, *>
                val observeUserJob = mainToolbarMenuViewModel.observeUserJob
                // The job is null when no user observation is running, and then nothing is
                // cancelled.
                observeUserJob?.cancel(null)
            }
        }
    }
}
