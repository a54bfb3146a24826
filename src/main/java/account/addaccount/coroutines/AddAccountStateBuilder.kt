/*
 * Rebuilds the whole add-account form state from the view model's current selections and user each
 * time it runs as a state reducer. The incoming state is never read, so every field is recomputed
 * and isInProgress comes only from forceRefresh. Whether confirm is enabled follows one of two
 * rule sets, chosen by whether the account source is Regular or a campaign. The selector objects
 * in this package each read one field, or a Triple of fields, from the state this returns.
 */
package account.addaccount.coroutines

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.campaign.Campaign
import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import com.bravenor.ui.dashboard.account.addaccount.CampaignSelection
import app.support.common.isScAsOrPartners
import trading.product.TradingPlatform

internal class AddAccountStateBuilder(
    private val viewModel: AddAccountViewModel,
    private val forceRefresh: Boolean
) : (AddAccountState) -> AddAccountState {
    /**
     * oldState is ignored, so a value survives only if the view model still holds it.
     */
    override fun invoke(oldState: AddAccountState): AddAccountState {
        val selectedPlatformName = viewModel.selectedPlatform?.name.orEmpty()
        // A null platform list counts as empty, so the picker is enabled only when there are two
        // or more platforms.
        val isPlatformSelectionEnabled = viewModel.getAvailablePlatforms().orEmpty().size > 1
        val selectedWallet: Wallet? = viewModel.selectedWallet
        val selectedCampaign: Campaign? = viewModel.selectedCampaign
        val currencyCode = viewModel.selectedCurrency?.currencyCode.orEmpty()
        val selectedAccountSource = viewModel.selectedAccountSource
        // The account type name comes from selectedLeverage, and the leverage name on the next
        // line comes from selectedCurrencyOption.
        val selectedAccountTypeName = viewModel.selectedLeverage?.name.orEmpty()
        val selectedLeverageName = viewModel.selectedCurrencyOption?.name.orEmpty()

        val shouldUseRegularForm = viewModel.selectedAccountSource == CampaignSelection.Regular
        // Invalid only when the flag is set and the check result is exactly false; for example,
        // flag true with isBrokerCodeChecked null is not invalid.
        val isIbBrokerCodeInvalid =
            viewModel.validatedBrokerFlag && viewModel.isBrokerCodeChecked == false
        // A new introducing broker needs a code to be entered
        val isIbCodeFieldOk = !(viewModel.accountCategory == AccountCategory.NEW && viewModel.brokerCodeInput.isNullOrBlank())
        // The regular form needs a wallet, and the campaign form needs a campaign, a currency and
        // accepted terms instead; both need a platform, a leverage, a currency option and passing
        // IB checks.
        val enableConfirmButton = if (shouldUseRegularForm) {
            viewModel.selectedPlatform != null &&
                    viewModel.selectedWallet != null &&
                    viewModel.selectedLeverage != null &&
                    viewModel.selectedCurrencyOption != null &&
                    !isIbBrokerCodeInvalid &&
                    isIbCodeFieldOk
        } else {
            viewModel.selectedPlatform != null &&
                    viewModel.selectedCampaign != null &&
                    viewModel.selectedLeverage != null &&
                    viewModel.selectedCurrencyOption != null &&
                    viewModel.selectedCurrency != null &&
                    viewModel.termsAccepted &&
                    !isIbBrokerCodeInvalid &&
                    isIbCodeFieldOk
        }

        val ib = viewModel.user?.introducingBroker?.code.orEmpty()
        // A null user or null legal entity gives false; otherwise this is true only when the
        // entity passes isScAsOrPartners and the user has no introducing broker.
        val ibEnabled = viewModel.user?.let { user ->
            (user.legalEntity?.let { it.isScAsOrPartners } == true && user.introducingBroker == null)
        } ?: false
        // Both must hold: a UK legal entity and a max leverage string that matches exactly.
        val isLeverageInfoVisible =
            viewModel.user?.legalEntity == LegalEntity.UK && viewModel.user?.maxLeverage == "1:20"
        val isDynamicLeverageInfoVisible =
            viewModel.selectedCurrencyOption?.id == "100"

        val isTelraNiaInfoVisible =
            viewModel.selectedPlatform == TradingPlatform.MT5 && viewModel.isTelraNiaFormMissing

        // Uses an is-check, so any Campaign instance counts; the terms checkbox visibility reuses
        // this same flag.
        val isCampaignCurrencyVisible =
            viewModel.selectedAccountSource is CampaignSelection.Campaign

        val isGeneralAccountTypeVisible = viewModel.selectedAccountSource is CampaignSelection.Regular

        // isLeverageSelectionEnabled below uses this same size test, so the two flags always
        // match.
        val isGeneralAccountTypeSelectionEnabled = viewModel.accountTypes.size > 1

        val isCurrencySelectionEnabled = viewModel.campaignCurrencies.size > 1

        val isWalletSelectionEnabled = viewModel.wallets.orEmpty().size > 1

        // Needs a platform, either a wallet or a currency, and more than one leverage; null
        // leverages count as none.
        val isAccountTypeSelectionEnabled =
            viewModel.selectedPlatform != null && (viewModel.selectedWallet != null || viewModel.selectedCurrency != null) &&
                    viewModel.leverages.orEmpty().size > 1

        // The IB field error mirrors loadFailed directly, and the referral checkbox shows whenever
        // the user already has an introducing broker.
        return AddAccountState(
            isInProgress = forceRefresh,
            platformName = selectedPlatformName,
            isPlatformViewEnabled = isPlatformSelectionEnabled,
            wallet = selectedWallet,
            campaign = selectedCampaign,
            currencyCode = currencyCode,
            accountSelection = selectedAccountSource,
            selectedAccountTypeName = selectedAccountTypeName,
            leverageName = selectedLeverageName,
            isConfirmEnabled = enableConfirmButton,
            introducingBrokerMain = ib,
            isIbEnabled = ibEnabled,
            ibChoice = viewModel.accountCategory,
            isIbCodeFieldErrorVisible = viewModel.loadFailed,
            isLeverageInfoVisible = isLeverageInfoVisible,
            isDynamicLeverageInfoVisible = isDynamicLeverageInfoVisible,
            isTelraNiaInfoVisible = isTelraNiaInfoVisible,
            showInvalidIbCodeError = isIbBrokerCodeInvalid,
            isTermsCheckBoxVisible = isCampaignCurrencyVisible,
            isGeneralAccountTypeVisible = isGeneralAccountTypeVisible,
            isCampaignCurrencyVisible = isCampaignCurrencyVisible,
            isCurrencySelectionEnabled = isCurrencySelectionEnabled,
            isTermsAndConditionsChecked = viewModel.termsAccepted,
            isReferralCheckboxVisible = viewModel.user?.introducingBroker != null,
            isLeverageSelectionEnabled = viewModel.accountTypes.size > 1,
            isWalletSelectionEnabled = isWalletSelectionEnabled,
            isAccountTypeSelectionEnabled = isAccountTypeSelectionEnabled,
            isGeneralAccountTypeSelectionEnabled = isGeneralAccountTypeSelectionEnabled
        )
    }
}
