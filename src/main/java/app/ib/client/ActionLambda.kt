/*
 * Runs the wrapped action once, then returns Unit for kinds 0 and 1 and true for any other kind.
 */
package app.ib.client

import kotlin.jvm.internal.Lambda

class ActionLambda(
    private val action: Function0<*>,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0, 1 -> {
            action.invoke()
            Unit
        }
        else -> {
            action.invoke()
            true
        }
    }
}
