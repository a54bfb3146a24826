/*
 * Dispatches a one-argument function reference by kind: kind 0 removes an account id from the view
 * model's lists, kind 1 opens that account's settings dialog, and any other kind toggles the
 * expansion of a rebate results item keyed by an Instant.
 */
package dashboard.account

class AccountReferenceFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as dashboard.account.AccountViewModel).removeAccountFromLists(p1 as kotlin.String);
                return kotlin.Unit;
            }
            1 -> {
                var tmpAcc = receiver as dashboard.account.AccountViewModel
                val id = p1 as kotlin.String
                // The dialog event carries the account id together with whether that account has a
                // leverage option, checked at the moment of the call.
                tmpAcc.sendAction(
                    dashboard.account.NavigationEvent.SettingsDialog(
                        id,
                        tmpAcc.hasLeverageOption(id)
                    )
                )
                return kotlin.Unit;
            }
        }
        // Any kind other than 0 or 1 expects the rebate results view model as receiver and an
        // Instant as argument, or the casts throw.
        var tmpAcc = (receiver as campaign.results.RebateCampaignResultsViewModel);
        (p1 as java.time.Instant).let { tmpAcc.toggleListItemExpansion(it) }
        return kotlin.Unit;
    }
}
