package recoverycodes

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import databinding.FragmentPaymentDetailsBinding
import databinding.FragmentRecoveryCodesBinding
import databinding.ViewFilterPeriodFormBinding
import kotlinx.coroutines.flow.FlowCollector
import app.payment.details.AmountState
import app.payment.details.PresetChipClickListener
import auth.twofactor.RecoveryCode
import ui.util.AppFormatters

/**
 * Each id expects its own value, fragment and binding types; a mismatch fails at the casts.
 */
@Suppress("UNCHECKED_CAST")
class RecoveryCodesStateCollector(
    private val id: Int,
    private val fragment: Fragment,
    private val binding: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val recoveryCodes = value as List<RecoveryCode>
                val recoveryCodesFragment = fragment as RecoveryCodesFragment
                val recoveryCodesBinding = binding as FragmentRecoveryCodesBinding
                // The container is cleared first so repeated emissions replace rather than append
                // rows.
                recoveryCodesBinding.recoveryCodesContainer.removeAllViews()
                // Each code is shown as a numbered line, starting at 1
                recoveryCodes.mapIndexed { index, recoveryCode ->
                    val view = recoveryCodesFragment.layoutInflater.inflate(
                        2131493200,
                        recoveryCodesBinding.root,
                        false
                    ) as TextView
                    // For example, the third code "abcd" shows as "3. abcd".
                    view.text = "${index + 1}. ${recoveryCode.code}"
                    recoveryCodesBinding.recoveryCodesContainer.addView(view)
                }
            }

            1 -> {
                val state = value as AmountState
                val paymentFragment = fragment as PaymentDetailsBaseFragment
                val paymentBinding = binding as FragmentPaymentDetailsBinding
                // Hidden amounts skip all field setup; only the layout visibility is updated.
                if (state.isAmountVisible) {
                    paymentBinding.amountInputLayout.helperText =
                        paymentFragment.getString(2131952870, state.amountHint)
                    // A missing target name becomes an empty string; wallets may pass a null
                    // currency, accounts get an empty one.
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
                    // Old chips are removed so each emission rebuilds the preset list exactly once
                    // per amount.
                    chipGroup.removeAllViews()
                    for (presetAmount in state.presetAmounts) {
                        val chip = Chip(paymentFragment.requireContext(), null)
                        chip.text = presetAmount
                        chip.isCloseIconVisible = false
                        chip.isCheckable = false
                        // Each chip carries its own amount, so a tap fills that exact value.
                        chip.setOnClickListener(PresetChipClickListener(paymentBinding, presetAmount))
                        chipGroup.addView(chip)
                    }
                }
                paymentBinding.amountLayout.isVisible = state.isAmountVisible
            }

            else -> {
                // First flag covers the amount, second the currency; both share one error message.
                val (isAmountValid, isAmountCurrencyValid) = value as Pair<Boolean, Boolean>
                val errorMessage = (fragment as HistoryFilterFragment).getString(2131953415)
                val amountError = if (!isAmountValid) errorMessage else null
                val amountCurrencyError = if (isAmountCurrencyValid) null else errorMessage
                val filterBinding = binding as ViewFilterPeriodFormBinding
                filterBinding.amountLayout.error = amountError
                // Error display is toggled with the message so a cleared error also frees its
                // space.
                filterBinding.amountLayout.isErrorEnabled = amountError != null
                filterBinding.amountCurrencyLayout.error = amountCurrencyError
                filterBinding.amountCurrencyLayout.isErrorEnabled = amountCurrencyError != null
            }
        }
    }

}
