/*
 * Reads the signer's name from the form state; it may be null.
 */
package app.settings.telrania

object NameOfSignerSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? = state.nameOfSigner
}
