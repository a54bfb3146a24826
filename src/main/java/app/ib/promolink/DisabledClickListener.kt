package app.ib.promolink

import android.view.View

/** Click listener of a dimmed button: it takes the tap and does nothing with it. */
class DisabledClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
