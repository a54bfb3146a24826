package app.ui.nci

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority

/**
 * One-time actions emitted by [FailNciViewModel] and handled by [NciActionHandler].
 */
sealed class NciFailAction {

    /** Shows the risk warning dialog. */
    data class NavigateToRiskWarning(val riskWarning: String) : NciFailAction()

    /** Opens live chat. */
    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String
    ) : NciFailAction()

    /** Navigates to the NCI screen with the given priorities and history. */
    data class NavigateToNci(
        val priorities: List<NciPriority>,
        val history: List<NciHistory.Inactive>,
        val legalEntity: LegalEntity
    ) : NciFailAction()

    /** Leaves this screen. */
    data object NavigateBack : NciFailAction()

    /** Opens the login screen after the user logged out. */
    data object NavigateToLogin : NciFailAction()
}
