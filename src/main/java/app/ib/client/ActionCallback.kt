/*
 * Flips the shared expanded flag on each call, toggling it between true and false.
 */
package app.ib.client

import androidx.compose.runtime.MutableState

class ActionCallback(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
