package app.cybero

import kotlin.jvm.internal.Lambda

/**
 * Kind 8 of MultiCaseHandlerFunction, moved here unchanged: it drives an obfuscated library-private
 * service (h0.Q_2, h0.L_2, h0.S_2, ad.g_2), so this file stays out of the build.
 */
class MultiCaseHandlerFunctionLibraryInternals(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    constructor() : this(10, null)

    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> {
            val fixed = (p1 as Number).toInt()
            val service = target as h0.Q_2
            // The extra call runs only when j.a() is true; t(...) always runs afterwards.
            if (service.j.a()) {
                ad.g_2.b((service.o.value as h0.L_2).s, null, null, h0.S_2(service, null), 3)
            }
            service.t(0.0f, fixed, false)
            Unit
        }
        else -> Unit
    }
}
