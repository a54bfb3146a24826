/*
 * Fills the amount section of the payment details screen from an AmountState when id is 1, and any
 * other id is ignored. While the amount is visible, emit sets the helper text, the target name
 * formatted by target type, the amount field's digits, single-currency flag and currency code, and
 * rebuilds one chip per preset amount. The section's visibility is set last, whatever the state.
 */
package recoverycodes

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import databinding.FragmentPaymentDetailsBinding
import kotlinx.coroutines.flow.FlowCollector
import app.payment.details.AmountState
import app.payment.details.PresetChipClickListener
import ui.util.AppFormatters

/**
 * Kind 1 of RecoveryCodesStateCollector (payment details amount section), moved here unchanged:
 * nothing constructs this kind and it names FragmentPaymentDetailsBinding and AmountState members
 * that the tree lacks (another version of the screen), so this file stays out of the build.
 */
@Suppress("UNCHECKED_CAST")
class RecoveryCodesStateCollectorLeftOut(
    private val id: Int,
    private val fragment: Fragment,
    private val binding: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            1 -> {
                val state = value as AmountState
                val paymentFragment = fragment as PaymentDetailsBaseFragment
                val paymentBinding = binding as FragmentPaymentDetailsBinding
                // When the amount is hidden, the fields keep what an earlier emission put there;
                // only the layout's visibility changes.
                if (state.isAmountVisible) {
                    paymentBinding.amountInputLayout.helperText =
                        paymentFragment.getString(2131952870, state.amountHint)
                    // Wallet targets pass the currency through as it is, but account targets get
                    // an empty string for a null currency, and both get an empty string for a null
                    // name.
                    paymentBinding.targetNameView.text = when (state.targetType) {
                        PaymentProviderTarget.Type.WALLET -> AppFormatters.formatWalletName(
                            paymentFragment.resources,
                            state.targetName ?: "",
                            state.targetCurrency
                        )

                        PaymentProviderTarget.Type.TRADING_ACCOUNT -> AppFormatters.formatAccountName(
                            state.targetName ?: "",
                            state.targetCurrency ?: ""
                        )
                    }
                    val amountEditText = paymentBinding.amountEditText
                    amountEditText.setDigitsAfterZero(state.digitsAfterZero)
                    amountEditText.setSingleCurrency(!state.hasMultipleCurrencies)
                    amountEditText.setCurrencyCode(state.currencyCode)
                    val chipGroup = paymentBinding.presetAmountsChipGroup
                    // Clearing first keeps repeated emissions from stacking chips: three presets
                    // emitted twice still show three chips, not six.
                    chipGroup.removeAllViews()
                    for (presetAmount in state.presetAmounts) {
                        val chip = Chip(paymentFragment.requireContext(), null)
                        chip.text = presetAmount
                        chip.isCloseIconVisible = false
                        chip.isCheckable = false
                        // Each listener holds its own preset string, so a tap acts on that chip's
                        // amount.
                        chip.setOnClickListener(PresetChipClickListener(paymentBinding, presetAmount))
                        chipGroup.addView(chip)
                    }
                }
                paymentBinding.amountLayout.isVisible = state.isAmountVisible
            }
        }
    }
}
