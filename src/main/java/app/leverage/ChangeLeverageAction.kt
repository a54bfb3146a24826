/*
 * Outcomes a leverage change sends back to the screen for handling.
 */
package app.leverage

sealed class ChangeLeverageAction {
    data object NavigateBack : ChangeLeverageAction()
    data class ShowError(val e: Exception) : ChangeLeverageAction()
}
