/*
 * Writes each collected string into one ProfileFormBinding view chosen by kind: 0 sets the first
 * dropdown, any other kind the tax residence TIN view.
 */
package app.settings.telrania

import app.ui.binding2.ProfileFormBinding
import kotlinx.coroutines.flow.FlowCollector
import ui.util.setTextIfChanged

class BindingTextConsumer(
    val binding: ProfileFormBinding,
    val kind: Int,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (kind) {
            0 -> binding.firstDropdown.text = value
            else -> binding.taxInfoResidenceTinView.setTextIfChanged(value)
        }
    }
}
