/*
 * Copies each edit of the postal code field into the view model's address and then calls
 * reloadUser.
 */
package misalio

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.misalio.MisaLioFragment

class PostalCodeWatcher(private val fragment: MisaLioFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // copy keeps every other address field; if address is null, the safe call leaves it null
        // and the typed postal code is not stored.
        fragment.viewModel.address = fragment.viewModel.address?.copy(
            postalCode = s.toString()
        )
        fragment.viewModel.reloadUser()
    }
}
