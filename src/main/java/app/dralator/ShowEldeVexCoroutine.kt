/*
 * Feeds paged contest data from a Pager into the fragment's adapter. The call suspends for as long
 * as the flow is collected.
 */
package app.dralator

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ib.GetEldeVexUseCase
import app.login.ContactSupportAction
import com.bravenor.ui.selranex.contest.EldeVexFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun EldeVexFragment.showEldeVex() = with(viewModel) {
    // Pages are cached in viewModelScope, and collectLatest cancels an unfinished submitData when
    // newer paging data arrives.
    Pager(PagingConfig(pageSize = 62), pagingSourceFactory = { ContactSupportAction(1, this)() as GetEldeVexUseCase })
        .flow
        .cachedIn(viewModelScope)
        .collectLatest { pagingData ->
            adapter.submitData(pagingData)
        }
}
