package callback

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.bindings.PhoneVerifyEvent
import app.ui.bindings.PhoneVerifyViewModel
import com.bravenor.ui.phone.verify.PhoneVerifyFragment

/**
 * The app's kind 1 of CallbackAdapter (the other kinds are library internals): the result of the
 * SMS consent screen for PhoneVerifyFragment.
 */
class ConsentResultCallback(
    val kind: Int,
    val target: Any?
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(p: ActivityResult) {
        when (kind) {
            1 -> {
                // Result of the SMS consent screen: pass the extracted code on to the view model
                val activityResult = p
                val fragment = target as PhoneVerifyFragment
                val data: Intent? = activityResult.data
                val message = data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                // A cancelled screen, or an intent without the message extra, sends no event.
                if (activityResult.resultCode == Activity.RESULT_OK && message != null) {
                    val viewModel = fragment.viewModel
                    try {
                        val code = PhoneVerifyViewModel.extractFourDigitCode(message)
                        // A message with no code in it sends nothing.
                        if (code != null) {
                            viewModel.sendAction(PhoneVerifyEvent.FillCode(code))
                        }
                    } catch (e: Exception) {
                        // A message that cannot be parsed is ignored
                    }
                }
            }
        }
    }
}
