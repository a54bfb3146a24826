package account

/**
 * What the user is asked to look at next; the bottom navigation shows it as a badge.
 */
object UserInfo {
    enum class UserState {
        VERIFY_DOCUMENTS_BEFORE_DEPOSIT,
        DOCUMENTS_ARE_BEING_VERIFIED,
        DOCUMENTS_VERIFICATION_FAILED,
        NO_MONEY_IN_ACCOUNT,
        GET_TOP_LIQUIDITY_CHARTS,
        ACCOUNT_RISK_WARNING,
        VERIFY_REGISTRATION_INFO,
        SUCCESSFUL_DOCUMENTS_VERIFICATION,
        INVALID_FIRST_NAME,
        ACCOUNT_ACTION_REQUIRED,
    }
}
