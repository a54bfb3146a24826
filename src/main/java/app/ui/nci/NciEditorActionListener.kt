/*
 * Handles the keyboard Done action for NciFailFragment the same way as kind 0 in
 * FragmentClickListener, so Next runs only if a risk warning exists.
 */
package app.ui.nci

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import kotlinx.coroutines.launch

class NciEditorActionListener(
    val target: NciFailFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done is consumed even when nothing is launched, and other actions return false so their
        // default handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            val vm = target.viewModel
            if (vm.hasRiskWarning()) {
                vm.viewModelScope.launch { vm.onNextClicked() }
            }
            true
        } else {
            false
        }
    }
}
