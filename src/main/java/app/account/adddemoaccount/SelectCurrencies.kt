package app.account.adddemoaccount

/**
 * Returns whether platform selection is enabled, despite the name.
 */
val SelectCurrencies = { it: AddDemoAccountState ->
    it.isPlatformSelectionEnabled
}
