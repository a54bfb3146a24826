/*
 * Sealed action type whose only case wraps an exception for error display.
 */
package pritelin

internal sealed class PriteLinAction {
    data class ShowError(
        val e: Exception,
    ) : PriteLinAction()
}
