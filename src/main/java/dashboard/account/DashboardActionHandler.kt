/*
 * Maps each NavigationEvent from the accounts screen to one UI effect on AccountsFragment. The
 * effect can be an error snackbar, navigation to the deposit, transfer, password, leverage,
 * balance or campaign screens, an alert or choice dialog, or opening a URL or trading platform.
 * The handler is called as a plain function, and every branch runs inside the fragment's scope.
 * Because of that, getString, requireContext and the ui.util extensions all resolve against that
 * fragment. Most branches go through navigateWhenResumed rather than navigating directly. Each
 * dialog carries a request code string, and some branches reuse the same code for different
 * dialogs.
 */
package dashboard.account

import android.text.SpannableString
import androidx.navigation.ActionOnlyNavDirections
import app.ui.directions.DialogDirections
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.transfer.toTradingAccountItem
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.changepassword.ChangePasswordFlow
import com.bravenor.ui.dashboard.DashboardDirections
import ui.util.openTradingPlatform
import ui.util.formatText
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.setClickableSpan
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

/**
 * Keeps only the fragment and no other state. A new instance can be created per event, as the
 * dynamic leverage link below does.
 */
class DashboardActionHandler(private val fragment: AccountsFragment) : (NavigationEvent) -> Unit {
    override fun invoke(
        action: NavigationEvent,
    ): Unit = with(fragment) {
        // The first branches show error snackbars. The retry variant restarts pull-to-refresh from
        // its action and ignores the lambda's argument. Deposit packs the event's wallet and
        // trading account into one PaymentProviderTarget and passes navigateToAccounts as false.
        // Transfer converts the trading account into the source item. The leverage picker shows
        // the event's leverages as an array and passes checkedLeverageId as the selected index, so
        // that value must be a position in that list.
        when (action) {
            is NavigationEvent.ShowError -> showErrorSnackbar(action.error)
            is NavigationEvent.ShowErrorAndRetry -> showErrorSnackbarWithAction(
                action.error,
            ) { _ -> fragment.startPullToRefresh() }

            is NavigationEvent.Deposit -> navigateWhenResumed(
                directions = DashboardDirections.AccountDeposit(
                    providerTarget = PaymentProviderTarget(
                        wallet = action.wallet,
                        tradingAccount = action.tradingAccount,
                    ),
                    navigateToAccounts = false,
                ),
            )

            is NavigationEvent.Transfer -> navigateWhenResumed(
                directions = DashboardDirections.WalletTransfer(
                    fromTarget = action.tradingAccount.toTradingAccountItem(),
                ),
            )

            is NavigationEvent.EditLeverageDialog -> navigateWhenResumed(
                DashboardDirections.newSingleChoiceDialog(
                    requestCode = "dialog_account_leverage",
                    title = getString(com.bravenor.R.string.accounts_dashboard_leverage_title),
                    items = action.leverages.toTypedArray(),
                    selectedIndex = action.checkedLeverageId,
                ),
            )

            is NavigationEvent.Url -> openUrl(url = action.url)
            // Matched without is, so this event is compared by equality, as for an object. The
            // primary button is the futures info action and the secondary button closes the
            // dialog.
            NavigationEvent.FuturesInfoDialog -> navigateWhenResumed(
                DashboardDirections.newAlertDialog(
                    requestCode = "dialog_futures_info",
                    title = getString(com.bravenor.R.string.accounts_dashboard_futures_title),
                    message = getString(com.bravenor.R.string.dashboard_futures_info_message),
                    primaryButtonRes = com.bravenor.R.string.dashboard_futures_info_action,
                    secondaryButtonRes = com.bravenor.R.string.common_close,
                ),
            )

            // The leverage info alert offers OK as primary and complete verification as secondary,
            // under its own request code.
            NavigationEvent.LeverageInfoDialog -> navigateWhenResumed(
                DashboardDirections.newAlertDialog(
                    requestCode = "dialog_account_leverage_info",
                    title = getString(com.bravenor.R.string.accounts_dashboard_leverage_info_title),
                    message = getString(com.bravenor.R.string.accounts_dashboard_leverage_info_message),
                    primaryButtonRes = android.R.string.ok,
                    secondaryButtonRes = com.bravenor.R.string.common_complete_verification,
                ),
            )

            // Builds a dialog message with a tappable link: the link text is formatted into the
            // message, located, then spanned so a tap opens the dynamic leverage URL.
            NavigationEvent.DynamicLeverageInfoDialog -> {
                val htmlMessage = getString(com.bravenor.R.string.accounts_dashboard_dynamic_leverage_info_message, getString(com.bravenor.R.string.accounts_dashboard_dynamic_leverage_info_link))
                // Finds where the link text sits in the formatted message; indexOf returns -1 if
                // the message resource does not contain it. Example: with message "See %s" and
                // link "details", the link starts at 4 and the span covers 7 characters.
                val linkStart = htmlMessage.indexOf(getString(com.bravenor.R.string.accounts_dashboard_dynamic_leverage_info_link))
                // Wraps the plain string so spans can be attached; the dialog gets it through
                // SpannableWrapper, not as message text.
                val clickableMessage = SpannableString(htmlMessage)
                // A tap creates a fresh handler for the same fragment and routes a
                // DynamicLeverageInfo event through it, so the URL opens by the same path as that
                // event. The getString call inside the lambda runs at tap time, so the fragment
                // must still be attached then.
                clickableMessage.setClickableSpan(
                    start = linkStart,
                    count = getString(com.bravenor.R.string.accounts_dashboard_dynamic_leverage_info_link).length,
                    underlined = true,
                ) { DashboardActionHandler(fragment).invoke(NavigationEvent.DynamicLeverageInfo(getString(com.bravenor.R.string.accounts_dashboard_dynamic_leverage_info_url))) }
                // Only a primary OK button is set, and the message goes in through the wrapper so
                // the clickable span is kept.
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_account_dynamic_leverage_info",
                        title = getString(com.bravenor.R.string.accounts_dashboard_dynamic_leverage_title),
                        primaryButtonRes = android.R.string.ok,
                        wrapper = SpannableWrapper(clickableMessage),
                    ),
                )
            }
            is NavigationEvent.DynamicLeverageInfo -> openUrl(action.url)

            // No wallet is preselected and the silent switch starts off when adding from the
            // dashboard.
            // The platform is picked on the add-account screen.
            is NavigationEvent.SelectPlatform -> navigateWhenResumed(DashboardDirections.AccountAdd())

            // Opens the same AccountAdd destination as SelectPlatform, but passes campaign as null
            // and showCampaignOnly as false explicitly.
            NavigationEvent.AddDialog -> navigateWhenResumed(
                DashboardDirections.AccountAdd(
                    campaign = null,
                    showCampaignOnly = false,
                ),
            )

            is NavigationEvent.SettingsDialog -> {
                // Passwords dialog. The account id goes in as the payload so the chosen action can
                // be tied to this account. The reset option gets a null title for Bravenor Trader
                // accounts, which leaves them without that entry.
                navigateWhenResumed(
                    DialogDirections.multiActionDialog(
                        requestCode = "dialog_account_passwords",
                        title = getString(com.bravenor.R.string.accounts_dashboard_settings_title),
                        firstButtonTitle = getString(com.bravenor.R.string.accounts_dashboard_settings_investor_password),
                        com.bravenor.R.drawable.ic_arrow_forward_spectator_password,
                        secondButtonTitle = getString(com.bravenor.R.string.accounts_dashboard_settings_trading_password),
                        com.bravenor.R.drawable.ic_arrow_forward_spectator_password,
                        null,
                        action.accountId,
                        if (action.isBravenorTraderAccount) null else getString(com.bravenor.R.string.accounts_dashboard_settings_reset_password),
                        com.bravenor.R.drawable.ic_arrow_forward_spectator_password,
                        0,
                        null,
                        null,
                    ),
                )
            }

            is NavigationEvent.ChangeInvestorPasswordDialog -> {
                // Investor and trading-account password changes share the ChangePassword
                // destination and differ only in the flow id they pass.
                navigateWhenResumed(
                    DashboardDirections.ChangePassword(
                        changePasswordFlow = ChangePasswordFlow.INVESTOR.id,
                        taId = action.accountId,
                        isBravenorTraderPlatformAccount = action.isBravenorTraderAccount,
                    ),
                )
            }

            is NavigationEvent.ChangeTaPasswordDialog -> {
                // Same destination as the investor branch, with the trading account flow id.
                navigateWhenResumed(
                    DashboardDirections.ChangePassword(
                        changePasswordFlow = ChangePasswordFlow.TRADING_ACCOUNT.id,
                        taId = action.accountId,
                        isBravenorTraderPlatformAccount = action.isBravenorTraderAccount,
                    ),
                )
            }

            is NavigationEvent.ResetPasswordDialog -> {
                // Reset has its own screen, keyed by account id only; the Bravenor Trader flag is
                // not passed.
                navigateWhenResumed(DashboardDirections.AccountResetPassword(accountId = action.accountId))
            }

            is NavigationEvent.DemoAccountPasswordDialog -> {
                // Demo accounts get an explanation dialog instead of a reset screen; the title is
                // the account name taken from the event.
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_account_demo_password",
                        title = action.accountName,
                        message = getString(com.bravenor.R.string.accounts_dashboard_demo_reset_password_message),
                        primaryButtonRes = com.bravenor.R.string.common_got_it,
                    ),
                )
            }

            is NavigationEvent.ResetPasswordSuccessDialog -> {
                // Formats the event's email into the success message. No button resources are
                // passed here.
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_account_passwords_reset_success",
                        title = getString(com.bravenor.R.string.accounts_dashboard_settings_reset_email_sent_title),
                        message = getString(com.bravenor.R.string.accounts_dashboard_settings_reset_email_sent_message, action.email),
                    ),
                )
            }

            // Shares its request code with AccountRestrictionDialog below and differs from it only
            // in message. A result carrying this code alone therefore does not say which of the
            // two was shown.
            NavigationEvent.AddAccountRestrictionDialog -> {
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_account_restriction",
                        title = getString(com.bravenor.R.string.dashboard_limited_actions_title),
                        message = getString(com.bravenor.R.string.dashboard_limited_actions_add_inactive_message),
                        primaryButtonRes = com.bravenor.R.string.common_complete_verification,
                        secondaryButtonRes = android.R.string.cancel,
                    ),
                )
            }

            // Same title, buttons and request code as the add restriction dialog, with the
            // transfer message.
            NavigationEvent.AccountRestrictionDialog -> {
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_account_restriction",
                        title = getString(com.bravenor.R.string.dashboard_limited_actions_title),
                        message = getString(com.bravenor.R.string.dashboard_limited_actions_transfer_inactive_message),
                        primaryButtonRes = com.bravenor.R.string.common_complete_verification,
                        secondaryButtonRes = android.R.string.cancel,
                    ),
                )
            }

            is NavigationEvent.LeverageRestrictionDialog -> {
                // Carries the account id as the result argument, and only the verification button
                // is set, as the secondary button.
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_account_leverage_restriction",
                        title = getString(com.bravenor.R.string.dashboard_limited_actions_title),
                        message = getString(com.bravenor.R.string.dashboard_limited_actions_change_leverage_inactive_message),
                        resultArgument = action.accountId,
                        secondaryButtonRes = com.bravenor.R.string.common_complete_verification,
                    ),
                )
            }

            is NavigationEvent.CampaignInfoDialog -> {
                // With a positive rule percentage, the message is two formatted lines: the
                // campaign text, then the lots-per-contract text, with the percentage followed by
                // a percent sign (25 becomes "25%"). Zero or a negative value keeps only the
                // campaign line.
                val message = if (action.rulePercentage > 0) {
                    formatText(requireContext(), getString(com.bravenor.R.string.accounts_dashboard_campaign_info_message, action.campaignName)) + "\n" + formatText(requireContext(), getString(com.bravenor.R.string.accounts_dashboard_campaign_info_lots_per_contract_message, "${action.rulePercentage}%"))
                } else {
                    // This path skips formatText and passes the raw resource string.
                    getString(com.bravenor.R.string.accounts_dashboard_campaign_info_message, action.campaignName)
                }
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_account_campaign_info",
                        title = getString(com.bravenor.R.string.accounts_dashboard_campaign_title),
                        message = message,
                        primaryButtonRes = android.R.string.ok,
                    ),
                )
            }

            is NavigationEvent.RebateCampaignResults -> {
                // Rebate and contest results take the same two positional arguments, account name
                // then campaign id, but go to different destinations.
                navigateWhenResumed(
                    DashboardDirections.RebateCampaignResults(
                        action.tradingAccountName,
                        action.campaignId,
                    ),
                )
            }

            is NavigationEvent.ContestCampaignResults -> {
                // Same argument order as the rebate branch: account name first, then campaign id.
                navigateWhenResumed(
                    DashboardDirections.CampaignContest(
                        action.tradingAccountName,
                        action.campaignId,
                    ),
                )
            }

            is NavigationEvent.OpenTraderApp -> {
                // Opens the platform directly, without navigation, passing the fragment, the
                // event's platform and its isChina flag.
                openTradingPlatform(
                    this,
                    action.tradingPlatform,
                    action.isChina,
                )
            }

            is NavigationEvent.AddDemoTradingAccount -> navigateWhenResumed(ActionOnlyNavDirections(com.bravenor.R.id.action_dashboard_to_add_demo_trading_account))

            is NavigationEvent.AddBalanceScreen -> {
                // Passes the account id, name, platform id, currency code and current balance from
                // the event.
                navigateWhenResumed(
                    directions = DashboardDirections.AddBalance(
                        tradingAccountId = action.tradingAccountId,
                        accountName = action.accountName,
                        tradingPlatformId = action.tradingPlatformId,
                        currencyCode = action.currency,
                        balance = action.balance,
                    ),
                )
            }

            is NavigationEvent.ChangeLeverage -> {
                // Arguments are positional: account id, current leverage, target leverage, then
                // the new leverage id. Their order must match the destination's parameters.
                navigateWhenResumed(
                    directions = DashboardDirections.ChangeLeverage(
                        action.tradingAccountId,
                        action.fromLeverage,
                        action.toLeverage,
                        action.newLeverageId,
                    ),
                )
            }

            is NavigationEvent.TradingAccountsInfoDialog -> {
                // Builds the summary from the event's maxAccountsMap with isLive set to true; the
                // demo variant below passes false.
                navigateWhenResumed(
                    DashboardDirections.newAlertDialog(
                        requestCode = "dialog_trading_accounts_info",
                        title = getString(com.bravenor.R.string.accounts_list_trading_accounts),
                        message = buildAccountSummary(
                            isLive = true,
                            totals = action.maxAccountsMap,
                        ),
                        primaryButtonRes = android.R.string.ok,
                    ),
                )
            }

            is NavigationEvent.DemoTradingAccountsInfoDialog -> {
                // Same summary builder for demo accounts, under a request code that the
                // not-available dialog also uses.
                navigateWhenResumed(
                    directions = DashboardDirections.newAlertDialog(
                        requestCode = "dialog_demo_trading_account_info",
                        title = getString(com.bravenor.R.string.accounts_list_demo_accounts),
                        message = buildAccountSummary(
                            isLive = false,
                            totals = action.maxAccountsMap,
                        ),
                        primaryButtonRes = android.R.string.ok,
                    ),
                )
            }

            is NavigationEvent.AccountsLimitReachedDialog -> {
                // Formats the maximum account total and the support email into the message, in
                // that order.
                navigateWhenResumed(
                    directions = DashboardDirections.newAlertDialog(
                        requestCode = "dialog_trading_accounts_limit",
                        title = getString(com.bravenor.R.string.accounts_list_trading_accounts),
                        message = getString(com.bravenor.R.string.accounts_trading_accounts_limit_reached_message, action.maxAccountsTotal, action.supportEmail),
                        primaryButtonRes = android.R.string.ok,
                        secondaryButtonRes = com.bravenor.R.string.common_complete_verification,
                    ),
                )
            }

            is NavigationEvent.DemoAccountsLimitReachedDialog -> {
                // Reuses the live limit dialog's request code; this message takes only the support
                // email.
                navigateWhenResumed(
                    directions = DashboardDirections.newAlertDialog(
                        requestCode = "dialog_trading_accounts_limit",
                        title = getString(com.bravenor.R.string.accounts_list_demo_accounts),
                        message = getString(com.bravenor.R.string.accounts_demo_accounts_limit_reached_message, action.supportEmail),
                        primaryButtonRes = android.R.string.ok,
                        secondaryButtonRes = com.bravenor.R.string.common_complete_verification,
                    ),
                )
            }
            is NavigationEvent.DemoTradingAccountNotAvailableDialog -> {
                // Reuses the demo summary dialog's request code and shows only an OK button.
                navigateWhenResumed(
                    directions = DashboardDirections.newAlertDialog(
                        requestCode = "dialog_demo_trading_account_info",
                        title = getString(com.bravenor.R.string.accounts_list_demo_accounts),
                        message = getString(com.bravenor.R.string.accounts_demo_not_eligible_message),
                        primaryButtonRes = android.R.string.ok,
                    ),
                )
            }
        }
    }
}
