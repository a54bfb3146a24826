package bank.account

/**
 * Review state of a client bank account, from the id the server sends.
 */
enum class BankAccountStatus(val value: Long) {
    PENDING(10),
    ACTIVE(20),
    DELETED(30),
    INCOMPLETE(40);

    companion object {
        /**
         * Null for a missing or unknown id.
         */
        fun fromValue(value: Long?): BankAccountStatus? = entries.firstOrNull { it.value == value }
    }
}
