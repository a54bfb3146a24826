package app.account.model

/**
 * The status of the client's account as the backend sends it (its id).
 */
enum class AccountStatus(val id: Int) {
    UNKNOWN(0),
    PENDING(1),
    ACTIVATED(2),
    SUSPENDED(3),
    CLOSED(4);

    companion object {
        fun fromId(id: Int): AccountStatus = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
