/*
 * Collects a flow of loosely typed values and applies each one to one of eight screens chosen by
 * kind, casting owner and binding to match. Which of the two holds the fragment and which holds
 * the binding changes from kind to kind, so the caller must pass them as each branch casts them.
 * Any kind above 7 matches no branch and does nothing. A kind paired with the wrong types throws
 * ClassCastException on the first emission.
 */
package app.ui.click

import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import androidx.core.view.isVisible
import app.ui.binding2.AmountPaymentBinding
import databinding.FragmentIbRegistrationBinding
import app.ui.binding2.BottomSheetBinding
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ProgressButtonBinding
import app.ui.binding2.ProgressTextBinding
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.ui.dashboard.account.addbalance.AddBalanceFragment
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import settings.twofactorauth.TwoFAFieldState
import ui.util.schemeTitleRes

class TertiaryStateObserver(
    val kind: Int,
    val owner: Any,
    val binding: Any,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val bb = binding as BottomSheetBinding
                bb.rowOne.setEnabled(enabled)
                bb.rowOne.setViewAlpha(enabled)
            }
            1 -> {
                val value = value as Pair<String?, String?>
                val bb = binding as FormScreenBinding


                val (transactionType, date) = value
                // A null element skips its field and keeps the text already there.
                transactionType?.let { bb.thirdInputField.setText(it) }
                date?.let { bb.secondInputField.setText(it) }
            }
            2 -> {
                // A null scheme leaves the auto-complete field unchanged.
                val scheme = value as IbScheme?

                scheme?.let {
                    val bb = owner as FragmentIbRegistrationBinding
                    val f = binding as CalnoRixFragment
                    bb.autoCompleteField.setText(f.getString(it.schemeTitleRes()))
                }
            }
            3 -> {
                val state = value as TwoFAFieldState
                val bb = binding as ProgressButtonBinding
                val f = owner as TwoFactorAuthSettingsFragment

                bb.secondSelector.rootLayout.isVisible = state.isVisible
                bb.secondSelector.statusText.text = f.getString(com.bravenor.R.string.two_fa_auth_google_authentication_title)
                bb.secondSelector.toggleSwitch.isEnabled = state.isEnabled
                bb.secondSelector.toggleSwitch.isChecked = state.isActivated
            }
            4 -> {
                val value = value as Pair<Boolean, Boolean>
                val f = owner as LeadStep3Fragment
                val bb = binding as FormScreenBinding

                // The helper text appears only when the first flag is true.
                bb.postalCodeLayout.helperText = if (value.first) f.fieldError5 else null
                // A false first flag gives the empty-field error. If the first flag is true and
                // the second is false, the start-date message is used instead; for example, (true,
                // false) shows the helper text and the start-date error. When both flags are true
                // the error is null and is cleared.
                val err = if (!value.first) f.getString(com.bravenor.R.string.error_field_empty)
                else if (!value.second) f.getString(com.bravenor.R.string.ac_start_date_empty) else null
                bb.postalCodeLayout.error = err
                bb.postalCodeLayout.isErrorEnabled = err != null
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<PaymentAgentProfile>
                val f = owner as PaymentDetailsBaseFragment
                val bb = binding as CheckoutFormBinding
                // An empty list turns the form off. The list is still submitted, so the adapter is
                // emptied too, unless the adapter is null.
                val submitActive = items.isNotEmpty()
                with(f) { bb.setFormEnabled(submitActive) }
                f.contactAdapter?.submitList(items)
            }
            6 -> {
                val isValid = value as Boolean
                val f = binding as AddBalanceFragment
                val b = owner as AmountPaymentBinding
                // When the flag is false, an empty string is written instead of null.
                val error = if (isValid) f.getString(com.bravenor.R.string.dashboard_amount_validation_message) else ""
                b.amountInput.error = error
            }
            7 -> {
                val pair = value as Pair<String?, String?>
                val f = owner as ChangeLeverageFragment
                val bb = binding as ProgressTextBinding

                val (oldLeverage, newLeverage) = pair
                // The title is rewritten when at least one leverage is present. If both are null,
                // the previous title stays.
                if (oldLeverage != null || newLeverage != null) {
                    bb.titleText.text =
                        f.getString(com.bravenor.R.string.leverage_denotation_container, oldLeverage, newLeverage)
                }
            }
        }
    }
}
