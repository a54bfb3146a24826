/*
 * A click handler that accepts any View and does nothing.
 */
package app.dashboard.viewmodel

import android.view.View
import kotlin.Unit

internal object ViewClickIgnorer : Function1<View, Unit> {
    override fun invoke(p1: View) = Unit
}
