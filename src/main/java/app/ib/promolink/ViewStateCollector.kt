/*
 * Writes each emitted value into one view of a binding, chosen by kind. Kind 0 sets the referral
 * URL text, and kind 5 enables the navigation button. Kinds 1 to 3 and every other kind, including
 * 4, toggle a progress view on their own binding type. The value must be a String for kind 0 and a
 * Boolean otherwise, or the cast throws.
 */
package app.ib.promolink

import androidx.core.view.isVisible
import binding.IbMaterialsPromoLinkBinding
import app.ui.binding2.InputLinearBinding
import app.ui.binding2.ProgressFormBinding
import app.ui.binding2.ProgressRecyclerBinding
import app.ui.binding2.RecyclerFormBinding
import app.ui.binding2.RegistrationFormBinding
import kotlinx.coroutines.flow.FlowCollector

/** Flow collector updating a view binding; the behaviour is selected by [kind]. */
class ViewStateCollector(val kind: Int, val binding: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null emission fails this non-null cast.
                val s = value as String
                (binding as IbMaterialsPromoLinkBinding).referralUrlText.setText(s)
            }

            1 -> {
                val visible = value as Boolean
                (binding as ProgressRecyclerBinding).progressLayout.isVisible = visible
            }

            2 -> {
                val visible = value as Boolean
                (binding as RegistrationFormBinding).progressLayout.isVisible = visible
            }

            3 -> {
                val visible = value as Boolean
                (binding as InputLinearBinding).progress.isVisible = visible
            }

            5 -> {
                val enabled = value as Boolean
                (binding as RecyclerFormBinding).navigation.button.isEnabled = enabled
            }

            else -> {
                val visible = value as Boolean
                (binding as ProgressFormBinding).progressLayout.isVisible = visible
            }
        }
    }
}
