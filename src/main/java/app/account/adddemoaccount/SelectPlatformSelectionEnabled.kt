package app.account.adddemoaccount

/**
 * Returns whether platform selection is enabled.
 */
val SelectPlatformSelectionEnabled = { it: AddDemoAccountState ->
    it.isPlatformSelectionEnabled
}
