package trading.product

/**
 * The status of a trading account, by the status id the backend sends; "1" is an active account.
 */
enum class AccountStatus(val id: String) {
    ACTIVE("1"),
    CLOSED("2"),
    UNKNOWN("");

    companion object {
        fun fromId(id: String): AccountStatus = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
