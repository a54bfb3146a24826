package dorritro

sealed class OutroAction2 {
    /**
     * Defaults to true, so a caller that omits the flag gets the expedited document outro.
     */
    data class NavigateToDocumentOutro(val isVerificationExpedited: Boolean = true) : OutroAction2()
    data object NavigateToDocumentIntro : OutroAction2()
    data object NavigateBack : OutroAction2()
    data object ShowCancelFlowDialog : OutroAction2()
}
