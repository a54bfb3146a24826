/*
 * Loads payment-agent details for the current wallet and the user's agent id. On success it stores
 * the agent and writes the formatted limits into state; on an error it applies
 * ClearPaymentAgentInfoState.
 */
package aldetia.step2

import app.transaction.usecase.GetPaymentAgentInfoUseCase

class GetPaymentAgentInfoAction(
    private val viewModel: PaTransferStep2ViewModel
) {

    suspend operator fun invoke() = with(viewModel) {
        // Returns early, without changing state, when there is no user or the user has no
        // payment-agent id.
        val user = user ?: return@with
        val verification = user.clientPaymentAgent
        val verificationId = verification?.id ?: return@with
        val paWalletId = this.paWallet.id

        when (val result =
            getPaymentAgentInfoUseCase(
                walletId = paWalletId,
                paymentAgentId = verificationId
            )) {
            is GetPaymentAgentInfoUseCase.Result.Success -> {
                paymentAgent = result.agent
                setState(SetDailyLimitsState(result, viewModel))
            }

            is GetPaymentAgentInfoUseCase.Result.Error -> {
                setState(ClearPaymentAgentInfoState)
            }
        }
    }
}
