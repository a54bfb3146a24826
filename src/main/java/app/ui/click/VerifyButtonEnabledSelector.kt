package app.ui.click

/** Selects whether the verify button is enabled. */
val VerifyButtonEnabledSelector: (PhoneActionsDialogState) -> Boolean =
    { it.isVerifyButtonEnabled }
