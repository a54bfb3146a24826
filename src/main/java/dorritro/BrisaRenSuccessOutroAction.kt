/*
 * One-time actions of the success outro screen, each naming a destination or the cancel prompt.
 */
package dorritro

sealed class BrisaRenSuccessOutroAction {
    /**
     * The flag defaults to true when the sender passes none.
     */
    data class NavigateToDocumentOutro(val isVerificationExpedited: Boolean = true) : BrisaRenSuccessOutroAction()
    data object NavigateToDocumentIntro : BrisaRenSuccessOutroAction()
    data object NavigateBack : BrisaRenSuccessOutroAction()
    data object ShowCancelFlowDialog : BrisaRenSuccessOutroAction()
}
