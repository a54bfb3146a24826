package app.cybero

import android.view.inputmethod.BaseInputConnection
import j1.u0_2
import kotlin.jvm.internal.Lambda
import l0.i1_2
import n0.h0_2

/**
 * Tags 3, 1 and the else tag of ProgramCompletionAndActionLambda, moved here unchanged: they build
 * or read obfuscated library-private classes (l0.i1_2, compose gestures' l_2, n0.h0_2), so this
 * file stays out of the build.
 */
internal class ProgramCompletionAndActionLambdaLibraryInternals(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        3  -> {
            i1_2(dst0 as b0.t_2)
        }
        1 -> {
            val node = dst0 as androidx.compose.foundation.gestures.l_2
            val density = i1.i_2.a(node, u0_2.f_4) as D1.d_2
            val decaySpec = X.r_2(density)
            val animationSpec = Y.A_2<Float>(decaySpec)
            node.Q.a = animationSpec
            Unit
        }
        else -> {
            // Creates a new input connection on every call; false means it is not a full editor.
            BaseInputConnection(
                (dst0 as h0_2).a,
                false,
            )
        }
    }
}
