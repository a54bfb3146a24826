/*
 * Withdrawal variant of the payment provider screen: it gives PaymentProviderBaseFragment the
 * withdraw target, type and title, and maps its callbacks to navigation. Provider selection leads
 * to agent confirmation and an agent change to the details screen with a default BankDetails. A
 * transfer request leads to live chat, and a refresh to an alert tagged "dialog_cancel_withdraw".
 * Unlike the deposit screen, acting on that alert always pops back, because there is no
 * navigateToAccounts argument to branch on.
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
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.ui.directions.DialogDirections
import ui.util.navigateWhenResumed
import deposit.provider.PaymentProviderBaseFragment
import deposit.provider.WithdrawPaymentProviderFragmentArgs

class WithdrawPaymentProviderFragment : PaymentProviderBaseFragment() {
    /**
     * Navigation arguments, read lazily; providerTarget and walletFlow are forwarded from here to
     * the next screens.
     */
    private val args by navArgs<WithdrawPaymentProviderFragmentArgs>()
    override val providerTarget: PaymentProviderTarget
        get() = args.providerTarget
    override val providerType: PaymentProviderType
        get() = PaymentProviderType.WITHDRAW
    override val title: String
        get() = getString(R.string.withdraw_amount_title)

    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, so result handling is limited to the
        // started state.
        clearFragmentResultListener("rq_key_on_primary_btn_clicked")
    }

    override fun onStart() {
        super.onStart()
        // Only the "dialog_cancel_withdraw" code, which matches the tag given to alertDialog in
        // onProvidersRefreshed, pops the back stack; other codes are ignored.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, bundle ->
            when (bundle.getString("key_request_code")) {
                "dialog_cancel_withdraw" -> findNavController().popBackStack()
            }
        }
    }

    override fun onProviderSelected(provider: PaymentProvider, agent: PaymentAgent) {
        // typeId is always the WITHDRAW id, since providerType is fixed in this class.
        navigateWhenResumed(
            PaymentProviderFragmentDirections.agentConfirmation(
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
                "dialog_cancel_withdraw",
                getString(R.string.payment_agent_withdraw_dialog_title),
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
        // The last argument is a fixed screen tag that differs from the deposit screen's only in
        // naming the withdraw flow.
        navigateWhenResumed(
            DialogDirections.liveChat(visitorName, visitorEmail, groupId, "Screen=Withdraw flow transaction")
        )
    }

    override fun onProviderAgentChanged(provider: PaymentProvider, agent: PaymentAgent?) {
        // A new BankDetails is built on each change, so the details screen receives a default
        // instance rather than one held by this fragment.
        navigateWhenResumed(
            PaymentProviderFragmentDirections.details(
                walletFlow = args.walletFlow,
                providerTarget = args.providerTarget,
                provider = provider,
                agent = agent,
                bankDetails = BankDetails()
            )
        )
    }
}
