package misalio

/**
 * The declaration of the KYC update form: whether it is checked, and a text that checking clears.
 */
data class DeclarationForm(
    val value: String = "",
    val isChecked: Boolean = false,
)
