/*
 * Turns each ConfirmationEffect from the view model into a fragment action: navigation through the
 * nav controller, a provider info sheet, or an error snackbar. For the transaction step it reads
 * the fragment's navigation arguments, derives a wallet flow id from the target's wallet type, and
 * picks the deposit or withdraw screen from the provider type.
 */
package com.bravenor.ui.payment.paymentagentconfirm

import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.NavHostFragment
import app.payment.agentconfirm.PaymentAgentConfirmationFragmentArgs
import app.payment2.showPaymentProviderInfo
import app.wallet.PaymentMethodType
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import ui.util.navigateSafely
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

internal class ActionHandler(
    private val fragment: PaymentAgentConfirmationFragment
) : (ConfirmationEffect) -> Unit {

    override fun invoke(action: ConfirmationEffect) {
        when (action) {
            is ConfirmationEffect.NavigateToRegulatorInformation -> {
                fragment.showPaymentProviderInfo(action.paymentProvider)
            }

            is ConfirmationEffect.NavigateBackToProviderSelection -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            is ConfirmationEffect.NavigateToTransaction -> {
                val args by fragment.navArgs<PaymentAgentConfirmationFragmentArgs>()
                // The flow the payment goes on in is the target wallet's: a client's, an IB's or an agent's.
                val walletFlow = when (args.providerTarget.walletType) {
                    // Traced: walletType 10 gives IB_WALLET, 100 gives PA_WALLET, and any other
                    // value, such as 0, gives WALLET; only that type's id is passed on.
                    10 -> PaymentMethodType.IB_WALLET
                    100 -> PaymentMethodType.PA_WALLET
                    else -> PaymentMethodType.WALLET
                }.id

                // A typeId that findById maps to anything other than DEPOSIT or WITHDRAW falls to
                // the empty branch, so no screen opens.
                when (PaymentProviderType.findById(args.typeId)) {
                    PaymentProviderType.DEPOSIT -> {
                        // Deposit always starts here with navigateToAccounts set to false.
                        fragment.navigateWhenResumed(
                            PaymentAgentConfirmationDirections.depositDetails(
                                args.providerTarget,
                                args.provider,
                                args.agent,
                                navigateToAccounts = false,
                                walletFlow = walletFlow,
                            )
                        )
                    }

                    PaymentProviderType.WITHDRAW -> {
                        // Withdraw starts from a BankDetails built with no arguments, and
                        // walletFlow goes positionally into the fifth slot.
                        fragment.navigateWhenResumed(
                            PaymentAgentConfirmationDirections.withdrawDetails(
                                args.providerTarget,
                                args.provider,
                                bankDetails = BankDetails(),
                                args.agent,
                                walletFlow,
                            )
                        )
                    }

                    else -> {}
                }
            }

            is ConfirmationEffect.NavigateToTermsAndConditionsDialog -> {
                // The list from the effect becomes an array because the direction and its Bundle
                // take Array<String>.
                fragment.navigateWhenResumed(
                    PaymentAgentConfirmationDirections.termsAndConditions(
                        title = fragment.getString(R.string.wallet_bank_payment_agent_terms),
                        items = action.termsAndConditions.toTypedArray(),
                        data = action.data
                    )
                )
            }

            is ConfirmationEffect.NavigateToWebsite -> {
                // The web view route comes from DialogDirections rather than this screen's
                // directions, and it goes through the nav controller with navigateSafely.
                NavHostFragment.findNavController(fragment).navigateSafely(
                    DialogDirections.showWebView(action.url)
                )
            }

            is ConfirmationEffect.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
        }
    }
}
