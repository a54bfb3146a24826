/*
 * Closed set of events the view model sends and AddBalanceActionHandler carries out.
 */
package addbalance

sealed class AddBalanceAction {

    data object NavigateBack : AddBalanceAction()

    data object NavigateToConfirmDialog : AddBalanceAction()

    data class ShowError(val e: Exception) : AddBalanceAction()
}
