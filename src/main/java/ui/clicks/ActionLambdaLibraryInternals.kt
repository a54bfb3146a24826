package ui.clicks

import extras.Extras
import extras.IdSet
import extras.extrasLock
import extras.openIds

/**
 * Kind 1 of ActionLambda, moved here unchanged: it registers a new id in a library's shared open
 * id set under its lock (obfuscated internals private to that library), so this file stays out of
 * the build.
 */
class ActionLambdaLibraryInternals(val index: Int, val screen: Any) : (Any?) -> Any? {
    override fun invoke(prop: Any?): Any? {
        return when (index) {
            1 -> {
                prop as IdSet
                val extras: Extras = (screen as (IdSet) -> Extras).invoke(prop)
                // Register the new id in the shared set under its lock
                synchronized(extrasLock) {
                    openIds = openIds.plusId(extras.id)
                }
                extras
            }
            else -> throw IllegalArgumentException("Unsupported index: $index")
        }
    }
}
