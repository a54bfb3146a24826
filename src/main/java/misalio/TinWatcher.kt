/*
 * Stores each edit of the TIN field as the view model's tin and calls reloadUser, so tin follows
 * the latest text.
 */
package misalio

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.misalio.MisaLioFragment

class TinWatcher(private val fragment: MisaLioFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.tin = s.toString()
        fragment.viewModel.reloadUser()
    }
}
