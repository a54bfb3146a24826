package app.payment.agentconfirm

import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.ui.payment.paymentagentconfirm.ConfirmationEffect
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationViewModel
import wallet.GetPaymentProviderParametersUseCase

// Loads the fields the provider requires; failures are shown to the user as an error effect.
internal suspend fun PaymentAgentConfirmationViewModel.getPaymentProviderParameters(
    paymentProviderTarget: PaymentProviderTarget,
    paymentProvider: PaymentProvider,
    paymentProviderType: PaymentProviderType
) {
    // Marks the screen busy before the network call.
    setState(InProgressStateUpdater.INSTANCE)
    val walletId = paymentProviderTarget.walletId
    val methodId = paymentProvider.methodId
    // Runs the use case with the provider type, the target's wallet id and the provider's method
    // id.
    val result = getPaymentProviderParametersUseCase.invoke(paymentProviderType, walletId, methodId)
    if (result is GetPaymentProviderParametersUseCase.Result.SuccessBankStatements) {
        // On success the busy flag is cleared and requiredFields stored for the terms dialog.
        setState(ResetStateUpdater.INSTANCE)
        requiredFields = result.bankStatements.tc
    } else if (result is GetPaymentProviderParametersUseCase.Result.Error) {
        // An error clears the busy flag and is shown, without changing requiredFields.
        setState(ResetStateUpdater.INSTANCE)
        sendAction(ConfirmationEffect.ShowError(result.e))
    }
}
