/*
 * Holds the SeldaDor screen state and refreshes the user on request. observeUser, from the base
 * class, starts in init. updateToolbar copies the current user's data into the state and into
 * three document properties. refreshUser launches the refresh use case in viewModelScope, and
 * cancelRefresh cancels it.
 */
package seldador

import app.account.state.WalletHolder
import app.config.FeatureFlags
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.util.DocumentUtils
import java.time.Instant

class SeldaDorViewModel(
    observeUserUseCase: UserSessionFactory,
    val refreshUserUseCase: RefreshUserUseCase,
    val supportContactsContainer: WalletHolder,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<SeldaDorState, SeldaDorAction>(
    observeUserUseCase,
    featureFlags,
    SeldaDorState()
) {

    /**
     * Only the latest launch is kept. A second refreshUser call replaces the reference, so
     * cancelRefresh stops only the newer job.
     */
    private var refreshJob: Job? = null

    internal var documentExpirationDate: Instant? = null

    internal var documentTypeName: String? = null

    internal var documentIdInternal: String? = null

    init {
        observeUser()
    }

    fun refreshUser() {
        refreshJob = viewModelScope.launch { RefreshUserCoroutine(this@SeldaDorViewModel)(this) }
    }

    fun cancelRefresh() {
        refreshJob?.cancel()
    }

    override fun updateToolbar() {
        // Does nothing while there is no user, so the state stays in progress.
        user?.let { user ->
            setState {
                // The card shows only when the date is non-null and DocumentUtils reports it as
                // expiring soon.
                val isDocumentExpirationViewVisible = user.documentExpirationDate.let {
                    it != null && DocumentUtils.isExpiringSoon(it)
                }
                copy(
                    isInProgress = false,
                    paName = user.clientPaymentAgent?.name,
                    isDocumentExpirationViewVisible = isDocumentExpirationViewVisible
                )
            }
            this@SeldaDorViewModel.documentExpirationDate = user.documentExpirationDate
            this@SeldaDorViewModel.documentTypeName = user.documentType
            this@SeldaDorViewModel.documentIdInternal = user.documentIdInternal
        }
    }
}
