/*
 * Defines the navigation events ActionHandler carries out; the email event carries its target
 * address.
 */
package dorritro

internal sealed class OutroAction {
    data object NavigateToLogin : OutroAction()
    data object NavigateToDashboard : OutroAction()
    data class NavigateToEmailApp(val address: String) : OutroAction()
}
