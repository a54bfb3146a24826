package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda
import p0.LogUtils
import s0.ResolvedValue
import androidx.compose.runtime.State

/**
 * Kinds 1 and 3 of ConfirmFragmentActions, moved here unchanged: they confirm a library's dialog
 * and read a library's resolved value through obfuscated internals private to that library, so this
 * file stays out of the build.
 */
class ConfirmFragmentActionsLibraryInternals(val classId: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            1 -> {
                (target as LogUtils).onConfirm(true)
                true
            }
            // Reads the state's current value; a null value passes through as null.
            3 -> (target as State<*>).value as ResolvedValue?
            else -> Unit
        }
    }
}
