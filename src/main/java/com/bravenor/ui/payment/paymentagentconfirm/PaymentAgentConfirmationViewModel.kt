package com.bravenor.ui.payment.paymentagentconfirm

import app.config.FeatureFlags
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
     * These fields start as null or false and are filled after construction; code reading them
     * must handle the null case.
     */
    var providerTarget: PaymentProviderTarget? = null

    var provider: PaymentProvider? = null

    var agent: PaymentAgent? = null

    var requiredFields: List<String>? = null

    var navigateToAccounts: Boolean = false

    /**
     * Starts false for each new view model instance.
     */
    var termsAccepted: Boolean = false

    override fun updateToolbar() = Unit

    /**
     * User observation begins as soon as the view model is created.
     */
    init {
        observeUser()
    }
}
