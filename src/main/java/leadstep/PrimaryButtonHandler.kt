package leadstep

import android.os.Bundle
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * Primary button results of the lead step 3 dialogs. Only the "another lead verification" dialog
 * acts: the saved lead is dropped and login opens, as for the other already-registered answers.
 */
class PrimaryButtonHandler(private val fragment: LeadStep3Fragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getString("key_request_code") == "dialog_rc_another_lead_verification") {
            fragment.stepViewModel.deleteUserAndMoveToLogin()
        }
    }
}
