package dashboard

/**
 * The banner the dashboard shows in place of its tabs for a user who still has something to do.
 */
enum class UserBannerState {
    VerifyNow,
    AppTest,
    AppTestExpired,
    FundMoney,
}
