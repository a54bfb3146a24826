package app.eldevex

import items.LeadStep3EmailContinuation
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * Kind 8 of ContestLambda (index lookup in a freshly loaded list), moved here unchanged: nothing
 * constructs this kind and it names LeadStep3EmailContinuation (items.*), which the tree lacks, so
 * this file stays out of the build.
 */
class ContestLambdaLeftOut(val kind: Int, val target: Any) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The cast of p1 and target must match kind; a mismatched pair fails with ClassCastException
     * on the first cast rather than at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Linear search for p1 in the freshly loaded list using equals; returns the first
            // matching index, or -1 when absent or the list is empty.
            8 -> {
                val g = (target as LeadStep3EmailContinuation).loadItems.invoke()
                val size = g.size()
                var i = 0
                while (true) {
                    if (i < size) {
                        if (g.get(i) != p1) {
                            i++
                            continue
                        }
                    } else {
                        i = -1
                    }
                    return i
                }
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
