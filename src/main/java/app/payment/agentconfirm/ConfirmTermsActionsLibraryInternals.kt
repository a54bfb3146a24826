package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda
import p0.LogUtils

/**
 * Kind 1 of ConfirmTermsActions, moved here unchanged: it dismisses a library's dialog through
 * obfuscated internals private to that library, so this file stays out of the build.
 */
class ConfirmTermsActionsLibraryInternals(val classId: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            1 -> {
                (target as LogUtils).onDismiss(true)
                true
            }
            else -> Unit
        }
    }
}
