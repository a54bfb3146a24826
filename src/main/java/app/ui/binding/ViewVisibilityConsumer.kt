/*
 * Applies flow values to screen views by kind. Kinds 0, 1 and 3 switch a camera button or a
 * progress layout between VISIBLE and GONE, kind 2 submits a PriteLinSection list to a fragment's
 * adapter, and any other kind sets a submit button's enabled flag. Unlike the sibling consumers,
 * binding is a public property.
 */
package app.ui.binding

import android.view.View
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.DropdownFormBinding
import app.ui.binding2.FormStepBinding
import app.ui.binding2.InputProgressBinding
import com.bravenor.domain.model.pritelin.PriteLinSection
import com.bravenor.ui.settings.pritelin.PriteLinFragment
import kotlinx.coroutines.flow.FlowCollector

class ViewVisibilityConsumer<T>(
    private val kind: Int,
    val binding: T,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean
                val b = binding as CameraScreenBinding
                b.cameraButton.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            1 -> {
                val isLoading = value as Boolean
                val b = binding as FormStepBinding
                b.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            2 -> {
                // In this branch binding holds the PriteLinFragment itself. When its adapter is
                // null, the list is dropped and nothing is displayed.
                val items = value as List<PriteLinSection>
                val f = binding as PriteLinFragment
                f.adapter?.submitList(items)
            }
            3 -> {
                val isLoading = value as Boolean
                val b = binding as InputProgressBinding
                b.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            else -> {
                // True enables the submit button and false disables it. A non-Boolean value throws
                // on the cast.
                if (value as Boolean) {
                    val b = binding as DropdownFormBinding
                    b.submitButton.isEnabled = true
                } else {
                    val b = binding as DropdownFormBinding
                    b.submitButton.isEnabled = false
                }
            }
        }
    }
}
