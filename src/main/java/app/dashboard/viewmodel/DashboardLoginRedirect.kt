/*
 * Handler for a lucky draw dialog result: only the Default result leads anywhere, sending the view
 * model a navigation to the login page localized for the current language.
 */
package app.dashboard.viewmodel

import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.luckydraw.LuckyDrawDialog.LuckyDrawResult

class DashboardLoginRedirect(private val dashboardFragment: DashboardFragment) :
    (LuckyDrawResult) -> Unit {
    override fun invoke(result: LuckyDrawResult) {
        if (result == LuckyDrawResult.Default) {
            val viewModel = dashboardFragment.viewModel
            val url = viewModel.getLanguageSpecificWebsiteUseCase.localize("https://secure.broker.example/[lang]/login")
            viewModel.sendAction(DashboardAction.NavigateToUrl(url))
        }
    }
}
