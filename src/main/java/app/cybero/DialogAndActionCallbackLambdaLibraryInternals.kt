package app.cybero

import kotlin.jvm.internal.Lambda

/**
 * The else tag of DialogAndActionCallbackLambda, moved here unchanged: it cancels an obfuscated
 * library-private handle (ve.b_2), so this file stays out of the build.
 */
internal class DialogAndActionCallbackLambdaLibraryInternals(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The argument is cast first even where it is unused, so a wrong type fails right away.
     */
    override fun invoke(viewState: Any?): Any? = when (tag) {
        else -> {
            // The cause may be null; it is not used.
            viewState as Throwable?
            (dst0 as ve.b_2).cancel()
            Unit
        }
    }
}
