package app.cybero

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 of ListStateObserver, moved here unchanged: it calls obfuscated library-private classes
 * (M2.i0_2, M2.S_2, M2.G_2), so this file stays out of the build.
 */
class ListStateObserverLibraryInternals(val kind: Int, val target: Any, val context: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> M2.i0_2.b(target as M2.i0_2, context as M2.S_2, value as M2.G_2)
        }
    }
}
