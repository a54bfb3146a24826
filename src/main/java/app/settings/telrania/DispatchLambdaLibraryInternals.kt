package app.settings.telrania

import kotlin.jvm.internal.Lambda

/**
 * Kind 2 of DispatchLambda, moved here unchanged: it reaches only the obfuscated internals of the
 * Compose text library (font resolution), so this file stays out of the build.
 */
class DispatchLambdaLibraryInternals(
    val kind: Int,
    val owner: Any,
    val extra: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // ──────────────────────────────────────────────────────────────────
            // Resolve a typeface for the requested font family
            // ──────────────────────────────────────────────────────────────────
            else -> {
                val callback = p1 as Function1<*, *>
                val resolver = owner as w1.g_2
                val request = extra as w1.w_2

                val fontFamily = request.a
                // A null family and a w1.d_2 both take the default path, which loads by weight and
                // style alone.
                val isDefaultFamily = fontFamily == null || fontFamily is w1.d_2
                val platformFontLoader = resolver.e.a
                val fontWeight = request.b
                val fontStyle = request.c

                // Only the default and w1.o_2 branches produce a typeface. w1.j_2, w1.p_2 and any
                // other family type throw before the wrap below is reached.
                val typeface = if (fontFamily is w1.j_2) {
                    throw NullPointerException()
                } else if (isDefaultFamily) {
                    platformFontLoader.a(fontWeight, fontStyle)
                } else if (fontFamily is w1.o_2) {
                    platformFontLoader.b(fontFamily, fontWeight, fontStyle)
                } else if (fontFamily is w1.p_2) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type androidx" +
                            ".compose.ui.text.platform.AndroidTypeface"
                    )
                } else {
                    throw IllegalStateException("Could not load font")
                }

                return w1.y_2.a_2(typeface, true)
            }
        }
    }

}
