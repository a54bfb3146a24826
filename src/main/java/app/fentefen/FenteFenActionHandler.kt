/*
 * Maps an action to one fragment call through a single exhaustive-looking when. The list-dialog,
 * how-it-works, loyalty, RalnoNor and promo branches go through navigateWhenResumed. Errors become
 * a snackbar with a retry listener, and URLs go to openUrl.
 */
package app.fentefen

import app.ui.directions.DialogDirections
import androidx.navigation.ActionOnlyNavDirections
import com.bravenor.R
import com.bravenor.ui.settings.ib.materials.FenteFenArgs
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import listeners.MultiplexClickListener
import ui.util.schemeTitleRes
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbarWithAction

/**
 * Turns each FenteFenAction into a fragment UI call. Navigation waits until the fragment is
 * resumed.
 */
class FenteFenActionHandler(val fragment: FenteFenFragment) : (FenteFenAction) -> Unit {
    override fun invoke(action: FenteFenAction) {
        when (action) {
            is FenteFenAction.ShowErrorAndRetry -> {
                // The retry tap is routed through a MultiplexClickListener built around the
                // fragment. It is not invoked directly.
                fragment.showErrorSnackbarWithAction(action.e, MultiplexClickListener(9, fragment))
            }
            is FenteFenAction.NavigateToUrl -> {
                fragment.openUrl(action.url)
            }
            is FenteFenAction.NavigateToIbProgramsDialog -> {
                // Titles come from each program's main scheme in list order, so positions still
                // match selectedIndex. For example, with programs [A, B] and selectedIndex 1, B's
                // title is preselected.
                val list = action.ibPrograms.map { ibProgram -> fragment.getString(ibProgram.mainIbScheme.schemeTitleRes()) }
                val title = fragment.getString(com.bravenor.R.string.ib_materials_program_to_promote)
                fragment.navigateWhenResumed(FenteFenArgs.newListDialog(title, list.toTypedArray(), selectedPosition = action.selectedIndex))
            }
            is FenteFenAction.NavigateToHowIbWorks -> {
                fragment.navigateWhenResumed(DialogDirections.HowIbWorks(action.completeUserIbProgram))
            }
            is FenteFenAction.NavigateToLoyaltyProgram -> {
                fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.FRAG_LOYALTY_PROGRAM))
            }
            is FenteFenAction.NavigateToRalnoNor -> {
                // The scheme list is copied into an array before it is passed to the RalnoNor
                // args.
                val schemes = action.ibSchemeList.toTypedArray()
                fragment.navigateWhenResumed(FenteFenArgs.RalnoNor(schemes))
            }
            is FenteFenAction.NavigateToPromoMaterials -> {
                fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.registration_materials_action))
            }
            // Handled by the fragment itself.
            else -> Unit
        }
    }
}
