/*
 * Applies an emitted value to one target picked by the category code. Booleans drive visibility or
 * enabled state, strings fill text fields or the referral URL, and category 7 hands a list to an
 * adapter. Most targets are view bindings, but category 7 casts to LeadStep4Fragment. Unlisted
 * codes, including 9 and above, set the referral URL on IbProgramSettingsBinding.
 */
package app.ui.bindings

import app.register.lead.TinReasonItem
import androidx.core.view.isVisible
import app.ui.binding2.ButtonProgressBinding
import app.ui.binding2.ChipProgressBinding
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.IbProgramSettingsBinding
import app.ui.binding2.ListScreenBinding2
import app.ui.binding2.PasswordHolder
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.ReferralBinding
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import kotlinx.coroutines.flow.FlowCollector

class ViewVisibilityCollector(
    private val category: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (category) {
            1 ->
                (binding as ButtonProgressBinding).progressLayout.isVisible = value as Boolean

            3 ->
                (binding as ChipProgressBinding).progressLayout.isVisible = value as Boolean

            0 -> (binding as CodeVerificationBinding).resendCounterView.isVisible = value as Boolean
            2 -> (binding as ReferralBinding).urlText.setText(value as String)
            8 ->
                (binding as CheckoutFormBinding)
                    .additionalCryptoDescriptionTextView
                    .isVisible = value as Boolean
            4 ->
                (binding as ProfileFormBinding)
                    .fourteenthInputEdit
                    .setText(value as String)

            6 ->
                (binding as PasswordHolder)
                    .progressContainer
                    .isVisible = value as Boolean
            // This category sets isEnabled on the nested button rather than visibility.
            5 ->
                (binding as ListScreenBinding2)
                    .navigationSelector
                    .button
                    .isEnabled = value as Boolean
            // The adapter is nullable, so an emitted list is dropped without error while it is
            // null. The List cast is unchecked, so element types are not verified here.
            7 ->
                (binding as LeadStep4Fragment)
                    .tinReasonAdapter
                    ?.submitList(value as List<TinReasonItem>)
            else ->
                (binding as IbProgramSettingsBinding)
                    .ibProgramView
                    .referralUrl = value as String
        }
    }
}
