/*
 * Forwards each edit of a text field to the filter fragment's view model as search text, once the
 * change has been applied; the before and on change hooks do nothing.
 */
package app.ui.forms

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

internal class SearchTextWatcher2(
    private val `$fragment`: CybeRoFilterFragment,
) : TextWatcher {
    override fun afterTextChanged(`$this$doAfterTextChanged`: Editable?) {
        // Kotlin's nullable toString turns a null Editable into the text "null".
        `$fragment`.viewModel.setSearchText(`$this$doAfterTextChanged`.toString())
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        startIndex: Int,
        count: Int,
        length: Int,
    ) = Unit

    override fun onTextChanged(
        charSequence: CharSequence?,
        startIndex: Int,
        count: Int,
        length: Int,
    ) = Unit
}
