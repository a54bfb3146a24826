/*
 * Selector that reads the list of history rows out of the state.
 */
package cyrerel

import kotlin.jvm.internal.Lambda

object CyreRelItemsGetter : Lambda<List<CyreRelItem>>(1), Function1<CyreRelState, List<CyreRelItem>> {
    override fun invoke(state: CyreRelState): List<CyreRelItem> {
        return state.items
    }
}
