/*
 * Wires selected slices of state to their collectors inside a StateObserverScope, and kind chooses
 * the wiring. Kind 0 binds two selectors for the wallet screen, and any other kind binds five
 * selectors for a classification screen. Each observe call pairs a mapState projection with one
 * collector. owner and payload are cast according to kind, so a mismatched pair throws
 * ClassCastException when this is invoked.
 */
package beldevan

import app.ib.promolink.UiStateCollector
import app.ib.promolink.ViewStateCollector
import app.jalnonor.filter.ScreenUpdateCollector
import app.settings.telrania.ViewStateConsumer
import app.ui.binding.ScreenStateObserver
import app.ui.binding.ClassificationStateObserver
import app.ui.binding.FormFieldObserver
import app.ui.binding2.ActionRowBinding
import app.ui.binding2.ProgressRecyclerBinding
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import ui.settings.classification.QuestionsSelector
import ui.settings.classification.CurrentClassificationSelector
import ui.settings.classification.ConfirmButtonEnabledSelector
import ui.settings.classification.InProgressSelector
import ui.settings.classification.StateToTripleMapper
import ui.util.StateObserverScope

class StateObserver(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : Function1<StateObserverScope, Unit> {
    override fun invoke(it: StateObserverScope) {
        // Every kind other than 0, not just one particular value, takes the classification wiring.
        when (kind) {
            // Kind 0 expects owner to be an BeldeVanFragment and payload a
            // ProgressRecyclerBinding.
            0 -> {
                // Both collectors share this binding, and only the first also gets the fragment.
                val binding = payload as ProgressRecyclerBinding
                it.observe(
                    it.mapState(SelectWalletId),
                    UiStateCollector(1, owner as BeldeVanFragment, binding)
                )
                it.observe(
                    it.mapState(SelectClientId),
                    ViewStateCollector(1, binding)
                )
            }
            else -> {
                // In this branch the roles swap: owner is the binding and payload is the fragment.
                val binding = owner as ActionRowBinding
                val fragment = payload as ExperiencedRetailClassificationFragment
                // This observer and the screen-update collector receive both the binding and the
                // fragment, while the other three get only one of them.
                it.observe(
                    it.mapState(CurrentClassificationSelector),
                    ClassificationStateObserver(2, binding, fragment)
                )
                it.observe(
                    it.mapState(ConfirmButtonEnabledSelector),
                    ViewStateConsumer(7, binding)
                )
                it.observe(
                    it.mapState(InProgressSelector),
                    FormFieldObserver(6, binding)
                )
                it.observe(
                    it.mapState(StateToTripleMapper),
                    ScreenUpdateCollector(3, fragment, binding)
                )
                it.observe(
                    it.mapState(QuestionsSelector),
                    ScreenStateObserver(4, fragment)
                )
            }
        }
    }
}
