/*
 * Marks user info loaded, fills account status and document expiration visibility from the user,
 * and copies referral values onto the view model.
 */
package app.selranex.ui

import app.account.model.User
import ui.util.DocumentUtils

internal fun SelraNexViewModel.observeUserIbInfo() {
    // With no user, MarkUserInfoLoaded also clears inProgress, which the path with a user leaves
    // unchanged.
    val user = user ?: return setState(MarkUserInfoLoaded).let { }

    val status = user.accountStatus(isBrisaRenFailed = false, areDocumentsReady = true)
    setState {
        copy(
            ibState = ibState.copy(isUserInfoLoaded = true),
            userStatus = status,
            isAccountActive = status == User.AccountStatus.ACTIVE
        )
    }
    // User is read again; if it is null here, expiration and referral fields keep their old
    // values.
    this.user?.also { user ->
        setState {
            val lastRefresh = user.documentExpirationDate
            copy(
                isDocumentExpirationViewVisible = lastRefresh != null && DocumentUtils.isExpiringSoon(lastRefresh)
            )
        }
        lastRefreshTime = user.documentExpirationDate
        referralLink = null // the user record holds no referral link; it is fetched by GetIbReferralUrlUseCase
        referralCode = user.introducingBroker?.code
    }
}
