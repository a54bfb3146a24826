/*
 * Copies the state with the filter count set to the constructor's value; for example,
 * IntCopyFunction(3) yields nrOfFilterItems of 3.
 */
package app.cybero

import kotlin.jvm.internal.Lambda

class IntCopyFunction(
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as CybeRoState
        return state.copy(nrOfFilterItems = kind)
    }
}
