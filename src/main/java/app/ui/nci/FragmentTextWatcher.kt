/*
 * Pushes edited text into a view model after each change, choosing the screen by kind. Only
 * afterTextChanged acts, while the two earlier callbacks do nothing.
 */
package app.ui.nci

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bravenor.ui.phone.change.PhoneChangeFragment
import com.bravenor.ui.register.document.nci.fail.NciFailFragment

/** [kind] 0 serves [NciFailFragment], anything else [PhoneChangeFragment]. */
class FragmentTextWatcher(
    val kind: Int,
    val fragment: Fragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation.
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                (fragment as NciFailFragment).viewModel.run {
                    riskWarning = s.toString()
                    // The state copy runs after riskWarning is assigned, so hasRiskWarning()
                    // checks the new text when isNextEnabled is recomputed.
                    setState { copy(isNextEnabled = hasRiskWarning()) }
                }
            }
            else -> {
                (fragment as PhoneChangeFragment).viewModel.run {
                    // The number is stored first, and updatePhoneNumberState() then rebuilds the state from
                    // it.
                    phoneNumber = s.toString()
                    updatePhoneNumberState()
                }
            }
        }
    }
}
