/*
 * When the bound button becomes checked, sets the lead step 1 view model's gender to female and
 * refreshes its state.
 */
package listeners

import android.widget.CompoundButton
import com.bravenor.domain.model.Gender
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment

class FemaleCheckListener(private val fragment: LeadStep1Fragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.apply {
            // Unchecking leaves the gender as it was.
            if (isChecked) {
                gender = Gender.FEMALE
                updateState()
            }
        }
    }
}
