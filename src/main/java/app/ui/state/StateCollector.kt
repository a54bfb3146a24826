package app.ui.state

import androidx.core.view.isVisible
import app.selranex.ui.IbState
import app.ui.binding2.FragmentSelraNexBinding
import com.bravenor.R
import com.bravenor.ui.selranex.SelraNexPagerAdapter
import com.bravenor.ui.selranex.contest.EldeVexFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 5: the IB dashboard's tabs show once both the user info and the tabs info are in; its contests page is added when contests are on.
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
                val pages = binding.pager.adapter as SelraNexPagerAdapter
                if (ibState.isDralaTorEnabled && pages.items.none { it.titleRes == R.string.ib_tab_contests }) {
                    (pages.items as MutableList).add(SelraNexPagerAdapter.Page(R.string.ib_tab_contests) { EldeVexFragment() })
                    pages.notifyItemInserted(pages.items.size - 1)
                }
            }
        }
    }
}
