/*
 * Shows the password rules while the watched view holds focus and hides them when focus leaves,
 * via the fragment's view model state.
 */
package register.lead.step5

import android.view.View
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment

class LeadStep5FocusChangeListener(private val fragment: LeadStep5Fragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.viewModel.setState(SetFocusStateLambda(hasFocus = hasFocus))
    }
}
