/*
 * Shows the success summary after a wallet transaction, filling the views of an `AccountState`
 * binding from the navigation arguments. Values come from `args.transaction`, and the `when` on
 * the transaction type chooses which labels, values and rows appear. The two withdraw types share
 * `bindWalletSection`. The back button and the action button both lead to `navigateByStatus`,
 * which picks the next destination from `args.walletFlow`. The confirm event is logged on every
 * view creation, whether or not the summary could be filled.
 */
package com.bravenor.ui.payment.success

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding2.AccountState
import app.ui.directions.viewModelFactory
import app.wallet.PaymentMethodType
import com.bravenor.R
import com.bravenor.domain.model.wallet.TransactionType
import java.math.BigDecimal
import java.util.Currency
import ui.payment.success.PaymentSuccessFragmentArgs
import ui.payment.success.PaymentSuccessViewModel
import ui.util.AppFormatters
import ui.util.navigateWhenResumed

/**
 * All displayed data comes from the navigation arguments; in this class the view model is used
 * only to log the confirm event.
 */
class PaymentSuccessFragment : Fragment(R.layout.fragment_payment_success) {

    private val args by navArgs<PaymentSuccessFragmentArgs>()
    private val viewModel by viewModels<PaymentSuccessViewModel> { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(AccountState.bind(view)) {
            // The callback is tied to the view lifecycle, so it is removed with the view. It
            // replaces the normal back-stack pop with the flow-based navigation.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                navigateByStatus()
            }

            val amount = args.transaction.fromWalletAmount
            val currency = args.transaction.fromWalletCurrency
            // A missing rate defaults to one, so the transfer rate line still has a number to
            // format.
            val exchangeRate = args.transaction.fromWalletCurrencyRate ?: BigDecimal.ONE
            val fromWalletType = args.transaction.fromWalletType
            // When a provider description is passed as an argument, it takes priority over the
            // provider name stored on the transaction.
            val fromPaymentMethodName = args.paymentProviderDescription
                ?: args.transaction.fromWalletPaymentProviderName
            val fromTradingAccountName = args.transaction.fromWalletTradingAccountName
            val paymentAgentAccountName = args.transaction.toWalletPaymentAgentName
            // A missing target amount is shown as zero instead of leaving the transfer value
            // blank.
            val paymentAgentAmount = args.transaction.toWalletAmount ?: BigDecimal.ZERO
            val paymentAgentCurrency = args.transaction.toWalletCurrency
            val paymentAgentWalletType = args.transaction.toWalletType
            // If either amount or currency is null, no view is filled and the action button gets
            // no listener. The back callback and the event log below still run.
            if (amount != null && currency != null) {
                val transactionType = args.transaction.type
                when (transactionType) {
                    // A deposit shows the wallet currency, the formatted amount and the payment
                    // method, and hides the exchange-rate row.
                    TransactionType.WALLET_DEPOSIT -> {
                        iconView.setContentDescription(getString(R.string.payment_summary_deposit))

                        titleView.setText(R.string.payment_summary_deposit)

                        firstLabelView.setText(R.string.payment_summary_to_wallet)
                        firstValueView.setText(currency.currencyCode)
                        secondLabelView.setText(R.string.payment_summary_amount)
                        secondValueView.setText(AppFormatters.formatCurrency(amount, currency, null))
                        section3LabelView.setText(R.string.payment_summary_payment_method)
                        section3View.setText(fromPaymentMethodName)
                        exchangeRateLabelView.isGone = true
                        exchangeRateView.isGone = true

                        iconView.setImageResource(R.drawable.ic_payment_success)
                    }
                    // This branch and `PAYMENT_AGENT_WITHDRAW` share `bindWalletSection`; they
                    // differ only in the name shown as the payment method.
                    TransactionType.WALLET_WITHDRAW -> {
                        bindWalletSection(
                            requireBinding = this,
                            amount = amount,
                            currency = currency,
                            paymentMethodName = fromPaymentMethodName,
                            walletType = fromWalletType
                        )
                    }
                    // A wallet transfer shows both sides as code plus amount to two decimals,
                    // hides section 3 and keeps the exchange-rate row visible.
                    TransactionType.WALLET_TRANSFER -> {
                        val targetIconContentDescription = getString(R.string.payment_summary_transfer)
                        iconView.setContentDescription(targetIconContentDescription)

                        titleView.setText(R.string.payment_summary_transfer)

                        firstLabelView.setText(
                            if (fromWalletType == 10) {
                                R.string.payment_summary_from_mobile_wallet
                            } else {
                                R.string.payment_summary_from_wallet
                            }
                        )
                        firstValueView.setText(
                            getString(
                                R.string.common_amount_text_with_currency_code,
                                currency.currencyCode,
                                AppFormatters.formatAmount(amount, 2)
                            )
                        )

                        secondLabelView.setText(
                            if (paymentAgentWalletType == 10) {
                                R.string.payment_summary_to_mobile_wallet
                            } else {
                                R.string.payment_summary_to_wallet
                            }
                        )
                        // A null target currency shows an empty code next to the target amount.
                        secondValueView.setText(
                            getString(
                                R.string.common_amount_text_with_currency_code,
                                paymentAgentCurrency?.currencyCode.orEmpty(),
                                AppFormatters.formatAmount(paymentAgentAmount, 2)
                            )
                        )

                        section3LabelView.isGone = true
                        section3View.isGone = true

                        // The rate is formatted to five decimals between the source and target
                        // codes. For example, a missing rate appears as one formatted to five
                        // places.
                        exchangeRateView.text = getString(
                            R.string.payment_summary_rate_text,
                            currency.currencyCode.orEmpty(),
                            AppFormatters.formatAmount(exchangeRate, 5),
                            paymentAgentCurrency?.currencyCode.orEmpty()
                        )
                    }
                    // Money moves out of a trading account, so the account name comes first and
                    // the wallet amount second.
                    TransactionType.TRANSFER_FROM_TA -> {
                        val targetIconContentDescription = getString(R.string.payment_summary_transfer)
                        iconView.setContentDescription(targetIconContentDescription)

                        titleView.setText(R.string.payment_summary_transfer)

                        firstLabelView.setText(R.string.payment_summary_from_trading_account)
                        firstValueView.setText(fromTradingAccountName)

                        secondLabelView.setText(R.string.payment_summary_to_wallet)
                        secondValueView.setText(
                            getString(
                                R.string.common_amount_text_with_currency_code,
                                currency.currencyCode,
                                AppFormatters.formatAmount(amount, 2)
                            )
                        )

                        section3LabelView.isGone = true
                        section3View.isGone = true

                        exchangeRateLabelView.isGone = true
                        exchangeRateView.isGone = true
                    }
                    // This is the mirror of the previous branch: the wallet amount comes first and
                    // the trading account name second.
                    TransactionType.TRANSFER_TO_TA -> {
                        val targetIconContentDescription = getString(R.string.payment_summary_transfer)
                        iconView.setContentDescription(targetIconContentDescription)

                        titleView.setText(R.string.payment_summary_transfer)

                        firstLabelView.setText(R.string.payment_summary_from_wallet)
                        firstValueView.setText(
                            getString(
                                R.string.common_amount_text_with_currency_code,
                                currency.currencyCode,
                                AppFormatters.formatAmount(amount, 2)
                            )
                        )

                        secondLabelView.setText(R.string.payment_summary_to_trading_account)
                        secondValueView.setText(fromTradingAccountName)

                        section3LabelView.isGone = true
                        section3View.isGone = true

                        exchangeRateLabelView.isGone = true
                        exchangeRateView.isGone = true
                    }
                    // For an agent withdrawal, the agent name fills the payment-method row in
                    // place of the provider name.
                    TransactionType.PAYMENT_AGENT_WITHDRAW -> {
                        bindWalletSection(
                            requireBinding = this,
                            amount = amount,
                            currency = currency,
                            paymentMethodName = paymentAgentAccountName,
                            walletType = fromWalletType
                        )
                    }
                    else -> Unit
                }

                // The listener is set only inside the amount-and-currency check, so it shares that
                // precondition.
                actionButton.setOnClickListener { navigateByStatus() }
            }

            // This runs on every `onViewCreated`, so recreating the view, for example after a
            // configuration change, logs the event again.
            viewModel.logConfirmEvent(args.transaction)
        }
    }

    /**
     * Converts `walletFlow` with `PaymentMethodType.fromValue` and maps each of the three known
     * types to one destination. Any other result navigates nowhere, and because the back callback
     * consumes the press, the user stays on this screen.
     */
    internal fun navigateByStatus() {
        when (PaymentMethodType.fromValue(args.walletFlow)) {
            PaymentMethodType.WALLET -> {
                navigateWhenResumed(this, PaymentSuccessFragmentDirections.dashboard())
            }
            PaymentMethodType.IB_WALLET -> {
                navigateWhenResumed(this, PaymentSuccessFragmentDirections.progress())
            }
            PaymentMethodType.PA_WALLET -> navigateWhenResumed(
                this,
                PaymentSuccessFragmentDirections.walletPendingTransactionLocked()
            )
            else -> Unit
        }
    }

    /**
     * Fills every summary row for a withdrawal and hides the exchange-rate row. The binding is
     * passed in explicitly because the caller's `with` receiver is not in scope here.
     */
    private fun bindWalletSection(
        requireBinding: AccountState,
        amount: BigDecimal,
        currency: Currency,
        paymentMethodName: String?,
        walletType: Int?,
    ) {
        val targetIconContentDescription = getString(R.string.payment_summary_withdraw)
        requireBinding.iconView.setContentDescription(targetIconContentDescription)

        requireBinding.titleView.setText(R.string.payment_summary_withdraw)

        requireBinding.firstLabelView.setText(
            if (walletType == 10) {
                R.string.payment_summary_from_mobile_wallet
            } else {
                R.string.payment_summary_from_wallet
            }
        )
        requireBinding.firstValueView.text = currency.currencyCode

        requireBinding.secondLabelView.setText(R.string.payment_summary_amount)
        // The same `formatCurrency` call as the deposit branch, so deposit and withdraw amounts
        // are formatted alike.
        requireBinding.secondValueView.text = AppFormatters.formatCurrency(amount, currency, null)

        requireBinding.section3LabelView.setText(R.string.payment_summary_payment_method)
        // A null name leaves the payment-method value empty.
        requireBinding.section3View.text = paymentMethodName

        requireBinding.exchangeRateLabelView.isGone = true
        requireBinding.exchangeRateView.isGone = true

        requireBinding.iconView.setImageResource(R.drawable.ic_payment_success)
    }
}
