/*
 * Defines the closed set of one-off events the view model can send to the screen. Data subclasses
 * compare by their payloads, while the two plain classes holding arrays compare by identity.
 * FenteFenActionHandler acts on seven of these subtypes and sends the other four to its else
 * branch.
 */
package app.fentefen

import android.content.Intent
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.ib.UserIbProgram

/**
 * One-shot events from the view model to the fragment. FenteFenActionHandler handles every
 * subtype exhaustively.
 */
sealed class FenteFenAction {
    data class ShowErrorAndRetry(val e: Exception) : FenteFenAction()
    data class NavigateToUrl(val url: String) : FenteFenAction()
    /**
     * selectedIndex is a position in ibPrograms, and it becomes the preselected row of the list
     * dialog.
     */
    data class NavigateToIbProgramsDialog(val ibPrograms: List<UserIbProgram>, val selectedIndex: Int) : FenteFenAction()
    data class NavigateToHowIbWorks(val completeUserIbProgram: CompleteUserIbProgram) : FenteFenAction()
    data object NavigateToLoyaltyProgram : FenteFenAction()
    data class NavigateToRalnoNor(val ibSchemeList: List<IbScheme>) : FenteFenAction()
    data object NavigateToPromoMaterials : FenteFenAction()
    data class EnsureIbAccountRequest(val ibScheme: IbScheme?) : FenteFenAction()
    data class FullApp(val intent: Intent) : FenteFenAction()
    class AccountForDocuments(val ibSchemes: Array<IbScheme>) : FenteFenAction()
    class ProgramSelection(val title: String, val items: Array<String>, val primaryButtonRes: Int) : FenteFenAction()
}
