/*
 * Holds the confirmation screen's arguments, its checkbox state and the accept flow. load must run
 * first: it stores the target, provider and agent, puts provider and agent into the state, and
 * starts loading provider parameters in viewModelScope. The click handlers read these fields,
 * return early while any field they need is null, and send ConfirmationEffect values that
 * ActionHandler carries out. Continue hands off to acceptPaymentAgentCoroutine.
 */
package com.bravenor.ui.payment.paymentagentconfirm

import androidx.lifecycle.viewModelScope
import app.config.FeatureFlags
import app.payment.agentconfirm.InProgressStateUpdater
import app.payment.agentconfirm.getPaymentProviderParameters
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import kotlinx.coroutines.launch
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import app.payment.agentconfirm.PaymentAgentConfirmationState
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.transaction.usecase.AcceptPaymentAgentUseCase
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import wallet.GetPaymentProviderParametersUseCase

internal class PaymentAgentConfirmationViewModel(
    observeUserUseCase: UserSessionFactory,
    val getPaymentProviderParametersUseCase: GetPaymentProviderParametersUseCase,
    val acceptPaymentAgentUseCase: AcceptPaymentAgentUseCase,
    featureFlags: FeatureFlags
) : MainToolbarMenuViewModel<PaymentAgentConfirmationState, ConfirmationEffect>(
    observeUserUseCase,
    featureFlags,
    PaymentAgentConfirmationState()
) {

    /**
     * Null until load runs; the click handlers treat null as a reason to do nothing.
     */
    var providerTarget: PaymentProviderTarget? = null

    var provider: PaymentProvider? = null

    var agent: PaymentAgent? = null

    /**
     * Read in this class only by the terms click, which does nothing while this field is null.
     */
    var requiredFields: List<String>? = null

    var navigateToAccounts: Boolean = false

    /**
     * Both toggles start false, so accept stays disabled until each box has been clicked an odd
     * number of times.
     */
    var termsAccepted: Boolean = false

    var beneficiaryAcknowledged: Boolean = false

    /**
     * Left as a no-op for this screen.
     */
    override fun updateToolbar() = Unit

    init {
        // Starts observing the user as soon as the view model is built, before load runs.
        observeUser()
    }

    /**
     * Keeps the navigation arguments and loads the terms the provider requires.
     */
    fun load(
        providerTarget: PaymentProviderTarget,
        type: PaymentProviderType,
        provider: PaymentProvider,
        agent: PaymentAgent,
    ) {
        this.providerTarget = providerTarget
        this.provider = provider
        this.agent = agent
        setState { copy(provider = provider, agent = agent) }
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { getPaymentProviderParameters(providerTarget, provider, type) }
    }

    // Opens the terms dialog once the required fields, provider and target are all known.
    fun onViewTermsAndConditionsClick() {
        val requiredFields = requiredFields ?: return
        val provider = provider ?: return
        val providerTarget = providerTarget ?: return
        sendAction(
            ConfirmationEffect.NavigateToTermsAndConditionsDialog(requiredFields, TermsAndConditionsData(providerTarget, provider))
        )
    }

    fun onRegulatorInformationClick() {
        provider?.let { sendAction(ConfirmationEffect.NavigateToRegulatorInformation(it)) }
    }

    // Continue is enabled only once the terms are accepted and the beneficiary is acknowledged.
    fun onCheckboxTermsAndConditionsClick() {
        termsAccepted = !termsAccepted
        // Example: with terms now true and beneficiary still false, isAcceptEnabled is false;
        // clicking the beneficiary box next makes it true.
        setState { copy(isAcceptEnabled = termsAccepted && beneficiaryAcknowledged) }
    }

    fun onBeneficiaryAcknowledgementClick() {
        beneficiaryAcknowledged = !beneficiaryAcknowledged
        setState { copy(isAcceptEnabled = termsAccepted && beneficiaryAcknowledged) }
    }

    // Accepts the agent's terms; the transaction screen follows on success.
    fun onContinueButtonClick() {
        // With no agent loaded, there is no state change and no request.
        val agentId = agent?.id ?: return
        // The state is updated before the launch, so it changes while the request is still
        // pending.
        setState(InProgressStateUpdater.INSTANCE)
        viewModelScope.launch { acceptPaymentAgentCoroutine(agentId) }
    }
}
