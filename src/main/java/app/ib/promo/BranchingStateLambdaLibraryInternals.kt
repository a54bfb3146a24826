package app.ib.promo

import M2.O_2
import M2.P_2
import M2.v_2
import kotlin.jvm.internal.Lambda

/**
 * Kinds 1 and 11 of BranchingStateLambda, moved here unchanged: kind 1 updates the load-state item
 * of a paging library's obfuscated internal load-state adapter (M2.P_2, M2.v_2, M2.O_2) and kind 11
 * cancels an obfuscated library-private handle (ve.b_2), so this file stays out of the build.
 */
class BranchingStateLambdaLibraryInternals(val kind: Int, val target: Any) : Lambda<Any?>(1),
        Function1<Any?, Any?> {
    /**
     * Each branch casts obj and target to the types it expects, so a kind paired with the wrong
     * argument or target throws ClassCastException rather than returning a value.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            1 -> {
                val states = obj as v_2
                val loadAdapter = target as P_2

                // Insert, remove or refresh the single load state item when the state changes
                val newLoadState: O_2 = states.c
                // An unchanged load state is skipped, so the notify calls below run only on a real
                // transition.
                if (loadAdapter.d != newLoadState) {
                    val oldLoading: Boolean = P_2.z(loadAdapter.d)
                    val newLoading: Boolean = P_2.z(newLoadState)
                    // Going from loading to not loading, the single item at position 0 is dropped;
                    // the reverse adds it, and staying loading refreshes it in place. Going from
                    // not loading to not loading changes nothing but the stored state.
                    if (oldLoading && !newLoading) {
                        loadAdapter.a.f(0, 1)
                    } else if (newLoading && !oldLoading) {
                        loadAdapter.a.e(0, 1)
                    } else if (newLoading && oldLoading) {
                        loadAdapter.i(0)
                    }
                    // The new state is stored after the comparison so the next call compares
                    // against it.
                    loadAdapter.d = newLoadState
                }

                return Unit
            }
            11 -> {
                (target as ve.b_2).cancel()

                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
