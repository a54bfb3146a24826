/*
 * Lists the one-shot events the NCI description screen can emit; because the class is sealed, the
 * handler's when must name all seven subtypes and needs a branch for any new one.
 */
package app.register.nci

import com.bravenor.domain.model.document.NciHistory

sealed class NciDescriptionAction {
    object NavigateToNciNumber : NciDescriptionAction()
    object NavigateBack : NciDescriptionAction()
    data class NavigateToNciFail(val failed: NciHistory.Inactive) : NciDescriptionAction()

    data class NavigateToDocumentCreate(val item: NciHistory.ActiveOrPending) : NciDescriptionAction()

    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String
    ) : NciDescriptionAction()

    data class NavigateToRiskWarning(val riskWarning: String) : NciDescriptionAction()

    data class ShowError(val e: Exception) : NciDescriptionAction()
}
