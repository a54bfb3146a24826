package app.ui.click

/** Selects whether the delete button is enabled. */
val DeleteButtonEnabledSelector: (PhoneActionsDialogState) -> Boolean =
    { it.isDeleteButtonEnabled }
