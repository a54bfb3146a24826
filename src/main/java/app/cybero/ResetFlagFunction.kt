/*
 * Copies the state with isNoClients set to true, leaving all other fields as they were.
 */
package app.cybero

import kotlin.jvm.internal.Lambda

object ResetFlagFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val viewModel = p1 as CybeRoState
        return viewModel.copy(
            isNoClients = true,
        )
    }
}
