/*
 * Function of one string that ignores its argument and does nothing.
 */
package app.ui2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object NoOpStringAction : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {}
}
