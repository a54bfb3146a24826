/*
 * Screen for adding funds to a trading account. Navigation arguments fill the view model's account
 * and platform ids and the title, currency and balance shown. Amount edits and button taps go to
 * the view model, whose state and one-off actions are rendered by two observers. Funds are added
 * only when a confirmation result arrives under REQUEST_KEY. Its listener is registered in
 * onCreate and cleared in onDestroy.
 */
package com.bravenor.ui.dashboard.account.addbalance

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import addbalance.AddBalanceFragmentArgs
import addbalance.AddBalanceViewModel
import databinding.ActivityAddFundsBinding
import app.ui.directions.viewModelFactory
import ui.util.accountLabel
import ui.util.formatCurrency
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import calnorix.StateObserverLauncher
import app.ui.binding2.AmountPaymentBinding
import addbalance.AddBalanceActionHandler
import androidx.fragment.app.clearFragmentResultListener

class AddBalanceFragment : Fragment(R.layout.fragment_add_funds) {

    val viewModel by viewModels<AddBalanceViewModel> { viewModelFactory(this) }
    private val args by navArgs<AddBalanceFragmentArgs>()

    override fun onDestroy() {
        super.onDestroy()
        // Removes the result listener registered in onCreate.
        clearFragmentResultListener(REQUEST_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the confirmation request code acts; any other or missing code is ignored.
        setFragmentResultListener(REQUEST_KEY) { _, bundle ->
            when (bundle.getString("key_request_code")) {
                "dialog_rc_add_balance_confirmation" -> {
                    viewModel.apply {
                        // Inside apply, amount and accountId are the view model's own stored
                        // values, not arguments of this callback.
                        addFunds(amount = amount, account = accountId)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // The ids are copied from the arguments each time the view is created.
            this.accountId = args.tradingAccountId
            this.platformId = args.tradingPlatformId
        }

        val binding = ActivityAddFundsBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())
        binding.toolbarView.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        binding.addFundsBtn.setOnClickListener {
            // The tap only validates; addFunds is called only from the confirmation result handled
            // in onCreate.
            viewModel.validateBalance()
        }
        binding.amountField.apply {
            singleCurrency = true
            setOnAmountChanged {
                // A null text reaches the view model as an empty string.
                viewModel.onAmountChanged(it?.toString().orEmpty())
            }
            currencyCode = args.currencyCode
        }
        binding.toolbarView.title =
            getString(
                R.string.add_funds_toolbar_title,
                accountLabel(args.currencyCode, args.accountName)
            )
        // Currency.getInstance throws IllegalArgumentException if currencyCode is not a known ISO
        // 4217 code.
        binding.balanceValue.text = getString(
            R.string.add_funds_balance_value,
            formatCurrency(args.balance.toBigDecimal(), java.util.Currency.getInstance(args.currencyCode), null)
        )

        // The confirm button, the amount's error and the progress each follow their own piece of state.
        launchStateObserver(viewModel.stateFlow, StateObserverLauncher(2, AmountPaymentBinding(binding.amountField, binding.addFundsBtn, binding.balanceValue, binding.viewWithProgress, binding.toolbarView), this))
        // One-off actions from actionChannel are handled by AddBalanceActionHandler bound to this
        // fragment.
        launchSharedFlowObserver(viewModel.actionChannel, AddBalanceActionHandler(this))
    }

    companion object {
        /**
         * Any dialog that confirms the amount must post its result under this key.
         */
        const val REQUEST_KEY = "rq_key_on_primary_btn_clicked"
    }
}
