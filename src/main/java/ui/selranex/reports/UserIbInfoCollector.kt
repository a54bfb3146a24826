/*
 * Reacts to user IB info updates by storing the IB id on the view model and selecting the current
 * month.
 */
package ui.selranex.reports

import com.bravenor.domain.model.ib.UserIbInfo
import kotlinx.coroutines.flow.FlowCollector

internal class UserIbInfoCollector(
    private val viewModel: IbReportsViewModel,
) : FlowCollector<UserIbInfo?> {
    override suspend fun emit(`value`: UserIbInfo?) {
        // Null emissions are skipped; ibId is set before selectPeriod, and fetchIbReportsCoroutine
        // reads the view model's ibId.
        if (`value` != null) {
            val ibId = `value`.id
            this.viewModel.ibId = ibId
            this.viewModel.selectPeriod(DateRange.THIS_MONTH)
        }
    }
}
