package app.password.ui

import android.view.View

/**
 * Focus listener that ignores focus changes; set while the password listeners are switched off.
 */
class EmptyFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {}
}
