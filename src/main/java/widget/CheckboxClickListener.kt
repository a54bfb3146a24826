/*
 * Forwards the checked state of the checkbox's inner box, not of the clicked view, to a callback
 * on each click.
 */
package widget

import android.view.View
import com.bravenor.ui.view.CustomCheckbox

class CheckboxClickListener(
    private val isItemChecked: (Boolean) -> Unit,
    private val checkbox: CustomCheckbox
) : View.OnClickListener {
    override fun onClick(view: View?) {
        isItemChecked(checkbox.binding.checkBox.isChecked)
    }
}
