package app.cybero

import ui.util.StateObserverScope

/**
 * Kind 3 and the else kind of StateObserverLauncher, moved here unchanged: they reach only the
 * obfuscated private internals of a library (text-selection context menu and its state holders),
 * so this file stays out of the build.
 */
class StateObserverLauncherLibraryInternals(val kind: Int, val target: Any, val context: Any) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            3 -> {
                // This branch receives a different scope type, so o is cast to a0.k_2 rather than
                // StateObserverScope.
                val manager = target as p0.Y_2
                val menu = context as a0.n_2
                (o as a0.k_2).let { scope ->
                    val hasSelection = !r1.F_2.b(manager.l().b)
                    // Entry 1 needs a selection and k to be true; entry 2 needs only a selection.
                    a0.k_2.b(scope, l0.C_2(1), hasSelection && manager.k.value as Boolean, p0.a0_2(0, menu, manager))
                    a0.k_2.b(scope, l0.C_2(2), hasSelection, p0.b0_2(menu, manager))
                    val d = manager.g
                    // d is read once into a local so the null check and d.c() see the same value.
                    a0.k_2.b(scope, l0.C_2(3), manager.k.value as Boolean && d != null && d.c(), h0.j_2(1, menu, manager))
                    // Entry 4 is enabled while the count from c differs from a.d's length.
                    a0.k_2.b(scope, l0.C_2(4), r1.F_2.c(manager.l().b) != manager.l().a.d.length, p0.c0_2(menu, manager))
                }
            }
            else -> (target as t0.z1_2).let { b -> if (!b.c()) (context as Function0<*>).invoke() }
        }
    }
}
