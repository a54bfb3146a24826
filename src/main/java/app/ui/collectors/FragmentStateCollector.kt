package app.ui.collectors

import com.bravenor.R
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import app.ui.binding2.FormScreenBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds a field's validity to its screen; [kind] selects the screen, and fragment and binding must
 * be that screen's, or emit throws ClassCastException.
 */
class FragmentStateCollector(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                // The address line of lead step 3, in the form of the other step 3 fields.
                val isValid = value as Boolean
                val f = fragment as LeadStep3Fragment
                val b = binding as FormScreenBinding
                if (b.addressLineField.text.toString().isNotEmpty()) {
                    b.addressLineLayout.helperText = if (isValid) f.fieldError1 else null
                }
                val error = if (isValid) null else f.getString(R.string.lead_step3_field_error)
                b.addressLineLayout.error = error
                b.addressLineLayout.isErrorEnabled = error != null
            }
        }
    }
}
