package app.payment.forms

/**
 * A text field of a provider's bank details form; a HIDDEN field is sent but not shown.
 */
data class SingleBankStatementForm(
    override val name: String,
    override val label: String,
    override val required: Boolean,
    val acceptedByClient: Boolean,
    val acceptedBySystem: Boolean,
    val defaultValue: String?,
    val type: FormFieldType,
) : BankAccountField() {
    override val hidden: Boolean
        get() = type == FormFieldType.HIDDEN
}
