/*
 * Turns each CybeRoAction into work on the owning fragment: a snackbar, opening a URL, a share
 * chooser, or navigation. Dialog screens go through navigateWhenResumed. The filter screen goes
 * through the nav controller's navigateSafely.
 */
package app.cybero

import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.selranex.reports.clients.CybeRoDirections
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.settings.ib.materials.FenteFenArgs
import ui.util.schemeTitleRes
import ui.util.navigateSafely
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbar

/**
 * Maps each CybeRoAction to fragment navigation or UI feedback.
 */
class CybeRoActionHandler(val fragment: CybeRoFragment) : (CybeRoAction) -> Unit {

    override fun invoke(action: CybeRoAction) {
        // The branches cover every subclass of CybeRoAction, so a new action needs a matching
        // branch here.
        when (action) {
            is CybeRoAction.ShowError -> fragment.showErrorSnackbar(action.e)
            is CybeRoAction.NavigateToUrl -> fragment.openUrl(action.url)
            is CybeRoAction.ShareReferralUrl -> fragment.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.url), null)
            )
            is CybeRoAction.NavigateToHowIbWorks -> fragment.navigateWhenResumed(
                DialogDirections.HowIbWorks(action.completeUserIbProgram)
            )
            is CybeRoAction.NavigateToFilters -> {
                val navController = fragment.findNavController()
                val direction = CybeRoDirections.showFiltersAction(
                    appliedFilters = action.appliedFilters,
                    items = action.clients.toTypedArray()
                )
                navController.navigateSafely(direction)
            }
            is CybeRoAction.NavigateToIbProgramsDialog -> {
                // Titles are mapped in list order, so action.selectedIndex still points at the
                // same program in the dialog's items.
                val scheme = action.ibPrograms.map { fragment.getString(it.mainIbScheme.schemeTitleRes()) }
                fragment.navigateWhenResumed(
                    FenteFenArgs.newListDialog(
                        title = fragment.getString(R.string.title_dialog_select_ib_program),
                        items = scheme.toTypedArray(),
                        selectedPosition = action.selectedIndex
                    )
                )
            }
        }
    }
}
