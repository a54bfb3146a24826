package app.payment.details

import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * The else type of DeferredProvider, moved here unchanged: it reaches only obfuscated
 * DataStore-private internals (q2.p_2, its file producer and active-file set), so this file stays
 * out of the build.
 */
class DeferredProviderLibraryInternals(val type: Int, val target: Any) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            else -> {
                val file = (target as q2.p_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // The shared lock makes the check and the add one atomic step, so two callers
                // cannot both register the same path.
                synchronized(q2.p_2.l) {
                    val activeFiles = q2.p_2.k
                    // A path already in the active set means a second DataStore on the same file;
                    // check throws IllegalStateException.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
        }
    }
}
