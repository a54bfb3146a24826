package dashboard.account

import android.text.SpannableString
import androidx.navigation.ActionOnlyNavDirections
import app.ui.directions.DialogDirections
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.transfer.toTradingAccountItem
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.changepassword.ChangePasswordFlow
import com.bravenor.ui.dashboard.DashboardDirections
import ui.util.TradingPlatformLauncher
import ui.util.formatText
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.setClickableSpan
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

/**
 * Maps each dashboard navigation event to one screen, dialog, snackbar or external launch for the
 * given fragment. One instance can serve every event, since it keeps no state beyond the fragment.
 */
class DashboardActionHandler(private val fragment: AccountsFragment) : (NavigationEvent) -> Unit {
    /**
     * The body runs with the fragment as receiver, so getString, navigateWhenResumed and the
     * snackbar helpers all act on that fragment.
     */
    override fun invoke(
        action: NavigationEvent,
    ) = with(fragment) {
        // The when is exhaustive over NavigationEvent, so adding an event subtype forces a branch
        // to be added here.
        when (action) {
            is NavigationEvent.ShowError -> showErrorSnackbar(action.error)
            is NavigationEvent.ShowErrorAndRetry -> showErrorSnackbarWithAction(
                action.error,
            ) { _ -> fragment.startPullToRefresh() }

            is NavigationEvent.Deposit -> navigateWhenResumed(
                directions = DashboardDirections.AccountDepositDirection(
                    providerTarget = PaymentProviderTarget(
                        wallet = action.wallet,
                        tradingAccount = action.tradingAccount,
                    ),
                    openDepositDirectly = false,
                ),
            )

            is NavigationEvent.Transfer -> navigateWhenResumed(
                directions = DashboardDirections.WalletTransferDirection(
                    fromTarget = action.tradingAccount.toTradingAccountItem(),
                ),
            )

            is NavigationEvent.EditLeverageDialog -> navigateWhenResumed(
                DashboardDirections.DialogFactory.newSingleChoiceDialog(
                    dialogId = "dialog_account_leverage",
                    title = getString(ui.R.string.accounts_dashboard_leverage_title),
                    singleChoiceValues = action.leverages.toTypedArray(),
                    defaultValuePosition = action.checkedLeverageId,
                ),
            )

            is NavigationEvent.Url -> openUrl(url = action.url)
            // Object events with no payload are matched by equality rather than with an is check.
            NavigationEvent.FuturesInfoDialog -> navigateWhenResumed(
                DashboardDirections.DialogFactory.newAlertDialog(
                    dialogId = "dialog_futures_info",
                    title = getString(ui.R.string.accounts_dashboard_futures_title),
                    message = getString(dashboard.R.string.dashboard_futures_info_message),
                    positiveButtonId = dashboard.R.string.dashboard_futures_info_action,
                    negativeButtonId = ui.R.string.common_close,
                ),
            )

            // The negative button is labelled to complete verification, so the dialog result for
            // this id carries that choice as well as the plain dismissal.
            NavigationEvent.LeverageInfoDialog -> navigateWhenResumed(
                DashboardDirections.DialogFactory.newAlertDialog(
                    dialogId = "dialog_account_leverage_info",
                    title = getString(ui.R.string.accounts_dashboard_leverage_info_title),
                    message = getString(ui.R.string.accounts_dashboard_leverage_info_message),
                    positiveButtonId = android.R.string.ok,
                    negativeButtonId = ui.R.string.common_complete_verification,
                ),
            )

            // Builds a message with a tappable link by locating the link text inside the formatted
            // string and spanning exactly that range.
            NavigationEvent.DynamicLeverageInfoDialog -> {
                // The link text is formatted into the message, so it must occur in the result for
                // the index lookup below to find it.
                val htmlMessage = getString(ui.R.string.accounts_dashboard_dynamic_leverage_info_message, getString(ui.R.string.accounts_dashboard_dynamic_leverage_info_link))
                // indexOf returns -1 if a translation changes the link text or the placeholder,
                // which would give the span an invalid start.
                val linkStart = htmlMessage.indexOf(getString(ui.R.string.accounts_dashboard_dynamic_leverage_info_link))
                val clickableMessage = SpannableString(htmlMessage)
                // The span length comes from the same link string, so start plus length covers the
                // inserted text exactly once.
                clickableMessage.setClickableSpan(
                    start = linkStart,
                    length = getString(ui.R.string.accounts_dashboard_dynamic_leverage_info_link).length,
                    underline = true,
                ) { DashboardActionHandler(fragment).invoke(NavigationEvent.DynamicLeverageInfo(getString(ui.R.string.accounts_dashboard_dynamic_leverage_info_url))) }
                // The spannable message replaces the plain message so the link survives being
                // passed to the dialog.
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_account_dynamic_leverage_info",
                        title = getString(ui.R.string.accounts_dashboard_dynamic_leverage_title),
                        positiveButtonId = android.R.string.ok,
                        spannableMessage = SpannableWrapper(clickableMessage),
                    ),
                )
            }
            is NavigationEvent.DynamicLeverageInfo -> openUrl(action.url)

            // No wallet is preselected and the silent switch starts off when adding from the
            // dashboard.
            NavigationEvent.AddDialog -> navigateWhenResumed(
                DashboardDirections.AccountAddDirection(
                    wallet = null,
                    isSilentSwitchToggled = false,
                ),
            )

            is NavigationEvent.SettingsDialog -> {
                // Passwords dialog. The account id goes in as the payload so the chosen action can
                // be tied to this account. The reset option gets a null title for Bravenor Trader
                // accounts, which leaves them without that entry.
                navigateWhenResumed(
                    DialogDirections.Factory.multiActionDialog(
                        requestCode = "dialog_account_passwords",
                        title = getString(ui.R.string.accounts_dashboard_settings_title),
                        firstButtonTitle = getString(ui.R.string.accounts_dashboard_settings_investor_password),
                        ui.R.drawable.ic_arrow_forward_spectator_password,
                        secondButtonTitle = getString(ui.R.string.accounts_dashboard_settings_trading_password),
                        ui.R.drawable.ic_arrow_forward_spectator_password,
                        null,
                        action.accountId,
                        if (action.isBravenorTraderAccount) null else getString(ui.R.string.accounts_dashboard_settings_reset_password),
                        ui.R.drawable.ic_arrow_forward_spectator_password,
                        0,
                        null,
                        null,
                    ),
                )
            }

            is NavigationEvent.ChangeInvestorPasswordDialog -> {
                // Uses the same destination as the trading password change and differs only in the
                // flow id.
                navigateWhenResumed(
                    DashboardDirections.ChangePasswordDirection(
                        flowName = ChangePasswordFlow.INVESTOR.id,
                        accountId = action.accountId,
                        isBravenorTraderAccount = action.isBravenorTraderAccount,
                    ),
                )
            }

            is NavigationEvent.ChangeTaPasswordDialog -> {
                navigateWhenResumed(
                    DashboardDirections.ChangePasswordDirection(
                        flowName = ChangePasswordFlow.TRADING_ACCOUNT.id,
                        accountId = action.accountId,
                        isBravenorTraderAccount = action.isBravenorTraderAccount,
                    ),
                )
            }

            is NavigationEvent.ResetPasswordDialog -> {
                // Only the account id is forwarded; the reset screen looks up everything else
                // itself.
                navigateWhenResumed(DashboardDirections.AccountResetPasswordDirection(action.accountId))
            }

            is NavigationEvent.DemoAccountPasswordDialog -> {
                // The demo account name is used as the title instead of a fixed string.
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_account_demo_password",
                        title = action.accountName,
                        message = getString(ui.R.string.accounts_dashboard_demo_reset_password_message),
                        positiveButtonId = ui.R.string.common_got_it,
                    ),
                )
            }

            is NavigationEvent.ResetPasswordSuccessDialog -> {
                // The email is formatted into the message so the user sees where the reset link
                // was sent.
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_account_passwords_reset_success",
                        title = getString(ui.R.string.accounts_dashboard_settings_reset_email_sent_title),
                        message = getString(ui.R.string.accounts_dashboard_settings_reset_email_sent_message, action.email),
                    ),
                )
            }

            // Uses the same dialog id as the transfer restriction dialog, so both results reach
            // one listener and cannot be told apart by id.
            NavigationEvent.AddAccountRestrictionDialog -> {
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_account_restriction",
                        title = getString(dashboard.R.string.dashboard_limited_actions_title),
                        message = getString(dashboard.R.string.dashboard_limited_actions_add_inactive_message),
                        positiveButtonId = ui.R.string.common_complete_verification,
                        negativeButtonId = android.R.string.cancel,
                    ),
                )
            }

            // Shares its dialog id with the add-account restriction dialog; only the message text
            // differs.
            NavigationEvent.AccountRestrictionDialog -> {
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_account_restriction",
                        title = getString(dashboard.R.string.dashboard_limited_actions_title),
                        message = getString(dashboard.R.string.dashboard_limited_actions_transfer_inactive_message),
                        positiveButtonId = ui.R.string.common_complete_verification,
                        negativeButtonId = android.R.string.cancel,
                    ),
                )
            }

            is NavigationEvent.LeverageRestrictionDialog -> {
                // The account id travels as intent args, and the verification choice sits on the
                // negative button rather than the positive one.
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_account_leverage_restriction",
                        title = getString(dashboard.R.string.dashboard_limited_actions_title),
                        message = getString(dashboard.R.string.dashboard_limited_actions_change_leverage_inactive_message),
                        intentArgs = action.accountId,
                        negativeButtonId = ui.R.string.common_complete_verification,
                    ),
                )
            }

            is NavigationEvent.CampaignInfoDialog -> {
                // The lots-per-contract line is added only for a positive percentage; for zero or
                // less only the campaign line is shown. For example, 25 gives the campaign line, a
                // newline, then a line containing 25%.
                val message = if (action.rulePercentage > 0) {
                    // Both parts are run through formatText before joining, while the else branch
                    // uses the raw string.
                    formatText(requireContext(), getString(ui.R.string.accounts_dashboard_campaign_info_message, action.campaignName)) + "\n" + formatText(requireContext(), getString(ui.R.string.accounts_dashboard_campaign_info_lots_per_contract_message, "${action.rulePercentage}%"))
                } else {
                    getString(ui.R.string.accounts_dashboard_campaign_info_message, action.campaignName)
                }
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_account_campaign_info",
                        title = getString(ui.R.string.accounts_dashboard_campaign_title),
                        message = message,
                        positiveButtonId = android.R.string.ok,
                    ),
                )
            }

            is NavigationEvent.RebateCampaignResults -> {
                navigateWhenResumed(
                    DashboardDirections.RebateCampaignResultsDirection(
                        action.tradingAccountName,
                        action.campaignId,
                    ),
                )
            }

            is NavigationEvent.ContestCampaignResults -> {
                navigateWhenResumed(
                    DashboardDirections.CampaignContestDirection(
                        action.tradingAccountName,
                        action.campaignId,
                    ),
                )
            }

            is NavigationEvent.OpenTraderApp -> {
                // Launching the platform is handed to TradingPlatformLauncher, which gets the
                // fragment and the China flag.
                TradingPlatformLauncher.openTradingPlatform(
                    fragment = this,
                    platform = action.tradingPlatform,
                    isChina = action.isChina,
                )
            }

            is NavigationEvent.AddDemoTradingAccount -> navigateWhenResumed(ActionOnlyNavDirections(dashboard.R.id.action_dashboard_to_add_demo_trading_account))

            is NavigationEvent.AddBalanceScreen -> {
                navigateWhenResumed(
                    directions = DashboardDirections.AddBalanceDirection(
                        tradingAccountId = action.tradingAccountId,
                        accountName = action.accountName,
                        tradingPlatformId = action.tradingPlatformId,
                        currencyCode = action.currency,
                        balance = action.balance,
                    ),
                )
            }

            is NavigationEvent.ChangeLeverage -> {
                navigateWhenResumed(
                    directions = DashboardDirections.ChangeLeverageDirection(
                        action.tradingAccountId,
                        action.fromLeverage,
                        action.toLeverage,
                        action.newLeverageId,
                    ),
                )
            }

            is NavigationEvent.TradingAccountsInfoDialog -> {
                // Passing true builds the summary for trading accounts; the demo branch below
                // passes false.
                navigateWhenResumed(
                    DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_trading_accounts_info",
                        title = getString(ui.R.string.accounts_list_trading_accounts),
                        message = buildAccountSummary(
                            isParticipationAccount = true,
                            maxAccountsMap = action.maxAccountsMap,
                        ),
                        positiveButtonId = android.R.string.ok,
                    ),
                )
            }

            is NavigationEvent.DemoTradingAccountsInfoDialog -> {
                navigateWhenResumed(
                    directions = DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_demo_trading_account_info",
                        title = getString(ui.R.string.accounts_list_demo_accounts),
                        message = buildAccountSummary(
                            isParticipationAccount = false,
                            maxAccountsMap = action.maxAccountsMap,
                        ),
                        positiveButtonId = android.R.string.ok,
                    ),
                )
            }

            is NavigationEvent.AccountsLimitReachedDialog -> {
                // The total account limit and the support email are both formatted into the
                // message.
                navigateWhenResumed(
                    directions = DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_trading_accounts_limit",
                        title = getString(ui.R.string.accounts_list_trading_accounts),
                        message = getString(ui.R.string.accounts_trading_accounts_limit_reached_message, action.maxAccountsTotal, action.supportEmail),
                        positiveButtonId = android.R.string.ok,
                        negativeButtonId = ui.R.string.common_complete_verification,
                    ),
                )
            }

            is NavigationEvent.DemoAccountsLimitReachedDialog -> {
                // Reuses the trading limit dialog id, so its result cannot be told apart from the
                // trading limit dialog's.
                navigateWhenResumed(
                    directions = DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_trading_accounts_limit",
                        title = getString(ui.R.string.accounts_list_demo_accounts),
                        message = getString(ui.R.string.accounts_demo_accounts_limit_reached_message, action.supportEmail),
                        positiveButtonId = android.R.string.ok,
                        negativeButtonId = ui.R.string.common_complete_verification,
                    ),
                )
            }
            is NavigationEvent.DemoTradingAccountNotAvailableDialog -> {
                // Reuses the demo info dialog id from the demo accounts summary dialog.
                navigateWhenResumed(
                    directions = DashboardDirections.DialogFactory.newAlertDialog(
                        dialogId = "dialog_demo_trading_account_info",
                        title = getString(ui.R.string.accounts_list_demo_accounts),
                        message = getString(ui.R.string.accounts_demo_not_eligible_message),
                        positiveButtonId = android.R.string.ok,
                    ),
                )
            }
        }
    }
}
