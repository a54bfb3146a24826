package app.account.adddemoaccount

/**
 * Which load of the demo account form failed; carried by [AddDemoAccountAction.ShowErrorAndRetry].
 */
enum class DemoErrorType {
    NO_ACTION,
    PLATFORM_ERROR,
    ACCOUNT_TYPE_ERROR,
    LEVERAGE_ERROR,
    CURRENCIES_ERROR,
    CLASSIFICATION_ERROR,
    LOAD_ACCOUNT_TYPES,
    LOAD_CLASSIFICATION,
    LOAD_CODE,
}
