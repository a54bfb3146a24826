package app.password.ui

import app.ui.binding2.PasswordHolder
import app.ui.binding2.RecyclerFormBinding
import android.text.TextWatcher
import android.widget.EditText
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

    // The watchers added by the last emission of true, removed again by the next emission.
    private val activeWatchers = ArrayList<Pair<EditText, TextWatcher>>()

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
                // The active watchers are removed first, so they never stack and stop on disabling.
                activeWatchers.forEach { (view, watcher) -> view.removeTextChangedListener(watcher) }
                activeWatchers.clear()
                if (areListenersEnabled) {
                    activeWatchers += holder.oldPasswordView to PasswordChangeWatcher(fragment)
                    activeWatchers += holder.newPasswordView to PasswordInputWatcher(fragment, 0)
                    activeWatchers += holder.confirmNewPasswordView to ConfirmPasswordWatcher(fragment, 0)
                    activeWatchers.forEach { (view, watcher) -> view.addTextChangedListener(watcher) }
                    holder.newPasswordView.onFocusChangeListener = FocusChangeListener(fragment, 0)
                    holder.confirmNewPasswordView.onFocusChangeListener = PasswordFocusListener(fragment)
                } else {
                    // Disabling also adds inert watchers and replaces the focus listeners.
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
