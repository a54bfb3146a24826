/*
 * Lists the one-off events the nationality screen handles: an error to show, a chosen nationality
 * to return, or a dismissal.
 */
package nationality

import com.bravenor.domain.model.Nationality

sealed class NationalityAction {
    data class ShowError(val e: Exception) : NationalityAction()
    data class NavigateUpWithResult(val nationality: Nationality) : NationalityAction()
    object Dismiss : NationalityAction()
}
