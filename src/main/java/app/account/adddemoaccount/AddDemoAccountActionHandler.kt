/*
 * Turns each AddDemoAccountAction from the view model into a UI effect on the fragment: dialog
 * navigation, item pickers, snackbars, opening a URL or writing the amount field. The class
 * implements a function type, so an instance can be passed directly as the action consumer. Two
 * branches feed back into fragment.viewModel. The link in the leverage info dialog sends
 * NavigateToDynamicLeverageInfo, which this same handler then opens. The snackbar retry calls
 * retryOperation.
 */
package app.account.adddemoaccount

import android.text.SpannableString
import com.bravenor.R
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountDialogs
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import databinding.DemoAccountFragmentBinding
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.setClickableSpan
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

/**
 * The fragment supplies strings, navigation and the view model; the binding is used only for the
 * amount input.
 */
class AddDemoAccountActionHandler(
    private val fragment: AddDemoAccountFragment,
    private val binding: DemoAccountFragmentBinding
) : (AddDemoAccountAction) -> Unit {
    
    override fun invoke(action: AddDemoAccountAction) {
        // Covers every subclass of the sealed action type, so a new action needs a branch here.
        when (action) {
            is AddDemoAccountAction.NavigateToSuccessScreen -> {
                fragment.navigateWhenResumed(
                    AddDemoAccountDialogs.ShowCreateAccountSuccess(
                        action.platformId,
                        action.isChina
                    )
                )
            }

            is AddDemoAccountAction.NavigateToDynamicLeverageInfoDialog -> {
                val title = fragment.getString(R.string.demoAccount_selectLeverage_info_title)
                val link = fragment.getString(R.string.help_real_account_leverage_url)
                // The link is formatted into the message, so the link text appears inside the
                // string that gets the span.
                val message = fragment.getString(R.string.demoAccount_selectLeverage_info_message, link)
                val spannable = SpannableString(message)
                // The span is placed by the first occurrence of the link text in the formatted
                // message.
                spannable.setClickableSpan(message.indexOf(link), link.length, true) {
                    // Tapping the link goes back through the view model instead of opening the URL
                    // here; the NavigateToDynamicLeverageInfo branch below does the opening.
                    fragment.viewModel.sendAction(AddDemoAccountAction.NavigateToDynamicLeverageInfo(fragment.getString(R.string.help_real_account_leverage_url)))
                }

                fragment.navigateWhenResumed(
                    AddDemoAccountDialogs.createDialog(
                        "dialog_dynamic_leverage_info",
                        title,
                        null,
                        SpannableWrapper(spannable)
                    )
                )
            }

            is AddDemoAccountAction.NavigateToDynamicLeverageInfo -> {
                fragment.openUrl(action.url)
            }

            is AddDemoAccountAction.NavigateToCurrencyChoiceDialog -> {
                // Each picker gets its own request code string, a title resource, the labels and
                // the index to preselect.
                AddDemoAccountFragment.showItemPickerDialog(
                    fragment,
                    "dialog_select_currency",
                    R.string.demoAccount_selectCurrency,
                    action.items,
                    action.selectedIndex
                )
            }

            is AddDemoAccountAction.NavigateToPlatformChoiceDialog -> {
                AddDemoAccountFragment.showItemPickerDialog(
                    fragment,
                    "dialog_select_platform",
                    R.string.demoAccount_selectPlatform,
                    action.items,
                    action.selectedIndex
                )
            }

            is AddDemoAccountAction.NavigateToLeverageChoiceDialog -> {
                AddDemoAccountFragment.showItemPickerDialog(
                    fragment,
                    "dialog_select_leverage",
                    R.string.demoAccount_selectLeverage,
                    action.items,
                    action.selectedIndex
                )
            }

            is AddDemoAccountAction.NavigateToAccountTypeChoiceDialog -> {
                AddDemoAccountFragment.showItemPickerDialog(
                    fragment,
                    "dialog_select_account_type",
                    R.string.demoAccount_selectAccountType,
                    action.items,
                    action.selectedIndex
                )
            }

            is AddDemoAccountAction.NavigateToClassificationChoiceDialog -> {
                // Labels are resolved from resource ids in list order, so selectedIndex still
                // points at the same entry.
                AddDemoAccountFragment.showItemPickerDialog(
                    fragment,
                    "dialog_select_classification",
                    R.string.demoAccount_selectClassification,
                    action.items.map { fragment.getString(it) },
                    action.selectedIndex
                )
            }

            is AddDemoAccountAction.ShowError -> {
                fragment.showErrorSnackbar(action.error)
            }

            is AddDemoAccountAction.ShowErrorAndRetry -> {
                // Retry runs the operation carried by the action.
                fragment.showErrorSnackbarWithAction(action.e) {
                    fragment.viewModel.retryOperation(action.errorType)
                }
            }

            is AddDemoAccountAction.NavigateToMaxAccountsError -> {
                // The title is fixed, while the message resource comes from the action, so the
                // view model picks the wording.
                fragment.navigateWhenResumed(
                    AddDemoAccountDialogs.createDialog(
                        requestCode = "dialog_max_demo_accounts",
                        title = fragment.getString(R.string.errorDialog_maximumAccounts_title),
                        message = fragment.getString(action.errorRes)
                    )
                )
            }

            is AddDemoAccountAction.FillDefaultDemoVirtualDeposit -> {
                // Replaces whatever the user typed; an empty amount, sent when the platform has no
                // default deposit, clears the field.
                binding.amountInput.setText(action.amount)
            }
        }
    }
}
