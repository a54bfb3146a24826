/*
 * Actions the SeldaDor view model sends: dial a support number, or open document management with
 * optional fields.
 */
package seldador

import java.time.Instant

sealed class SeldaDorAction {

    data class NavigateToCallSupport(val phoneNumber: String) : SeldaDorAction()

    data class NavigateToDocumentManagement(
        val documentExpirationDate: Instant?,
        val documentTypeName: String?,
        val documentIdInternal: String?
    ) : SeldaDorAction()
}
