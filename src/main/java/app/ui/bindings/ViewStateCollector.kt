/*
 * Applies each emitted value to one view of the binding chosen by the type code. Most codes take a
 * Boolean for visibility or enabled state, while code 4 takes a TelraNiaFormType and sets the
 * toolbar title from it. Any code outside 0 to 6 reaches the CheckoutFormBinding branch, and a
 * binding of the wrong type fails its cast.
 */
package app.ui.bindings

import androidx.core.view.isVisible
import app.ui.binding2.ChipProgressBinding
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.InputFieldBinding
import app.ui.binding2.PasswordHolder
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RecyclerFormBinding
import app.ui.binding2.ReferralBinding
import com.bravenor.R
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(
    private val type: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Branch order does not matter: the codes are distinct constants, so 0 still matches even
        // though it is listed last.
        when (type) {
            1 ->
                (binding as ReferralBinding).progressContainer.isVisible = value as Boolean
            2 ->
                (binding as ChipProgressBinding).resetButton.isVisible = value as Boolean
            // Codes 3 and 5 change enabled state rather than visibility.
            3 ->
                (binding as InputFieldBinding).actionButton.setEnabled(value as Boolean)

            // Each TelraNiaFormType maps to its own toolbar title. The when covers every case, so
            // adding a new form type breaks compilation here until a title is chosen for it.
            4 ->
                (binding as ProfileFormBinding).toolbar
                    .setTitle(
                        when (value as TelraNiaFormType) {
                            TelraNiaFormType.DEFAULT -> R.string.self_certification_self_form_title
                            TelraNiaFormType.RESUBMIT -> R.string.self_certification_resubmit_title
                            TelraNiaFormType.SUBMITTED -> R.string.self_certification_submitted_title
                        },
                    )

            5 ->
                (binding as PasswordHolder).submitButton.setEnabled(value as Boolean)

            6 ->
                (binding as RecyclerFormBinding).progress.isVisible = value as Boolean

            0 ->
                (binding as CodeVerificationBinding).group.isVisible = value as Boolean

            else ->
                (binding as CheckoutFormBinding).closeButton.isVisible = value as Boolean
        }
    }
}
