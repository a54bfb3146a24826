/*
 * Static value helpers: joining any list with a separator, packing two floats into one Long and
 * attaching a suppressed exception by reflection.
 */
package app.util.values

import app.attribution.WalletViewModel
import app.common.GetNotificationPreferencesUseCase
import app.common.UiStateHolder

class ValueUtils : WalletViewModel, GetNotificationPreferencesUseCase {
    companion object {
        fun intsEqual(first: Int, second: Int): Boolean { return first == second }

        fun join(separator: String, list: List<*>): String {
            val builder = java.lang.StringBuilder()
            var isFirst = true
            for (item in list) {
                if (isFirst) isFirst = false else builder.append(separator)
                // Items that are neither text nor Char use toString, so a null item is written as
                // null.
                if (item is CharSequence) builder.append(item); else if (item is Char) builder.append(item) else builder.append(item.toString())
            }
            return builder.toString()
        }

        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
            val v2 = java.lang.Float.floatToRawIntBits(val2).toLong()
            // The first float's bits land in the high half; masking the second stops a negative
            // bit pattern from sign-extending over them.
            return v1 shl 32 or (v2 and 0xFFFFFFFFL)
        }

        fun suppress(cause: Throwable, suppressed: Throwable) {
            try {
                val method = Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                // Any reflection failure is swallowed, so the call just does nothing then.
                method.invoke(cause, suppressed)
            } catch (e: Exception) {}
        }
    }

    override fun b(): Any { return UiStateHolder("IntegrityService") }
    override fun c(receiver: Int): Int { return receiver }
}
