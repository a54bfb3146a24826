package app.ui.listeners

import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import credentials.CredentialsState
import credentials.CredentialsViewModel
import documents.DocumentItem
import kotlin.jvm.internal.Lambda

// Shared callback class: variant selects which callback this instance runs.
class PromoValueSetterLambda(private val variant: Int, private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any?
    {
        return when (variant) {
            0 -> {
                val state = arg as FenteFenPromoImageState
                // Copies the view model's current type into state, which may be null.
                state.copy(selectedType = (capturedValue as FenteFenPromoImageViewModel).materialType)
            }
            1 -> {
                val isChecked = arg as Boolean
                val viewModel = (capturedValue as MisaLioFragment).viewModel
                // Checking the box clears the form's text value; a null form stays null.
                viewModel.form = viewModel.form?.copy(value = "", isChecked = isChecked)
                viewModel.updateState()
                Unit
            }
            2 -> {
                val item = arg as DocumentItem
                (capturedValue as DocumentOverviewFragment).viewModel.onRemoveClicked(item)
                Unit
            }
            3 -> {
                val isChecked = arg as Boolean
                val viewModel = (capturedValue as LeadStep1Fragment).viewModel
                viewModel.isChecked = isChecked
                viewModel.updateState()
                // State is updated before the consent event is sent.
                viewModel.sendAction(LeadStep1Event.ConsentChanged)
                Unit
            }
            4 -> {
                val state = arg as CredentialsState
                val viewModel = capturedValue as CredentialsViewModel
                // Submit is enabled only when both email and password are non-empty.
                state.copy(isSubmitEnabled = viewModel.email.isNotEmpty() && viewModel.password.isNotEmpty())
            }
            5 -> {
                val isConfirmed = arg as Boolean
                val viewModel = (capturedValue as PaymentDetailsBaseFragment).getViewModel()
                viewModel.isConfirmed = isConfirmed
                viewModel.updateState()
                Unit
            }
            6 -> {
                // Reports the current text layout result, if there is one.
                val results = arg as MutableList<Any?>
                val state = capturedValue as l0.u0_2
                if (state.d() != null) {
                    // Reads d() a second time; this relies on it returning the same non-null value
                    // as the check before.
                    results.add(state.d()!!.a)
                    // Returns true after adding a result and false when there is none, so callers
                    // can tell the cases apart.
                    true
                } else {
                    false
                }
            }
            7 -> {
                p1.w_2.e(arg as p1.z_2, (capturedValue as p1.i_2).a)
                Unit
            }
            else -> {
                val layer = arg as Q0.C0_2
                val progress = ((capturedValue as Y.c_2<*, *>).d() as Number).toFloat()
                val numerator = t0.B0_2.d(layer, progress)
                val denominator = t0.B0_2.e(layer, progress)
                // Uses 1.0 when the denominator is zero, so the layer never gets a division by
                // zero.
                layer.g(if (denominator == 0.0f) 1.0f else numerator / denominator)
                layer.e1(t0.B0_2.c)
                Unit
            }
        }
    }
}
