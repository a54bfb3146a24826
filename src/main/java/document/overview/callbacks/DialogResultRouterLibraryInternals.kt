package document.overview.callbacks

/**
 * The kind of [DialogResultRouter] that reaches only obfuscated library types (a position
 * callback), moved here unchanged; this file stays out of the build.
 */
class DialogResultRouterLibraryInternals(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            1 -> {
                val change = first as c1.u_2
                @Suppress("UNCHECKED_CAST")
                val callback = target as (P0.e_2) -> Unit
                // Only the c field of the change is passed on, wrapped in P0.e_2.
                callback(P0.e_2(change.c))
            }
        }
    }
}
