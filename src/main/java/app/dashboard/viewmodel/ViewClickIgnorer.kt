package app.dashboard.viewmodel

import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object ViewClickIgnorer : Function1<View, Unit> {
    /**
     * A click listener that does nothing and returns Unit.
     */
    override fun invoke(p1: View) = Unit
}
