/*
 * Turns each emitted action into a fragment side effect: a live-chat request becomes a dialog
 * navigation carrying the visitor's name, email and group, and an error becomes a snackbar.
 */
package app.bravovex

import app.ui.directions.DialogDirections
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import com.bravenor.ui.settings.ib.documents.FenteFenDocumentsFragment

internal class BravoVexActionHandler(
        private val fragment: FenteFenDocumentsFragment
) : (BravoVexAction) -> Unit {

    override fun invoke(action: BravoVexAction) {
        // Covers both action subclasses; a new one added to the sealed class needs its own branch
        // here.
        when (action) {
            is BravoVexAction.NavigateToLiveChat -> {
                fragment.navigateWhenResumed(DialogDirections.liveChat(
                        visitorName = action.visitorName,
                        visitorEmail = action.visitorEmail,
                        groupId = action.groupId,
                        screen = "Screen=Introducing Broker screen"
                ))
            }
            is BravoVexAction.ShowError -> fragment.showErrorSnackbar(action.e)
        }
    }
}
