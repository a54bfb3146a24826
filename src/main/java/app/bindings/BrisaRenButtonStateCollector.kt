/*
 * Applies a Boolean from a state flow to one of three screens, chosen by kind. Kind 0 relabels the
 * toolbar's action button, kind 1 picks the subtitle text of a failure outro, and any other kind
 * passes the flag to the form fragment's error update for the postal code field. In kind 1 the
 * roles swap: owner is the binding and binding is the fragment.
 */
package app.bindings

import kotlinx.coroutines.flow.FlowCollector
import app.ui.binding2.ButtonTextsBinding
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.ProfileFormBinding
import com.google.android.material.button.MaterialButton
import com.bravenor.ui.register.brisaren.BrisaRenFragment
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment

// Flow collector that updates button and text state on a screen's binding;
// [kind] selects the screen.
class BrisaRenButtonStateCollector(
    private val kind: Int,
    private val owner: Any,
    private val binding: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val f = owner as BrisaRenFragment
                val isEnabled = value as Boolean
                // Only true changes the button: its icon and compound drawables are removed and
                // the text is replaced. False leaves whatever the button already shows.
                if (isEnabled) {
                    val b = binding as ComposeToolbarBinding
                    val button = b.contentBinding.actionButton as MaterialButton
                    button.icon = null
                    button.text = f.getString(2131952233)
                    b.contentBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            1 -> {
                val b = owner as ButtonTextsBinding
                val f = binding as BrisaRenFailureOutroFragment
                val maxAttemptsUsed = value as Boolean
                // True and false each select a different string resource, so the subtitle is
                // rewritten on every emission.
                val failureOutroManualText = if (maxAttemptsUsed) {
                    f.getString(2131953014)
                } else {
                    f.getString(2131953013)
                }
                b.subtitleText.text = failureOutroManualText
            }
            else -> {
                val f = owner as TelraNiaFormFragment
                val b = binding as ProfileFormBinding
                val isValid = value as Boolean
                f.updateError(b.residenceAddressPostalCodeLayoutView, isValid)
            }
        }
    }
}
