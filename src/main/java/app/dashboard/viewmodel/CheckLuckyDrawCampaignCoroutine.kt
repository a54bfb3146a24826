/*
 * Navigates to the lucky draw only when the current user's result is Eligible; with no user it
 * does nothing.
 */
package app.dashboard.viewmodel

internal suspend fun DashboardViewModel.checkLuckyDrawCampaignCoroutine() {
    val currentUser = user ?: return
    val result = isLuckyDrawVisibleUseCase(currentUser)
    if (result is campaign.IsEligibleForLuckyDrawUseCase.Result.Eligible) {
        sendAction(DashboardAction.NavigateToLuckyDraw)
    }
}
