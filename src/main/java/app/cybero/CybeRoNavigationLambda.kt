/*
 * Chooses by tag between navigating the captured fragment to the open-account screen and running a
 * captured no-argument function; both branches return Unit.
 */
package app.cybero

import androidx.navigation.ActionOnlyNavDirections
import com.bravenor.R
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import kotlin.jvm.internal.Lambda
import ui.util.navigateWhenResumed

class CybeRoNavigationLambda(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        0 -> {
            dst0 as CybeRoFragment
            // ActionOnlyNavDirections carries just the action id and no arguments.
            val destination = ActionOnlyNavDirections(R.id.action_cybeRoFragment_to_openIbAccountFragment)
            dst0.navigateWhenResumed(destination)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (dst0 as () -> Any?).invoke()
            Unit
        }
    }
}
