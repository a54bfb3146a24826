/*
 * Holds one immutable snapshot of the add-account form: the chosen platform, wallet, campaign,
 * currency, account type and leverage, plus flags for progress, introducing-broker input and
 * errors, which info blocks are visible and which selectors are enabled.
 */
package account.addaccount.coroutines

import com.bravenor.domain.model.campaign.Campaign
import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.dashboard.account.addaccount.CampaignSelection

/**
 * Defaults describe an empty form: texts blank, selections null, every visibility and error flag
 * false, and isConfirmEnabled false. hasMainIb and the five selection-enabled flags start true, so
 * a fresh state shows no optional blocks but leaves the pickers usable.
 */
data class AddAccountState(
    val isInProgress: Boolean = false,

    val platformName: String = "",
    val isPlatformViewEnabled: Boolean = false,

    val wallet: Wallet? = null,
    val campaign: Campaign? = null,
    val currencyCode: String = "",
    val accountSelection: CampaignSelection? = null,
    val selectedAccountTypeName: String = "",
    val leverageName: String = "",
    val isConfirmEnabled: Boolean = false,

    val introducingBrokerMain: String = "",
    val isIbEnabled: Boolean = false,
    val ibChoice: AccountCategory? = null,
    val showInvalidIbCodeError: Boolean = false,
    val isIbCodeFieldErrorVisible: Boolean = false,

    val isLeverageInfoVisible: Boolean = false,
    val isDynamicLeverageInfoVisible: Boolean = false,
    val isTelraNiaInfoVisible: Boolean = false,
    val isReferralCheckboxVisible: Boolean = false,

    val isTermsCheckBoxVisible: Boolean = false,
    val isGeneralAccountTypeVisible: Boolean = false,
    val isCampaignCurrencyVisible: Boolean = false,

    val isWalletSelectionVisible: Boolean = false,
    val isCurrencySelectionVisible: Boolean = false,
    val isCurrencySelectionEnabled: Boolean = true,

    val isTermsAndConditionsChecked: Boolean = false,
    val hasMainIb: Boolean = true,
    val isGeneralAccountTypeSelectionEnabled: Boolean = true,
    val isWalletSelectionEnabled: Boolean = true,
    val isAccountTypeSelectionEnabled: Boolean = true,
    val isLeverageSelectionEnabled: Boolean = true
)
