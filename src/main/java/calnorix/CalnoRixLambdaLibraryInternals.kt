package calnorix

import g1.o0_2
import i1.D_2
import kotlin.jvm.internal.Lambda

/**
 * Kind 1 of CalnoRixLambda, moved here unchanged: it reads and updates obfuscated library-private
 * classes (g1.o0_2, i1.D_2), so this file stays out of the build.
 */
internal class CalnoRixLambdaLibraryInternals(
    @JvmField val i: Int,
    @JvmField val field: Any,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (i) {
            1 -> {
                val controller = (field as o0_2).a()
                val account = controller.d
                val listLinkedAccounts = account.t()
                val size = listLinkedAccounts.size
                // Only when the linked-account count differs from the stored count C are the
                // entries in u flagged; an equal count leaves everything untouched.
                if (controller.C != size) {
                    for (entry in controller.u.entries) {
                        entry.value.d = true
                    }
                    // D_2.V is called only while account.N.d is false.
                    if (!account.N.d) {
                        D_2.V(account, false, 7)
                    }
                }
            }
        }
    }
}
