/*
 * String callback that ignores its argument, for unhandled link clicks.
 */
package app.ui.register

import kotlin.Unit

object NoOpStringCallback : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
