/*
 * Acts only when the field loses focus, and then checks the view model's verification code. A null
 * or empty code is cleared and marked valid. Any other code is validated together with the user's
 * company id in a coroutine on the view model scope.
 */
package app.register.lead

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import kotlinx.coroutines.launch

class TinCompanyIdFocusListener(private val fragment: LeadStep4Fragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        with(fragment.viewModel) {
            if (!hasFocus) {
                // A local val lets the non-null smart cast from isNullOrEmpty carry into the
                // launched coroutine.
                val code = verificationCode
                if (code.isNullOrEmpty()) {
                    verificationCode = null
                    isCodeValid = true
                } else {
                    user.bravenorCompanyId.let {
                        viewModelScope.launch { validateReferralCodeCoroutine(code, it, EmptyUnitLambda) }
                    }
                }
            }
        }
    }
}
