/*
 * One-off events for the screen: show an error, or close it.
 */
package cyrerel

sealed class CyreRelAction {

    data class ShowError(val e: Exception) : CyreRelAction()
    object Close : CyreRelAction()
}
