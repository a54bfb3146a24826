package app.ui2

/**
 * The answer to a yes/no question: yes, no, or not answered yet; value is the answer name it
 * stands for.
 */
enum class AccountState(val value: String) {
    YES("Yes"),
    NO("No"),
    UNSELECTED(""),
}
