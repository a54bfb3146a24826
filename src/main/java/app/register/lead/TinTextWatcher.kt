/*
 * A text watcher that pushes each edit of the watched field into the step 4 view model once the
 * change is done. The before and during callbacks do nothing.
 */
package app.register.lead

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment

internal class TinTextWatcher(
    val fragment: LeadStep4Fragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val referralCode = s.toString()
        // The view model gets the trimmed text, while userTin below keeps it untrimmed. For
        // example, " AB1 " is stored as "AB1" and " AB1 " respectively.
        viewModel.referralCode = referralCode.trim()
        viewModel.setState {
            copy(
                userTin = referralCode
            )
        }
        // Runs after the state update, so the continue check reads the new text.
        viewModel.refreshCanContinue()
    }

}
