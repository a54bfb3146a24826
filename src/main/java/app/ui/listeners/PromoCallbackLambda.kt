/*
 * Runs callbacks for the promo image, document outro, document overview, lead, payment details and
 * Compose screens, casting capturedValue and arg as the chosen branch needs. A variant with no
 * branch throws IllegalStateException, and a capturedValue or arg of the wrong type fails its
 * cast.
 */
package app.ui.listeners

import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.document.outro.DocumentOutroFragment
import com.bravenor.ui.register.document.outro.DocumentOutroFragmentDirections
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import documents.DocumentItem
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ui.util.navigateSafely
import app.payment.details.PaymentDetailsState
import app.payment.details.PaymentEffect
import app.payment.forms.SelectionBankStatementForm

// Shared callback class: variant selects which callback this instance runs.
class PromoCallbackLambda(private val variant: Int, private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> {
                val state = arg as FenteFenPromoImageState
                // This state reducer copies the view model's current materialSize into
                // selectedSize, so a null size clears the selection.
                state.copy(selectedSize = (capturedValue as FenteFenPromoImageViewModel).materialSize)
            }
            1 -> {
                val fragment = capturedValue as DocumentOutroFragment
                NavHostFragment.findNavController(fragment).navigateSafely(DocumentOutroFragmentDirections.actionGlobalDialog(false))
                Unit
            }
            2 -> {
                val item = arg as DocumentItem
                val viewModel = (capturedValue as DocumentOverviewFragment).viewModel
                // The load runs in the view model's scope, so this callback returns Unit before
                // loading finishes.
                viewModel.viewModelScope.launch {
                    viewModel.loadCategoryItems(item.category)
                }
                Unit
            }
            3 -> {
                NavHostFragment.findNavController(capturedValue as LeadStep1Fragment).navigateUp()
                Unit
            }
            4 -> {
                // Taking a Number lets Int or Float arguments both work; for example, 3 becomes
                // 3.0f and is passed to the function held in the State, whose result is returned.
                val value = (arg as Number).toFloat()
                ((capturedValue as androidx.compose.runtime.State<*>).value as (Float) -> Float).invoke(value)
            }
            6 -> {
                val index = (arg as Number).toInt()
                val viewModel = (capturedValue as PaymentDetailsBaseFragment).getViewModel()
                // getOrNull gives null for an index out of range, so no dialog opens; a field of
                // another non-null type fails the cast.
                val field = viewModel.formFields.getOrNull(index) as PaymentDetailsState.SelectionField?
                if (field != null) {
                    val form = field.form as SelectionBankStatementForm
                    val options = form.options.map { it.value }
                    // indexOf gives -1 when the current value is not among the options; for
                    // example, options [A, B] with C selected pass -1 to the dialog.
                    val selectedIndex = options.indexOf(field.selectedValue)
                    viewModel.sendAction(PaymentEffect.ShowSelectionDialog(index, form.title, options, selectedIndex))
                }
                Unit
            }
            else -> error("unknown kind")
        }
    }
}
