package app.taxform

/**
 * Status of one tax form submission in the history, matched by the code the backend sends.
 */
enum class CyreRelType(val code: Int) {
    SUBMITTED(1),
    APPROVED(2),
    REJECTED(3),
    EXPIRED(4),
}
