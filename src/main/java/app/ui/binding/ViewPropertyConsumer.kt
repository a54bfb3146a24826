/*
 * Maps flow values onto single view properties, chosen by kind. Kind 0 shows or hides the
 * browse-file button, kind 1 enables a toolbar screen's second button, kinds 2 and 3 show or hide
 * progress layers, and kind 4 or any other kind sets dropdown text. Each branch casts both the
 * value and the binding, so a kind paired with the wrong binding throws ClassCastException on its
 * first emission.
 */
package app.ui.binding

import android.view.View
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.CodeEntryBinding
import app.ui.binding2.DropdownFormBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.binding2.ProgressToolbarBinding
import app.ui.binding2.ToolbarScreenBinding
import kotlinx.coroutines.flow.FlowCollector

class ViewPropertyConsumer<T>(
    private val kind: Int,
    private val binding: T,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val show = value as Boolean
                val b = binding as CameraScreenBinding
                // GONE is used instead of INVISIBLE, so the hidden button also gives up its space
                // in the layout.
                b.browseFileButton.visibility = if (show) View.VISIBLE else View.GONE
            }
            1 -> {
                val enabled = value as Boolean
                val b = binding as ToolbarScreenBinding
                b.secondButton.isEnabled = enabled
            }
            2 -> {
                val isLoading = value as Boolean
                val b = binding as ProgressToolbarBinding
                b.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            3 -> {
                val isLoading = value as Boolean
                val b = binding as CodeEntryBinding
                b.progressContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            4 -> {
                val name = value as String?
                val b = binding as FragmentAddDemoAccountBinding
                b.fifthDropdown.setText(name)
            }
            else -> {
                // Every kind above 4, and any negative kind, lands here and expects a
                // DropdownFormBinding.
                val s = value as String?
                val b = binding as DropdownFormBinding
                b.dropdown.setText(s)
            }
        }
    }
}
