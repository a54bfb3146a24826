/*
 * Loads the provider list for the configured transaction type and wallet, after fetching the user
 * once from the first value of the session flow. With no user, it returns without changing state.
 * Success stores the providers and the user's legal entity and clears loading; failure clears
 * loading and shows the error.
 */
package deposit.provider

import kotlinx.coroutines.flow.first
import wallet.GetPaymentProvidersUseCase

internal suspend fun PaymentProviderViewModel.getPaymentProvidersCoroutine() {
    // The user is loaded only once and reused afterwards
    if (user == null) {
        user = observeUserUseCase.create().first()
    }
    if (user == null) return

    when (
        val result = getPaymentProvidersUseCase(
            type = transactionType,
            accountId = providerTarget.walletId,
        )
    ) {
        is GetPaymentProvidersUseCase.Result.Success -> {
            val providers = result.items
            setState {
                copy(
                    isInProgress = false,
                    providerList = providers,
                    legalEntity = user?.legalEntity,
                )
            }
        }

        is GetPaymentProvidersUseCase.Result.Error -> {
            setState(HideLoadingReducer)
            sendAction(PaymentProviderDestination.ShowError(result.e))
        }
    }
}
