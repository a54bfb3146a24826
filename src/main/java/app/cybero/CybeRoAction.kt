/*
 * Lists the one-off events the CybeRo view model emits. Each event carries the data its handler
 * needs.
 */
package app.cybero

import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.domain.model.ib.UserIbProgram
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters

/**
 * One-off events from the view model; CybeRoActionHandler turns each one into UI work.
 */
sealed class CybeRoAction {

    data class ShowError(val e: Exception) : CybeRoAction()

    /**
     * selectedIndex becomes the list dialog's selected position and is matched against ibPrograms
     * by index.
     */
    data class NavigateToIbProgramsDialog(
        val ibPrograms: List<UserIbProgram>,
        val selectedIndex: Int
    ) : CybeRoAction()

    /**
     * A null appliedFilters means no filters are applied. The clear-filters click resets it to
     * null.
     */
    data class NavigateToFilters(
        val appliedFilters: AppliedFilters?,
        val clients: List<IbClient>
    ) : CybeRoAction()

    data class NavigateToHowIbWorks(val completeUserIbProgram: CompleteUserIbProgram) : CybeRoAction()

    data class NavigateToUrl(val url: String) : CybeRoAction()

    data class ShareReferralUrl(val url: String) : CybeRoAction()
}
