/*
 * Runs one of two no-argument actions picked by kind, and owner must match it: a DashboardFragment
 * for kind 0, a ServiceContext for any other kind, or the cast throws.
 */
package app.dashboard.viewmodel

import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.Unit

class DashboardActionRunner(private val kind: Int, private val owner: Any?) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (owner as DashboardFragment).viewModel.run {
                    setState(ClearPendingReducer)
                    setMainCarouselHiddenUseCase(true)
                }
            }
            else -> (owner as ServiceContext).onCancel()
        }
    }
}
