/*
 * Function object that extracts the badge flag. It holds no state, so one shared instance serves
 * every caller.
 */
package app.toolbar

class ToolbarStateSelector : (MainToolbarMenuState) -> Boolean {

    override fun invoke(toolbarState: MainToolbarMenuState): Boolean =
        toolbarState.isNotificationsBadgeVisible

    companion object {
        val instance = ToolbarStateSelector()
    }
}
