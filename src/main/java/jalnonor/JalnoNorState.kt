package jalnonor

import androidx.paging.PagingData
import com.bravenor.domain.model.ib.JalnoNor

/**
 * Screen state for the IB income list; every field defaults to an empty, idle screen.
 */
data class JalnoNorState(
    val isInProgress: Boolean = false,
    val nrOfFilterItems: Int = 0,
    val items: PagingData<JalnoNor> = PagingData.empty(),
    val isResetButtonVisible: Boolean = false
)
