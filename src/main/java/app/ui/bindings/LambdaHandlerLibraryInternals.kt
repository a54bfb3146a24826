/*
 * Dispatches on kind. Kind 1 turns a numeric index into a value through an optional transform. Any
 * other kind holds owner's a field as a lock while calling one of two methods on owner's b field,
 * chosen by the value.
 */
package app.ui.bindings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Kinds 1 and 7 of LambdaHandler, moved here unchanged: they reach only the obfuscated internals of
 * paging-compose and Compose text, so this file stays out of the build.
 */
internal class LambdaHandlerLibraryInternals(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : Function1<Any, Any>, Lambda<Any>(1) {
    override fun invoke(value: Any): Any = when (kind) {
        1 -> {
            // Any Number is accepted and truncated, so 3.9 becomes index 3.
            val index = (value as Number).toInt()
            val transform = owner as Function1<Any, Any>?
            val s = when (transform) {
                null -> N2.g_2(index)
                else -> {
                    val viewModel = (extra as N2.a_2).d.value as M2.N_2
                    val element = viewModel[index]
                    // A missing transform and a null element both fall back to the same
                    // N2.g_2(index) call.
                    when (element) {
                        null -> N2.g_2(index)
                        else -> transform.invoke(element)
                    }
                }
            }
            s
        }
        else -> {
            val it = value as w1.y_2
            val thisObj = owner as w1.x_2
            val monitor = thisObj.a
            val callback = extra as w1.w_2
            // The c() check and the call it selects run inside one synchronized block, so no other
            // holder of that monitor runs between them.
            synchronized(monitor) {
                if (it.c()) {
                    thisObj.b.b(callback, it)
                } else {
                    thisObj.b.c(callback)
                }
            }
            Unit
        }
    }
}
