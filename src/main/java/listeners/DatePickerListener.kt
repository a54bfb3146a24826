/*
 * Passes the selection confirmed in a Material date picker to the supplied function unchanged and
 * untyped.
 */
package listeners

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerListener(private val function: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function(selection)
    }
}
