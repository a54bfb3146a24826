/*
 * Clears the filter count by copying the state with nrOfFilterItems set to 0.
 */
package app.cybero

import kotlin.jvm.internal.Lambda

object DefaultStateFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as CybeRoState
        return state.copy(
            nrOfFilterItems = 0,
        )
    }
}
