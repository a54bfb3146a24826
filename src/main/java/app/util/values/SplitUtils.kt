/*
 * Static helpers for a fast cube root, calling a named function found in a scope, turning split
 * APK file names into split names, and linear interpolation. The companion also holds three
 * nullable shared fields, and the interface overrides do nothing except c, which returns its
 * argument.
 */
package app.util.values

import app.attribution.WalletViewModel
import app.listeners.Callback
import app.settings.Settings
import app.tags.TagContainer
import app.tags.TagManager
import app.transfer.overview.Loadable
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.p2_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import java.io.File

open class SplitUtils : Loadable, WalletViewModel, Callback {
    override fun a() {}
    override fun b() {}
    override fun c(receiver: Int): Int { return receiver }

    companion object {
        var settings: Settings? = null
        var tagContainer: TagContainer? = null
        var tagManager: TagManager? = null

        fun cubeRoot(number: Float): Float {
            // A bit-level estimate seeds the result, then two Newton steps each compute x - (x -
            // n/x²)/3 to refine it.
            val bits = ((java.lang.Float.floatToRawIntBits(number).toLong() and 8589934591L) / 3).toInt()
            val initialGuess = java.lang.Float.intBitsToFloat(bits + 709952852)
            val firstIteration = initialGuess - (initialGuess - number / (initialGuess * initialGuess)) * 0.33333334f
            return firstIteration - (firstIteration - number / (firstIteration * firstIteration)) * 0.33333334f
        }

        fun evaluateFunctionCall(scope: l_2, call: s_2, context: p2_2, parameters: ArrayList<q_2>): q_2 {
            val name = call.d
            // A name the scope knows must resolve to an m_2 or the call fails; otherwise only
            // hasOwnProperty is handled, and other names throw.
            if (scope.m(name)) {
                val function = scope.j(name)
                if (function is m_2) {
                    return function.a(context, parameters)
                }
                throw IllegalArgumentException("$name is not a function")
            }
            if ("hasOwnProperty" == name) {
                X1_2.e(1, "hasOwnProperty", parameters)
                return if (scope.m(context.b.a(context, parameters[0]).e())) q_2.k else q_2.l
            }
            throw IllegalArgumentException("Object has no function $name")
        }

        fun getSplitName(file: File): String {
            if (!file.name.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            } else {
                // Strips .apk and an optional _digits suffix before it, then renames: base-master
                // or base-main give an empty string, base-xxhdpi gives config.xxhdpi,
                // feature-xxhdpi gives feature.config.xxhdpi, and feature-master_2 gives feature.
                val replace = Regex("(_\\d+)?\\.apk").replaceFirst(file.name, "")
                return if (replace == "base-master") "" else if (replace == "base-main") "" else if (replace.startsWith("base-")) replace.replace("base-", "config.") else replace.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
            }
        }

        fun lerpFloat(a: Float, b: Float, t: Float): Float {
            // t is not clamped, so values outside 0..1 extrapolate past a or b.
            return ((1.0f - t) * a) + (b * t)
        }

        fun lerpInt(f: Float, start: Int, end: Int): Int {
            // Example: f 0.25, start 10, end 20 gives 10 + round(2.5) = 13.
            return start + Math.round((end - start).toDouble() * f).toInt()
        }
    }
}
