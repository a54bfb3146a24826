/*
 * One-shot UI effects the add-demo-account view model emits through sendAction;
 * AddDemoAccountActionHandler turns each subclass into a snackbar, dialog, opened URL or filled
 * field. Each choice-dialog action carries the labels to list and the index to preselect.
 */
package app.account.adddemoaccount

sealed class AddDemoAccountAction {
    data class ShowError(val error: Exception) : AddDemoAccountAction()

    /**
     * errorType goes back to retryOperation when the snackbar action is tapped, which picks the
     * load to rerun.
     */
    data class ShowErrorAndRetry(val e: Exception, val errorType: DemoErrorType) : AddDemoAccountAction()

    data class NavigateToSuccessScreen(val platformId: Int, val isChina: Boolean) : AddDemoAccountAction()

    data object NavigateToDynamicLeverageInfoDialog : AddDemoAccountAction()

    data class NavigateToDynamicLeverageInfo(val url: String) : AddDemoAccountAction()

    data class NavigateToCurrencyChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int
    ) : AddDemoAccountAction()

    data class NavigateToPlatformChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int
    ) : AddDemoAccountAction()

    data class NavigateToLeverageChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int
    ) : AddDemoAccountAction()

    data class NavigateToAccountTypeChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int
    ) : AddDemoAccountAction()

   /**
    * Items here are string resource ids, not text; the handler resolves each with getString before
    * showing the picker.
    */
   data class NavigateToClassificationChoiceDialog(
        val items: List<Int>,
        val selectedIndex: Int
    ) : AddDemoAccountAction()

    data class NavigateToMaxAccountsError(val errorRes: Int) : AddDemoAccountAction()

    data class FillDefaultDemoVirtualDeposit(val amount: String) : AddDemoAccountAction()
}
