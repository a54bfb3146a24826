/*
 * Dispatches one state callback on an integer kind, casting the receiver, arg and value to types
 * that are fixed for each kind. Kinds 0, 2 and the fallback act on views or register observers,
 * then return Unit. Kinds 1, 3 and 4 are state updaters that return a copy of the incoming state.
 * Passing a value of a type other than the one a kind expects throws ClassCastException.
 */
package pritelin.detail

import android.view.ViewGroup
import app.settings.telrania.StateCollector
import app.settings.telrania.TelraNiaFormState
import app.settings.telrania.TelraNiaFormViewModel
import app.twofactor.login.TwoFactorAuthLoginState
import app.ui.binding.ViewEnabledConsumer
import app.ui.binding.ViewVisibilityConsumer
import app.ui.binding2.ComposeAppBarBinding
import app.ui.binding2.InputProgressBinding
import app.ui.binding2.LinearTextBinding
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import com.bravenor.ui.seldador.SeldaDorFragment
import com.bravenor.ui.reset.ResetFragment
import com.bravenor.ui.settings.pritelin.detail.InfoDetailFragment
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginViewModel
import com.bravenor.ui.view.QaView
import seldador.DashboardStateObserver
import seldador.StateToDocumentExpirationVisibleMapper
import seldador.StateToProgressAndNameMapper
import register.lead.step5.LeadStep5State
import register.lead.step5.LeadStep5ViewModel
import ui.reset.IsSendLinkButtonEnabledSelector
import ui.reset.ShowEmailInvalidSelector
import ui.reset.EmailErrorSelector
import kotlinx.coroutines.flow.filterNotNull
import ui.reset.IsInProgressSelector
import ui.util.StateObserverScope

class StateObserverLambda(private val kind: Int, private val receiver: Any, private val arg: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as List<PriteLinQAItem>
                with(receiver as InfoDetailFragment) {
                    val lazyView = (arg as LinearTextBinding)
                    // Each call appends one QaView per item, in list order, after any children
                    // already in the container.
                    value.forEach {
                        val qaView = QaView(lazyView.linearContainer.context).apply {
                            questionText = it.question
                            answerText = it.answer
                        }
                        // Each child gets its own layout params object, with the width and height
                        // set on that instance.
                        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        lazyView.linearContainer.addView(qaView, layoutParams)
                    }
                }
            }
            1 -> {
                value as TelraNiaFormState
                // The error flag is set when the view model rejects the new postal code held in
                // receiver.
                return value.copy(
                    mailingAddressPostalCode = receiver as String,
                    isMailingAddressPostalCodeAsciiErrorVisible = !(arg as TelraNiaFormViewModel).isValidInput(receiver)
                )
            }
            2 -> {
                value as StateObserverScope
                // The same receiver and arg feed both observers: the progress/name mapping and the
                // document-expiration mapping of this scope.
                value.observe(value.mapState(StateToProgressAndNameMapper), StateCollector(1, receiver as SeldaDorFragment, arg as ComposeAppBarBinding))
                value.observe(value.mapState(StateToDocumentExpirationVisibleMapper), DashboardStateObserver(0, receiver, arg))
            }
            3 -> {
                value as LeadStep5State
                // Next is enabled from the form check. The match error shows whenever the view
                // model's password differs from arg; for example, "abc" against "abd" sets it to
                // true.
                return value.copy(
                    isNextButtonEnabled = (receiver as LeadStep5ViewModel).isFormComplete(),
                    isConfirmPasswordMatchErrorVisible = (receiver).password != arg as String
                )
            }
            4 -> {
                value as TwoFactorAuthLoginState
                // notifiedMediums comes from the view model's pendingEvent, and resend is offered
                // for every auth method except AUTH_APP.
                return value.copy(
                    notifiedMediums = (receiver as TwoFactorAuthLoginViewModel).pendingEvent,
                    isResendAvailable = (arg as TwoFactorAuthLoginData).authMethod != TwoFactorAuthMethod.AUTH_APP
                )
            }
            else -> {
                value as StateObserverScope
                // Here receiver is a single InputProgressBinding that drives visibility, enabled
                // state and two fragment collectors, while arg is the ResetFragment.
                value.observe(value.mapState(IsInProgressSelector), ViewVisibilityConsumer(3, receiver as InputProgressBinding))
                value.observe(value.mapState(IsSendLinkButtonEnabledSelector), ViewEnabledConsumer(3, receiver))
                value.observe(value.mapState(ShowEmailInvalidSelector), StateCollector(3, arg as ResetFragment, receiver))
                // Null email errors are dropped before they reach the observer, so it only ever
                // sees non-null values.
                value.observe(value.mapState(EmailErrorSelector).filterNotNull(), DashboardStateObserver(2, arg, receiver))
            }
        }
        // Reached by kinds 0 and 2 and the fallback; the other kinds have already returned their
        // copied state.
        return Unit
    }
}
