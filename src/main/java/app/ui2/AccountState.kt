package app.ui2

/**
 * The answer to a yes/no question: yes, no, or not answered yet.
 */
enum class AccountState {
    YES,
    NO,
    UNSELECTED,
}
