package app.cybero

import kotlin.jvm.internal.Lambda
import p0.Y_2

/**
 * Tag 1 of CybeRoNavigationLambda, moved here unchanged: it calls an obfuscated library-private
 * class (p0.Y_2), so this file stays out of the build.
 */
class CybeRoNavigationLambdaLibraryInternals(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        1 -> {
            (dst0 as Y_2).n()
            true
        }
        else -> Unit
    }
}
