/*
 * One-shot requests sent through sendAction by the thank-you callbacks and consumed by
 * ThankYouActionHandler.
 */
package app.ib.thankyou

import com.bravenor.domain.model.ib.CompleteUserIbProgram

sealed class NavigationAction {
    data object NavigateToMyAccount : NavigationAction()
    data class NavigateToUrl(val url: String) : NavigationAction()
    data class NavigateToHowIbWorks(val completeUserIbProgram: CompleteUserIbProgram) : NavigationAction()
}
