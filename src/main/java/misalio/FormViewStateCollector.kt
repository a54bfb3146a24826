/*
 * Applies emitted values to the views of several screens through one FlowCollector, with classId
 * choosing the branch in emit. The constructor's first and second are untyped, and each branch
 * casts them to the fragment and binding it needs; branch 4 uses only first, as the binding. The
 * emitted value is also cast per branch. A classId paired with the wrong objects or the wrong flow
 * therefore fails with ClassCastException at the first emission, not at construction.
 */
package misalio

import android.view.View
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.DralaTorResultBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.StepFormBinding2
import app.ui.binding2.TransferOverviewBinding
import com.bumptech.glide.Glide
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters

// Shared collector for several screens; classId selects which screen's update runs.
class FormViewStateCollector(
    private val classId: Int,
    private val first: Any,
    private val second: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val isError = value as Boolean
                val stateLabelView = (second as RegistrationFormBinding).stateLabelView
                val fragment = first as MisaLioFragment
                // This getString resource id is the same one the city branch of
                // KycLeadViewStateCollector uses.
                val message = fragment.getString(2131953251)
                // showLayoutError is called with the fragment as receiver scope and gets both the
                // flag and the message on every emission, whether true or false.
                with(fragment) { stateLabelView.showLayoutError(isError, message) }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val pair = value as Pair<Boolean, Boolean>
                val middleNameLayoutView = (second as StepFormBinding2).middleNameLayoutView
                val fragment = first as LeadStep1Fragment
                // The Boolean pair is passed on unchanged together with the fragment's
                // middleNameError, and updateErrorState decides what it means.
                fragment.updateErrorState(middleNameLayoutView, pair, fragment.middleNameError)
            }
            2 -> {
                val provider = value as PaymentProvider?
                val fragment = first as PaymentDetailsBaseFragment
                val binding = second as CheckoutFormBinding
                // A null provider is assigned as well, and its description then reaches getString
                // as a null format argument.
                binding.providerView.paymentProvider = provider
                binding.summaryText.text = fragment.getString(2131952880, provider?.description)
                val paymentFlowLogo = binding.iconImage
                // Logo priority is logoUrl loaded by Glide and bound to the fragment's lifecycle,
                // then the decoded logoBody, then resource 2131230968. A provider that has both a
                // URL and a body uses only the URL.
                if (provider?.logoUrl != null) {
                    Glide.with(fragment).load(provider.logoUrl).into(paymentFlowLogo)
                } else if (provider?.logoBody != null) {
                    // Inline logo data; falls back to the placeholder when it can't be decoded.
                    val bitmap = AppFormatters.decodeBase64Bitmap(provider.logoBody)
                    if (bitmap == null) {
                        paymentFlowLogo.setImageResource(2131230968)
                    } else {
                        paymentFlowLogo.setImageBitmap(bitmap)
                    }
                } else {
                    paymentFlowLogo.setImageResource(2131230968)
                }
            }
            3 -> {
                val isError = value as Boolean
                val fragment = first as AddAccountFragment
                val binding = second as AccountFormBinding
                // The text and isErrorEnabled are set together: true shows the resource text, and
                // false clears the text to null and switches the error off.
                binding.fourthInputLayout.error = if (isError) fragment.getString(2131951962) else null
                binding.fourthInputLayout.isErrorEnabled = isError
            }
            4 -> {
                val pair = value as Pair<*, *>
                val from = pair.first as TransferTargetItem?
                val to = pair.second as TransferTargetItem?
                val binding = first as TransferOverviewBinding
                // Both amount views show only when the currencies differ. EUR to USD shows them
                // and EUR to EUR hides them. Two null items or null currencies compare equal and
                // hide them, and a null on one side only shows them.
                binding.toAmountLabelView.visibility =
                    if (from?.currency != to?.currency) View.VISIBLE else View.GONE
                binding.toAmountView.visibility =
                    if (from?.currency != to?.currency) View.VISIBLE else View.GONE
            }
            else -> {
                // Every classId other than 0 to 4 lands here. The value must be a String, and it
                // is formatted through the fragment's context.
                val fragment = first as DralaTorResultFragment
                (second as DralaTorResultBinding).resultText.text =
                    fragment.requireContext().getString(2131952220, value as String)
            }
        }
    }
}
