package app.password.ui

import app.ui.binding2.PasswordHolder
import app.ui.binding2.RecyclerFormBinding
import com.bravenor.R
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import kotlinx.coroutines.flow.FlowCollector

// Branch 0 switches the password field listeners on or off; any other branch updates the progress message.
class ChangePasswordObserver(
    private val branch: Int,
    private val outer: Any?,
    private val holderOrOwner: Any?,
) : FlowCollector<Any?> {

    /**
     * The casts are unchecked against the branch, so a collector built with the wrong branch for
     * its arguments throws ClassCastException on the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val areListenersEnabled = value as Boolean
                val holder = holderOrOwner as PasswordHolder
                val fragment = outer as ChangePasswordFragment
                // Listeners are added, never removed, so each emission of true stacks another set
                // of watchers on the same views.
                if (areListenersEnabled) {
                    holder.oldPasswordView.addTextChangedListener(PasswordChangeWatcher(fragment))
                    holder.newPasswordView.addTextChangedListener(PasswordInputWatcher(fragment, 0))
                    holder.confirmNewPasswordView.addTextChangedListener(ConfirmPasswordWatcher(fragment, 0))
                    holder.newPasswordView.onFocusChangeListener = FocusChangeListener(fragment, 0)
                    holder.confirmNewPasswordView.onFocusChangeListener = PasswordFocusListener(fragment)
                } else {
                    // Disabling adds inert watchers instead of removing the active ones, so
                    // earlier watchers keep firing; only the focus listeners are truly replaced.
                    holder.oldPasswordView.addTextChangedListener(EmptyTextWatcher())
                    holder.newPasswordView.addTextChangedListener(IgnoringTextWatcher())
                    holder.confirmNewPasswordView.addTextChangedListener(IndexedTextWatcher(0))
                    holder.newPasswordView.onFocusChangeListener = EmptyFocusChangeListener()
                    holder.confirmNewPasswordView.onFocusChangeListener = EmptyFocusChangeListener()
                }
            }

            else -> {
                // Reads a string resource, so the fragment must still be attached when a value
                // arrives.
                val message = (holderOrOwner as LeadStep5Fragment).getString(R.string.lead_please_wait)
                (outer as RecyclerFormBinding).progress.message = message
            }
        }
    }
}
