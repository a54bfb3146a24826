package phoneverify

import com.bravenor.ui.phone.verify.PhoneVerifyFragment

/**
 * Kind 0: a complete code typed into PhoneVerifyFragment's code field is sent for verification.
 */
class CodeCompleteListener(
    private val kind: Int,
    private val fragment: PhoneVerifyFragment,
) : (String) -> Unit {

    override fun invoke(code: String) {
        when (kind) {
            0 -> fragment.viewModel.onCodeEntered(code)
        }
    }
}
