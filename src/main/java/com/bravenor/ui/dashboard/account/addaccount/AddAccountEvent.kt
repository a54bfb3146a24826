/*
 * Defines a closed set of events that an add-account screen can emit: results, errors and
 * navigation requests, each case holding only the data its target needs. Because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package com.bravenor.ui.dashboard.account.addaccount

import com.bravenor.common.LegalEntity
import trading.product.TradingAccountType

/**
 * Cases without data are data objects, so each one is a single instance with a readable toString.
 * Cases with data are data classes, compared by their fields.
 */
sealed class AddAccountEvent {

    data object ShowSuccess : AddAccountEvent()

    data class ShowSuccessBravenorTrader(
        val platformId: Int,
        val isChina: Boolean,
    ) : AddAccountEvent()

    /**
     * Unlike ShowError below, this also carries a flag that marks whether the failure came from
     * the trading platform.
     */
    data class ShowErrorAndRetry(
        val e: Exception,
        val isTradingPlatformError: Boolean,
    ) : AddAccountEvent()

    data object ShowMaxTradingAccountsError : AddAccountEvent()

    data object NavigateBack : AddAccountEvent()

    data object NavigateToIbInfoDialog : AddAccountEvent()

    data class NavigateToTermsAndConditions(val url: String) : AddAccountEvent()

    data class NavigateToDynamicLeverageInfo(val url: String) : AddAccountEvent()

    data object NavigateToDynamicLeverageInfoDialog : AddAccountEvent()

    data object NavigateToLeverageInfoDialog : AddAccountEvent()

    data class NavigateToBrokerError(val legalEntity: LegalEntity) : AddAccountEvent()

    data object NavigateToCampaignNotApplicableDialog : AddAccountEvent()

    data object NavigateToCampaignAccountLimitDialog : AddAccountEvent()

    data class NavigateToCampaignAccountSuccess(val currencyId: String) : AddAccountEvent()

    // Selection Dialog Events
    data class NavigateToGeneralTypeChoiceDialog(
        val items: List<CampaignSelection?>,
        val selectedIndex: Int,
    ) : AddAccountEvent()

    /**
     * Each choice-dialog event pairs its list with a selectedIndex into that list. The type does
     * not check the index against the list's bounds, and only the general-type dialog above allows
     * null items.
     */
    data class NavigateToTradingTypeChoiceDialog(
        val items: List<TradingAccountType>,
        val selectedIndex: Int,
    ) : AddAccountEvent()

    data class NavigateToCurrencyChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int,
    ) : AddAccountEvent()

    data class NavigateToPlatformChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int,
    ) : AddAccountEvent()

    data class NavigateToLeverageChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int,
    ) : AddAccountEvent()

    data class NavigateToWalletChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int,
    ) : AddAccountEvent()

    data object NavigateToMissingWalletDialog : AddAccountEvent()

    data object NavigateToTelraNiaForm : AddAccountEvent()

    data class NavigateToEmail(val email: String) : AddAccountEvent()

    data class NavigateToCallSupport(val phoneNumber: String) : AddAccountEvent()

    data class ShowError(val e: Exception) : AddAccountEvent()
}
