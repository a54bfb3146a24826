/*
 * Deposit variant of the payment provider screen: it gives PaymentProviderBaseFragment the deposit
 * target, type and title, and turns that base class's callbacks into navigation. Selecting a
 * provider opens agent confirmation, an agent change opens payment details, a transfer request
 * opens live chat, and a refresh shows an alert tagged "dialog_cancel_deposit". While the fragment
 * is started, it listens for primary-button results. For that tag, it either goes to the dashboard
 * or pops back, depending on the navigateToAccounts argument.
 */
package com.bravenor.ui.payment.paymentprovider

import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import app.ui.directions.DialogDirections
import ui.util.navigateWhenResumed
import deposit.provider.DepositPaymentProviderFragmentArgs
import deposit.provider.PaymentProviderBaseFragment

class DepositPaymentProviderFragment : PaymentProviderBaseFragment() {
    /**
     * Navigation arguments, read lazily from the fragment's arguments; providerTarget, walletFlow
     * and navigateToAccounts all come from here.
     */
    private val args by navArgs<DepositPaymentProviderFragmentArgs>()
    override val providerTarget: PaymentProviderTarget
        get() = args.providerTarget
    override val providerType: PaymentProviderType
        get() = PaymentProviderType.DEPOSIT
    override val title: String
        get() = getString(R.string.deposit_amount_title)

    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, so primary-button results are handled only
        // between onStart and onStop.
        clearFragmentResultListener("rq_key_on_primary_btn_clicked")
    }

    override fun onStart() {
        super.onStart()
        // The request code is compared with the first argument given to alertDialog in
        // onProvidersRefreshed, so the two strings must stay identical; any other code falls
        // through the when and is ignored.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, bundle ->
            when (bundle.getString("key_request_code")) {
                "dialog_cancel_deposit" -> {
                    // With navigateToAccounts true the user is sent to the dashboard; otherwise
                    // the cancel just returns to the previous destination.
                    if (args.navigateToAccounts) {
                        navigateWhenResumed(DialogDirections.Dashboard(true))
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun onProviderSelected(provider: PaymentProvider, agent: PaymentAgent) {
        // typeId is always the DEPOSIT id, since providerType is fixed in this class.
        navigateWhenResumed(
            PaymentProviderDirections.agentConfirmation(
                typeId = providerType.id,
                providerTarget = args.providerTarget,
                provider = provider,
                agent = agent
            )
        )
    }

    override fun onProvidersRefreshed() {
        navigateWhenResumed(
            DialogDirections.alertDialog(
                "dialog_cancel_deposit",
                getString(R.string.payment_agent_funded_dialog_title),
                null,
                null,
                R.string.action_got_it,
                R.string.action_proceed,
                true,
                null
            )
        )
    }

    override fun onTransferRequested(visitorName: String, visitorEmail: String, groupId: String) {
        navigateWhenResumed(
            DialogDirections.liveChat(visitorName, visitorEmail, groupId, "Screen=Deposit flow transaction")
        )
    }

    override fun onProviderAgentChanged(provider: PaymentProvider, agent: PaymentAgent?) {
        // walletFlow and navigateToAccounts are passed through unchanged, so the details screen
        // keeps the flags this screen was opened with; agent may be null here.
        navigateWhenResumed(
            PaymentProviderDirections.paymentDetails(
                providerTarget = args.providerTarget,
                provider = provider,
                walletFlow = args.walletFlow,
                agent = agent,
                navigateToAccounts = args.navigateToAccounts
            )
        )
    }
}
