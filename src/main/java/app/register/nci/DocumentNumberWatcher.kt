/*
 * Forwards each edit of the text field to the NCI view model: after every change, it stores the
 * whole text as the document number and sets the state again.
 */
package app.register.nci

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.register.document.nci.NciNumberFragment

/**
 * Passes the entered document number to the view model after each change.
 */
internal class DocumentNumberWatcher(private val fragment: NciNumberFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = with(fragment.viewModel) {
        // A null Editable becomes the text "null" through Kotlin's nullable toString.
        documentNumber = s.toString()
        setState { copy() }
    }
}
