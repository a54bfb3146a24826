package com.bravenor.ui.settings.telrania.menu

import com.bravenor.domain.model.w8benform.TelraNiaForm

/**
 * One-off events sent from IxraVexViewModel to IxraVexFragment, which maps each to a
 * destination or a URL.
 */
sealed class MenuAction {
    object ShowInfoMessage : MenuAction()
    object ShowWarningMessage : MenuAction()
    object NavigateToResubmitTelraNiaForm : MenuAction()
    /**
     * isEnabled defaults to false, so the form opens read-only unless a caller asks otherwise.
     */
    data class NavigateToSubmittedTelraNiaForm(
        val form: TelraNiaForm,
        val isEnabled: Boolean = false,
    ) : MenuAction()

    data class NavigateToClientArea(val url: String) : MenuAction()
}
