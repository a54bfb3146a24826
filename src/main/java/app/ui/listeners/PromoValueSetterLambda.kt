/*
 * Routes one-argument callbacks to promo image, MisaLio, document overview and payment details
 * code according to the variant. A variant with no branch throws IllegalStateException.
 */
package app.ui.listeners

import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import documents.DocumentItem
import kotlin.jvm.internal.Lambda

// Shared callback class: variant selects which callback this instance runs.
class PromoValueSetterLambda(private val variant: Int, private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any?
    {
        return when (variant) {
            0 -> {
                val state = arg as FenteFenPromoImageState
                // Copies the view model's current materialType into selectedType, so a null type
                // clears the selection.
                state.copy(selectedType = (capturedValue as FenteFenPromoImageViewModel).materialType)
            }
            1 -> {
                val isChecked = arg as Boolean
                val viewModel = (capturedValue as MisaLioFragment).viewModel
                // Toggling the check also empties the form value; if form is null it stays null,
                // and updateState still runs.
                viewModel.form = viewModel.form?.copy(value = "", isChecked = isChecked)
                viewModel.updateState()
                Unit
            }
            2 -> {
                val item = arg as DocumentItem
                (capturedValue as DocumentOverviewFragment).viewModel.onRemoveClicked(item)
                Unit
            }
            5 -> {
                val isConfirmed = arg as Boolean
                val viewModel = (capturedValue as PaymentDetailsBaseFragment).getViewModel()
                // The flag is stored before updateState, so the rebuilt state reflects the new
                // confirmation.
                viewModel.isConfirmed = isConfirmed
                viewModel.updateState()
                Unit
            }
            else -> error("unknown kind")
        }
    }
}
