/*
 * Flow collector that pushes each emitted value into the views of one of three screens, chosen by
 * caseIndex at construction. Case 0 writes a promo material type's label into a dropdown. Case 1
 * toggles a filter layout and sets or clears two input errors. Case 4 sets an email field's error
 * and end icon. receiver and source take different roles in each case, so the caller must pass the
 * objects that case casts to, or emit throws ClassCastException. Any other caseIndex makes emit do
 * nothing.
 */
package app.ui.listeners

import android.view.View
import app.ui.binding2.FilterFormBinding
import app.ui.binding2.FilterListScreenBinding
import app.ui.binding2.FormScreenBinding
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    val caseIndex: Int,
    val receiver: Any,
    val source: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val mapped = value as IbPromoMaterialType
                val binding = receiver as FilterListScreenBinding
                val owner = source as FenteFenPromoImageFragment
                binding.fourthDropdownField.setText(owner.getTypeLabel(mapped))
            }
            1 -> {
                // The first flag shows or hides layoutTwo. Each false second or third flag puts
                // the error on its own field, so (true, false, true) shows layoutTwo and marks
                // only inputLayoutFour.
                val (mapped, receivedA, receivedB) = value as Triple<Boolean, Boolean, Boolean>
                val intent = receiver as CybeRoFilterFragment
                val binding = source as FilterFormBinding
                binding.layoutTwo.visibility = if (mapped) View.VISIBLE else View.GONE

                // Both fields share the same error message
                val error = intent.getString(2131952275)
                val accountError = if (!receivedA) error else null
                val volumeError = if (!receivedB) error else null

                binding.inputLayoutFour.error = accountError
                // The enabled flag tracks whether an error is set, so a valid value turns the
                // error off instead of leaving an empty message.
                binding.inputLayoutFour.isErrorEnabled = accountError != null

                binding.inputLayoutTwo.error = volumeError
                binding.inputLayoutTwo.isErrorEnabled = volumeError != null
            }
            4 -> {
                val (mapped, receivedA) = value as Pair<Boolean, Boolean>
                val intent = receiver as LeadStep3Fragment
                val binding = source as FormScreenBinding
                // The error text and its enabled flag both follow the first value, while the
                // second value only controls the end icon.
                binding.emailLayout.error = if (mapped) intent.getString(2131953240) else null
                binding.emailLayout.isErrorEnabled = mapped
                binding.emailLayout.isEndIconVisible = receivedA
            }
        }

    }
}
