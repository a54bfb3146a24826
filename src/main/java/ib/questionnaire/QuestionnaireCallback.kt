/*
 * A single callback type serves several unrelated screens. switchIndex picks a branch, and the
 * branch casts receiver to the matching fragment and calls into that fragment's view model. A
 * mismatched receiver or value type fails the cast with ClassCastException.
 */
package ib.questionnaire

import androidx.lifecycle.viewModelScope
import app.dashboard.viewmodel.DashboardAction
import app.language.settings.ChangeLanguageFragment
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.settings.ib.registration.questionnaire.IBQuestionnaireFragment
import dashboard.carousel.CarouselItem
import deposit.provider.PaymentProviderBaseFragment
import deposit.provider.sendCancelEventCoroutine
import kotlinx.coroutines.launch

/** Shared callback; [switchIndex] selects how [receiver] handles the passed value. */
class QuestionnaireCallback(
    private val switchIndex: Int,
    private val receiver: Any?
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        // Any index other than 0, 2, 3 or 4, including 1, falls to the payment-provider branch.
        when (switchIndex) {
            // Index 0 ignores value and asks the questionnaire view model to go back.
            0    -> (receiver as IBQuestionnaireFragment).viewModel.goBack()
            2    -> {
                // value must be a CarouselItem. Campaign items open their terms URL, and
                // notification items open that notification.
                val carouselItem = value as CarouselItem
                val vm = (receiver as DashboardFragment).viewModel
                when (carouselItem) {
                    is CarouselItem.CampaignItem ->
                        vm.sendAction(DashboardAction.NavigateToUrl(carouselItem.value.termsAndConditionsUrl))
                    is CarouselItem.NotificationItem ->
                        vm.sendAction(DashboardAction.NavigateToNotification(carouselItem.value))
                }
            }
            3 -> {
                val vm = (receiver as ChangeLanguageFragment).languageViewModel
                // The confirmation call is launched in the view model's scope because it is a
                // suspend call.
                vm.viewModelScope.launch { vm.onLanguageChangeConfirmationClicked() }
            }
            4 -> {
                val vm = (receiver as AddAccountFragment).viewModel
                // termsAccepted must be set before updateFormState so that the recomputed form
                // state includes it.
                vm.termsAccepted = value as Boolean
                vm.updateFormState()
            }
            else -> {
                val fragment = receiver as PaymentProviderBaseFragment
                val vm = fragment.viewModel
                // The cancel event is launched asynchronously, so onProvidersRefreshed runs
                // without waiting for it to finish.
                vm.viewModelScope.launch { vm.sendCancelEventCoroutine() }
                fragment.onProvidersRefreshed()
            }
        }
    }
}
