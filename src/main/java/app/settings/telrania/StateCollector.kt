/*
 * Applies each flow value to a screen's views, with kind choosing the screen and first and second
 * holding that screen's fragment and binding in an order that differs by kind. Kind 0 shows or
 * hides the US TIN error on the tax form, 1 sets the toolbar title, 2 updates the lead step-3
 * input's helper and error text, 3 passes validity to the reset screen's email error, and any
 * other kind rebuilds the history filter chips. Each branch casts value, first and second to the
 * types it expects, so a kind paired with the wrong objects throws ClassCastException.
 */
package app.settings.telrania

import history.filter.support.FilterItem
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.ComposeAppBarBinding
import app.ui.binding2.FormScreenBinding2
import app.ui.binding2.InputProgressBinding
import app.ui.binding2.ProfileFormBinding
import com.google.android.material.chip.Chip
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.seldador.SeldaDorFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.reset.ResetFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import kotlinx.coroutines.flow.FlowCollector

// Collector shared by several screens; kind selects which screen update runs.
internal class StateCollector(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isVisible = value as Boolean
                val layout = (second as ProfileFormBinding).taxInfoUsTinLayoutView
                (first as TelraNiaFormFragment).updateError(layout, isVisible)
            }
            1 -> {
                // The value must be a Pair of a hidden flag and a nullable title. The title is set
                // only when the flag is false, so a hidden state leaves the previous title in
                // place.
                val pair = value as Pair<*, *>
                val isHidden = pair.first as Boolean
                val title = pair.second as String?
                if (!isHidden) {
                    (second as ComposeAppBarBinding).toolbar.setTitle(title)
                }
            }
            2 -> {
                val isValid = value as Boolean
                val fragment = first as LeadStep3Fragment
                val binding = second as InputProgressBinding
                val text = binding.input.text.toString()
                var error: String? = null
                val inputLayout = binding.inputLayout
                // Empty text leaves the helper as it was. Otherwise valid input shows the
                // fragment's helper text, and invalid input clears it so that only the error
                // shows.
                if (text.length > 0) {
                    inputLayout.helperText = if (!isValid) null else fragment.helperText
                }
                if (!isValid) {
                    error = fragment.getString(2131953237)
                }
                inputLayout.error = error
                // The error area is enabled only while an error string is set, so valid input
                // leaves no empty error row.
                inputLayout.isErrorEnabled = error != null
            }
            3 -> {
                val isValid = value as Boolean
                (first as ResetFragment).showEmailError(second as InputProgressBinding, isValid, null)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<FilterItem>
                val binding = first as ChipFormBinding
                // Clearing first makes each emission replace the whole chip set rather than add to
                // it.
                binding.firstChipGroup.removeAllViews()
                for (item in items) {
                    val fragment = second as HistoryFilterFragment
                    val chip = Chip(fragment.requireContext(), null)
                    val titleRes = item.nameResource
                    // An item without a name resource gets a chip with no text.
                    if (titleRes != null) {
                        chip.text = fragment.getString(titleRes)
                    }
                    val isSelected = item.isSelected
                    chip.isCheckable = true
                    chip.isCloseIconVisible = isSelected
                    chip.isSelected = isSelected
                    chip.tag = item.id
                    binding.firstChipGroup.addView(chip)
                }
            }
        }
    }
}
