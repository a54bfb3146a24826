/*
 * Pushes emitted values into views picked by the type code, mixing Boolean enable flags, plain
 * strings and HTML strings. Code 8 differs from the rest: the object passed as binding is a
 * fragment, and the value is a nullable exception rather than view data. Codes 5 to 7, and any
 * other unlisted code, reach the IbProgramSettingsBinding branch.
 */
package app.ui.bindings

import android.text.Html
import app.ib.loyalty.ClearSelectionReducer
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.DocumentIntroBinding
import app.ui.binding2.ButtonTripleTextBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.IbProgramSettingsBinding
import app.ui.binding2.RegistrationFormBinding
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.showErrorSnackbar

class ViewUpdater(
    private val type: Int,
    private val binding: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 ->
                (binding as CodeVerificationBinding).secondButton.setEnabled(value as Boolean)

            2 ->
                (binding as DocumentIntroBinding).let {
                    it.secondButton.setEnabled(value as Boolean)
                    // value is smart-cast to Boolean by the cast on the line above, so both
                    // buttons always get the same flag. Reordering these two calls would require
                    // moving the cast with them.
                    it.firstButton.setEnabled(value)
                }

            4 ->
                (binding as AccountFormBinding)
                    .firstDropdown
                    .setText(value as String)

            1 ->
                (binding as RegistrationFormBinding)
                    .autoCompleteField
                    .setText(value as String)

            // The value is parsed as HTML (legacy mode) before it is shown, so markup in the string
            // shows up as formatting.
            3 ->
                (binding as ButtonTripleTextBinding)
                    .subtitleText
                    .setText(Html.fromHtml(value as String, Html.FROM_HTML_MODE_LEGACY))

            // The loyalty page's tier list failed to load: its error, once, as the redeem error is shown.
            8 ->
                (value as Exception?)?.let {
                    (binding as SolvoViaProgramFragment).viewModel.setState(ClearSelectionReducer)
                    // binding is smart-cast to the fragment by the earlier cast. A null value
                    // skips both the state reset and the snackbar.
                    binding.showErrorSnackbar(it)
                }

            else ->
                (binding as IbProgramSettingsBinding)
                    .ibProgramView
                    .setSelectionEnabled(value as Boolean)
        }
    }
}
