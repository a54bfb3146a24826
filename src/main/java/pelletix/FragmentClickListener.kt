/*
 * Shares one click listener class across several screens. componentKey picks the branch, and the
 * stored fragment is cast to that screen's type, so a key paired with a different fragment throws
 * ClassCastException. Each branch hands the click to that screen's view model or navigation. Keys
 * 1, 6 and 8, and any other unlisted value, do nothing.
 */
package pelletix

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.cybero.MultiCaseHandlerFunction
import app.payment.agentconfirm.InProgressStateUpdater
import app.support.common.isScAsOrPartners
import com.bravenor.ui.payment.paymentagentconfirm.acceptPaymentAgentCoroutine
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.reset.ResetFragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsNavigation
import com.bravenor.ui.settings.ib.multitier.PelleTixProgramFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.welcome.WelcomeCompanionHolder
import com.bravenor.ui.welcome.WelcomeFragment
import ui.util.navigateWhenResumed

// The key selects which fragment this shared listener was created for.
class FragmentClickListener(val componentKey: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (componentKey) {
            0 -> {
                val fragment = (fragment as PelleTixProgramFragment)
                val viewModel = fragment.viewModel
                // Nothing happens until the user is loaded; the legal entity decides between
                // the partners and the secure login link.
                if(viewModel.user != null) {
                    var link = when {
                        viewModel.user?.legalEntity?.isScAsOrPartners == true -> "https://partners.broker.example/[lang]/login"
                        else -> "https://secure.broker.example/[lang]/login"
                    }
                    // The chosen template, still containing its [lang] marker, goes through the
                    // view model's UrlLocalizer, and only that result reaches state.
                    link =  viewModel.getLanguageSpecificWebsiteUseCase.localize(link)
                    // setState takes a reducer. Here the new state is MultiCaseHandlerFunction(1,
                    // link) applied to the current state and cast back, so that call must return a
                    // PelleTixProgramState.
                    viewModel.setState { MultiCaseHandlerFunction(1, link)(this) as PelleTixProgramState }
                }
            }
            2 -> (fragment as TelraNiaFormFragment).viewModel.onSubmitClick()
            3 -> (fragment as com.bravenor.ui.register.lead.step3.LeadStep3Fragment).stepViewModel.onContinueClicked()
            4 -> {
                val viewModel = (fragment as PaymentAgentConfirmationFragment).viewModel
                val paymentAgent = viewModel.agent
                // Without an agent the click is ignored. Otherwise the in-progress state is set
                // before the coroutine starts, and the id is read first so the coroutine uses the
                // agent present at click time.
                if (paymentAgent != null) {
                    viewModel.setState(InProgressStateUpdater.INSTANCE)
                    val id = paymentAgent.id
                    viewModel.viewModelScope.launch { viewModel.acceptPaymentAgentCoroutine(id) }
                }
            }
            5 -> (fragment as ResetFragment).viewModel.requestPasswordReset()
            7 -> (fragment as SettingsListFragment).navigateWhenResumed(SettingsNavigation.getNotificationCenter())
            // The welcome screen passes an empty email to the login destination.
            9 -> (fragment as WelcomeFragment).navigateWhenResumed(WelcomeCompanionHolder.login(email = ""))
        }
    }
}
