/*
 * Each subclass carries only the values its target needs, as a data class with value equality, or
 * as a data object when nothing is needed. Because the class is sealed, an exhaustive when over
 * these events must name every subclass, so a new event stops such a when from compiling until it
 * is handled there.
 */
package dashboard.account

import app.campaign.CampaignType
import com.bravenor.domain.model.wallet.Wallet
import trading.product.TradingAccount
import trading.product.TradingPlatform

/**
 * One-off events of the accounts page, sent by [AccountViewModel] and turned into a screen, dialog
 * or launch by [DashboardActionHandler].
 */
sealed class NavigationEvent {
    data class ShowError(val error: Exception) : NavigationEvent()
    /**
     * ShowErrorAndRetry carries the same single exception as ShowError; only the class tells the
     * two apart.
     */
    data class ShowErrorAndRetry(val error: Exception) : NavigationEvent()
    data class Deposit(val wallet: Wallet, val tradingAccount: TradingAccount) : NavigationEvent()
    data class Transfer(val tradingAccount: TradingAccount) : NavigationEvent()
    data class EditLeverageDialog(val leverages: List<String>, val checkedLeverageId: Int) : NavigationEvent()
    data class Url(val url: String) : NavigationEvent()
    data object FuturesInfoDialog : NavigationEvent()
    data object LeverageInfoDialog : NavigationEvent()
    data object DynamicLeverageInfoDialog : NavigationEvent()
    data class DynamicLeverageInfo(val url: String) : NavigationEvent()
    data object AddDialog : NavigationEvent()
    /** Adding an account, with how many accounts each platform allows. */
    data class SelectPlatform(val limits: Map<TradingPlatform, Int>) : NavigationEvent()
    /**
     * The settings dialog and the two change-password dialogs share the account id and the
     * trader-account flag; the reset dialog takes only the id.
     */
    data class SettingsDialog(val accountId: String, val isBravenorTraderAccount: Boolean) : NavigationEvent()
    data class ChangeInvestorPasswordDialog(val accountId: String, val isBravenorTraderAccount: Boolean) : NavigationEvent()
    data class ChangeTaPasswordDialog(val accountId: String, val isBravenorTraderAccount: Boolean) : NavigationEvent()
    data class ResetPasswordDialog(val accountId: String) : NavigationEvent()
    data class DemoAccountPasswordDialog(val accountName: String) : NavigationEvent()
    data class ResetPasswordSuccessDialog(val email: String?) : NavigationEvent()
    data object AddAccountRestrictionDialog : NavigationEvent()
    data object AccountRestrictionDialog : NavigationEvent()
    data class LeverageRestrictionDialog(val accountId: String) : NavigationEvent()
    data class CampaignInfoDialog(val campaignName: String, val rulePercentage: Double) : NavigationEvent()
    /**
     * Rebate and contest results hold the same three fields, but as distinct classes they never
     * compare equal, so only the type tells them apart.
     */
    data class RebateCampaignResults(
        val tradingAccountName: String,
        val campaignType: CampaignType,
        val campaignId: String,
    ) : NavigationEvent()
    data class ContestCampaignResults(
        val tradingAccountName: String,
        val campaignType: CampaignType,
        val campaignId: String,
    ) : NavigationEvent()
    data class OpenTraderApp(val tradingPlatform: TradingPlatform, val isChina: Boolean) : NavigationEvent()
    data object AddDemoTradingAccount : NavigationEvent()
    /**
     * The trading account id is a String while the platform id is an Int; currency and balance
     * stay as text.
     */
    data class AddBalanceScreen(
        val tradingAccountId: String,
        val accountName: String,
        val tradingPlatformId: Int,
        val currency: String,
        val balance: String,
    ) : NavigationEvent()
    /**
     * All four values are strings, including the new leverage's id.
     */
    data class ChangeLeverage(
        val tradingAccountId: String,
        val fromLeverage: String,
        val toLeverage: String,
        val newLeverageId: String,
    ) : NavigationEvent()
    /**
     * A LinkedHashMap iterates platforms in insertion order, which the plain Map type of
     * SelectPlatform does not promise.
     */
    data class TradingAccountsInfoDialog(val maxAccountsMap: LinkedHashMap<TradingPlatform, Int>) : NavigationEvent()
    data class DemoTradingAccountsInfoDialog(val maxAccountsMap: LinkedHashMap<TradingPlatform, Int>) : NavigationEvent()
    data class AccountsLimitReachedDialog(val maxAccountsTotal: Int, val supportEmail: String) : NavigationEvent()
    /**
     * Only the live-account limit event carries a total count; the demo one carries just the
     * support e-mail.
     */
    data class DemoAccountsLimitReachedDialog(val supportEmail: String) : NavigationEvent()
    data object DemoTradingAccountNotAvailableDialog : NavigationEvent()
}
