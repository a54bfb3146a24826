/*
 * Dialog UI state; by default there is no title and every button is disabled.
 */
package app.ui.click

data class PhoneActionsDialogState(
    val title: String? = null,
    val isPrimaryButtonEnabled: Boolean = false,
    val isVerifyButtonEnabled: Boolean = false,
    val isDeleteButtonEnabled: Boolean = false,
)
