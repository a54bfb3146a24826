package raltevex

// DeferredHandlerSource from RalteVexCallbacks.kt, moved here unchanged: it registers handlers
// through a library's deferred-provider internals (obfuscated, private to that library) and
// nothing in the app constructs it, so this file stays out of the build.


/**
 * Forwards handler registration to the registry under its lock.
 */
class DeferredHandlerSource(
    val target: Any
) : q6.b_2 {
    override fun a(handler: q6.a_2) {
        val registry = target as n6.a_2
        // The lock keeps the placeholder check and the registration atomic against a swap of
        // registry.b.
        synchronized(registry) {
            // Handlers registered while the source is the placeholder are kept for later
            when (registry.b) {
                is q6.c_2 -> registry.c.add(handler)
                else -> Unit
            }
            // Runs for every handler, including ones also kept in registry.c.
            registry.b.a(handler)
        }
    }
}
