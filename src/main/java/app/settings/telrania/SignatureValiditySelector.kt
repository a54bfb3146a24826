/*
 * Reads whether the signature is valid from the form state.
 */
package app.settings.telrania

object SignatureValiditySelector : kotlin.jvm.functions.Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean = state.isSignatureValid
}
