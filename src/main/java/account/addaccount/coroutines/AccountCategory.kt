package account.addaccount.coroutines

/**
 * The introducing broker choice on the add account form: the client's main broker, a new broker
 * code, or none.
 */
enum class AccountCategory {
    MAIN,
    NEW,
    NONE,
}
