/*
 * Acts as a state reducer. With kind 0 it copies a TelraNiaFormState with mailingAddressStreet set
 * to the owner string, and it raises the mailing line error flag when the view model's
 * isValidInput rejects that string.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class DispatchLambda(
    val kind: Int,
    val owner: Any,
    val extra: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // ──────────────────────────────────────────────────────────────────
            // Update state with the mailing address street and its validation
            // error flag
            // ──────────────────────────────────────────────────────────────────
            0 -> {
                val state = p1 as TelraNiaFormState
                val viewModel = extra as TelraNiaFormViewModel
                val value = owner as String
                return state.copy(

                    mailingAddressStreet = value,

                    isMailingAddressLineAsciiErrorVisible = !viewModel.isValidInput(value)
                )
            }


        }
        // Any kind other than 0 ignores the state and returns Unit.
        return Unit
    }

}
