/*
 * Exposes one mutable state flow of untyped nullable values, starting empty.
 */
package app.account.state

import kotlinx.coroutines.flow.MutableStateFlow

public class SingleStateHolder {

    public val state: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())

}
