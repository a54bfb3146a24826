/*
 * A single shared instance serves wherever a String callback must react to nothing.
 */
package dashboard.account

import kotlin.jvm.internal.Lambda

// No-op callback.
object IgnoreStringAction : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {}
}
