/*
 * Applies each flow value to a binding chosen by kind. Kind 0 shows or hides the add-document
 * button. Kind 1 moves the step bar. Every other kind sets the second checkbox.
 */
package misalio

import android.view.View.GONE
import android.view.View.VISIBLE
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.RecyclerFormBinding
import app.ui.binding2.RegistrationFormBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ViewVisibilityBinder(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isVisible = value as Boolean
                val binding = target as RegistrationFormBinding
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                binding.addDocumentButton.visibility = if (isVisible) VISIBLE else GONE
            }
            1 -> {
                val step = (value as Number).toInt()
                val binding = target as RecyclerFormBinding
                // The total is fixed at five steps. Any Number is truncated toward zero, for
                // example 2.7 becomes step 2.
                binding.stepBar.updateSteps(5, step)
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so the value must be a Boolean and the
                // target an AccountFormBinding.
                val selected = value as Boolean
                val binding = target as AccountFormBinding
                binding.secondCheckbox.setChecked(selected)
            }
        }
    }
}
