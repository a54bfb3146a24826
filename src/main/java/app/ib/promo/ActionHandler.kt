package app.ib.promo

/** Leaves the screen when a result arrives. */
class ActionHandler(
    val fragment: AccountsFragment,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The result value is ignored; any result leads to the same call.
        K2.c_2.a(fragment).o()
    }
}
