/*
 * Hands a confirmed date picker selection to the supplied function, unchanged.
 */
package listeners

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DelegatingDateListener(private val function: (Any?) -> Unit, private val type: Int) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        // Both branches make the same call, so the type value does not change the result.
        when (type) {
            0 -> function(selection)
            else -> function(selection)
        }
    }
}
