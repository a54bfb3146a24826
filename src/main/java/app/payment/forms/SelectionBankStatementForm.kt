package app.payment.forms

/**
 * A dropdown field of a provider's bank details form with the options to choose from.
 */
data class SelectionBankStatementForm(
    override val name: String,
    override val label: String,
    override val required: Boolean,
    val acceptedByClient: Boolean,
    val acceptedBySystem: Boolean,
    val defaultValue: List<DropdownOption>,
) : BankAccountField() {
    override val hidden: Boolean
        get() = false
    val options: List<DropdownOption> get() = defaultValue
    val title: String get() = label
}
