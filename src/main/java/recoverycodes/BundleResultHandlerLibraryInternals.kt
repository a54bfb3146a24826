package recoverycodes

import P0.e_2
import l0.G0_2

/**
 * Kind 2 of BundleResultHandler, moved here unchanged: it reaches only obfuscated library-private
 * internals (P0.e_2, l0.G0_2), so this file stays out of the build.
 */
class BundleResultHandlerLibraryInternals(
    private val id: Int,
    private val target: Any
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (id) {
            2 -> {
                val offset = second as e_2
                (target as G0_2).e(offset.a)
            }
        }
    }
}
