/*
 * On click, unchecks the agreement checkbox, marks the user as not a US citizen, refreshes the
 * lead step 1 state and requests that the keyboard be hidden.
 */
package listeners

import android.view.View
import com.bravenor.databinding.FragmentLeadStep1Binding
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment

class UsViewsClickListener(private val binding: FragmentLeadStep1Binding, private val fragment: LeadStep1Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        binding.agreementCheckbox.setChecked(false)
        fragment.viewModel.apply {
            isUsCitizen = false
            updateState()
            sendAction(LeadStep1Event.HideKeyboard)
        }
    }
}
