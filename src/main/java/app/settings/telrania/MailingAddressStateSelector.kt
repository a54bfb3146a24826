/*
 * Reads the mailing address state from the form state; it may be null.
 */
package app.settings.telrania

object MailingAddressStateSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? = state.mailingAddressState
}
