/*
 * Each finished edit replaces the city in a copy of the view model's address and then calls
 * reloadUser; the other two watcher callbacks do nothing.
 */
package misalio

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.misalio.MisaLioFragment

/**
 * Copies each edit of the city field into the view model's address.
 */
class CityWatcher(private val fragment: MisaLioFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // A null address stays null.
        fragment.viewModel.address = fragment.viewModel.address?.copy(
            city = s.toString()
        )
        fragment.viewModel.reloadUser()
    }
}
