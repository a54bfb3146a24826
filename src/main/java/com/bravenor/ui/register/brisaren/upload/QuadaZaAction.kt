package com.bravenor.ui.register.brisaren.upload

/**
 * One-shot events from the view model; each case maps to one navigation or error display in
 * QuadaZaActionHandler.
 */
sealed class QuadaZaAction {
    data class ShowSubmitBrisaRenError(val e: Exception) : QuadaZaAction()
    data class ShowCheckBrisaRenError(val e: Exception) : QuadaZaAction()
    data class ShowRetakeBrisaRenError(val e: Exception) : QuadaZaAction()
    data object NavigateToSuccess : QuadaZaAction()
    data class NavigateToFailure(val isClientVulnerable: Boolean) : QuadaZaAction()
}
