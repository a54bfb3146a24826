package app.ib.promo

import j1.I0_2

/**
 * Kind 4 and the else kind of IncomeFilterLambda, moved here unchanged: they call obfuscated
 * library-private classes (j1.I0_2, cd.f_2, q2.p_2), so this file stays out of the build.
 */
class IncomeFilterLambdaLibraryInternals(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            4 -> {
                // compareAndSet lets only the first caller through; later calls return Unit
                // without calling i.
                if (I0_2.b.compareAndSet(false, true)) {
                    (target as cd.f_2).i(Unit)
                }
                return Unit
            }
            else -> {
                // A null cause skips the error report, but the path is removed from the shared map
                // in both cases.
                val safeCause = p0 as Throwable?
                if (safeCause != null) {
                    ((target as q2.p_2).h).m(null, q2.i_2(safeCause))
                }
                // The map is changed only while holding the shared lock.
                synchronized(q2.p_2.l) {
                    q2.p_2.k.remove((target as q2.p_2).d().absolutePath)
                }
                return Unit
            }
        }
    }
}
