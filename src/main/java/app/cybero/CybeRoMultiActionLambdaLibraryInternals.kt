package app.cybero

import kotlin.jvm.internal.Lambda
import l0.t1_2

/**
 * Tag 1 of CybeRoMultiActionLambda, moved here unchanged: it reads obfuscated library-private
 * state (l0.t1_2, r1.D_2), so this file stays out of the build.
 */
internal class CybeRoMultiActionLambdaLibraryInternals(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        // True when the selected value equals the id held in the current state; a null state
        // compares against null.
        1 -> {
            val combined = dst0 as t1_2
            val selected = combined.c
            val currentState = combined.b.value as r1.D_2?
            val currentId = currentState?.a?.a
            selected == currentId
        }
        else -> Unit
    }
}
