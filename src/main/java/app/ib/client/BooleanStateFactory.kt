/*
 * Returns a new Compose boolean state starting at false on every call, so each caller gets its own
 * flag.
 */
package app.ib.client

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
