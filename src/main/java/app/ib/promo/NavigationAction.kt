/*
 * Lists the one-time requests the view model sends to the screen: an error snackbar, an error
 * dialog that returns, and two single-choice pickers that carry their options and the preselected
 * index.
 */
package app.ib.promo

sealed class NavigationAction {
    data class ShowError(val e: Exception) : NavigationAction()
    data class NavigateToErrorAndReturn(val e: Exception) : NavigationAction()
    data class NavigateToLanguageDialog(val languages: List<String>, val selectedIndex: Int) : NavigationAction()
    data class NavigateToIbProgramsDialog(val ibCodes: List<String>, val selectedIndex: Int) : NavigationAction()
}
