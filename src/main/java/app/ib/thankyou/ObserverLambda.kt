/*
 * Applies the same id dispatch to observer and listener callbacks: id picks the branch and target
 * is cast to what that branch needs. Branch 0 wires the program part of state to a binding, 1
 * handles carousel taps, 2 forwards to a wrapped function, and any other id treats the value as
 * the terms checkbox.
 */
package app.ib.thankyou

import app.dashboard.viewmodel.DashboardAction
import app.readdocument.ViewStateCollector
import app.ui.binding2.IbProgramBinding2
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import dashboard.carousel.CarouselItem
import ui.util.StateObserverScope

class ObserverLambda(
    private val id: Int,
    private val target: Any
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                with(value as StateObserverScope) {
                    // mapState with IbProgramSelector narrows updates to the program field before
                    // they reach the collector.
                    observe(mapState(IbProgramSelector), ViewStateCollector(2, target as IbProgramBinding2))
                }
                Unit
            }
            1 -> {
                val item = value as CarouselItem
                val viewModel = (target as DashboardFragment).viewModel
                if (item is CarouselItem.CampaignItem) {
                    viewModel.sendAction(DashboardAction.NavigateToCampaignAccountAdd(item.value))
                } else if (item is CarouselItem.NotificationItem) {
                    val ctaUrl = item.value.ctaUrl
                    if (ctaUrl != null) {
                        viewModel.sendAction(DashboardAction.NavigateToUrl(ctaUrl))
                    }
                }
                Unit
            }
            2 -> (target as (Any?) -> Any?).invoke(value)
            else -> {
                val checked = value as Boolean
                (target as AddAccountFragment).viewModel.run {
                    // The flag is set first so updateFormState sees the new value.
                    termsAccepted = checked
                    updateFormState()
                }
                Unit
            }
        }
    }
}
