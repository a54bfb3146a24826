package app.ui.state

import androidx.core.view.isVisible
import app.selranex.ui.IbState
import app.ui.binding2.FragmentSelraNexBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 5: the IB dashboard's tabs show once both the user info and the tabs info are in.
 */
class StateCollector(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                val ibState = value as IbState
                (binding as FragmentSelraNexBinding).tabLayout.isVisible = ibState.isUserInfoLoaded && ibState.isTabsInfoReceived
            }
        }
    }
}
