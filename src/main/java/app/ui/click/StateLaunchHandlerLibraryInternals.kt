package app.ui.click

import x0.Z_2

/**
 * Kind 5 (the else kind) of StateLaunchHandler, moved here unchanged: it removes a completion
 * handle from a library's obfuscated private registry (x0.Z_2, ad.j_2), so this file stays out of
 * the build.
 */
class StateLaunchHandlerLibraryInternals(
    /** Dispatch key. */
    val kind: Int,
    /** First captured reference. */
    val receiver: Any,
    /** Second captured reference. */
    val state: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> {
                // The throwable is ignored, so removal happens the same way whether or not it is
                // null.
                val completer = p1 as Throwable?
                val it = receiver as Z_2
                // Removal holds the monitor of it.a. Other code touching it.b must lock the same
                // object.
                synchronized(it.a) {
                    it.b.remove(state as ad.j_2)
                }
                return Unit
            }
        }
    }
}
