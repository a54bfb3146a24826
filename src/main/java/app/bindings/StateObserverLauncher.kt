/*
 * Handles one callback value in a way chosen by kind. Kinds 0, 2 and the default receive an
 * observer scope and pair state selectors with collectors for three screens. Each selector picks
 * one value from state, and the paired collector writes it into the binding or fragment captured
 * in owner or extra. Kind 1 rebuilds filter chips, and kind 3 forwards a date selection to the
 * lead step fragment. Kind 4 registers component callbacks and returns a new object, and kind 5
 * stores an entry and forwards it.
 */
package app.bindings

import android.content.Context
import app.leverage.InProgressSelector
import app.leverage.LeverageStatePair
import app.leverage.SupportEmailSelector
import app.ui.binding2.ComposeProgressBinding
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.FilterFormBinding
import app.ui.binding2.ProgressTextBinding
import app.ui.click.TertiaryStateObserver
import app.ui.common.CommonStateCollector
import app.ui.forms.FilterItem
import app.ui.listeners.PromoStateBinder
import app.ui.register.StateSelectorC as IntroClickSelector
import app.ui.register.StateSelectorD as IntroContentSelector
import app.ui.register.StateSelectorB as IntroProgressSelector
import app.ui.register.FlowCollector as IntroStateCollector
import app.ui.register.StateSelectorA as IntroVisibilitySelector
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.x_2
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.register.brisaren.BrisaRenFragment
import com.bravenor.ui.register.brisaren.BrisaRenItemsCollector
import com.bravenor.ui.register.brisaren.BrisaRenQuestionMapper
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import calnorix.VisibilityConsumer
import j1.O_2
import j1.P_2
import r1.D_2
import ui.selranex.reports.ReportsProgressCollector
import ui.selranex.reports.ReportsStateCollector
import ui.util.StateObserverScope
import x0.M_2
import x0.m0_2

// Single-argument callback whose behaviour depends on [kind]: registers state observers
// for a screen, fills filter chips, or forwards values to the captured objects.
class StateObserverLauncher(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val observer = value as StateObserverScope
                val b = owner as ComposeToolbarBinding
                // This selector emits the state's showEscButton flag, and the paired collector
                // clears the toolbar navigation icon when it is false.
                observer.observe(observer.mapState(BrisaRenAnswerSelector), LeadStep6ViewCollector(0, b))
                // isNextEnabled drives whether the toolbar's action button can be pressed.
                observer.observe(observer.mapState(BrisaRenResultSelector), TinFormStateCollector(0, b))
                val f = extra as BrisaRenFragment
                // isLastStep, when true, strips the action button's icon and replaces its text.
                observer.observe(observer.mapState(BrisaRenStatusSelector), BrisaRenButtonStateCollector(0, f, b))
                observer.observe(observer.mapState(BrisaRenQuestionSelector), TertiaryStateObserver(1, b))
                observer.observe(observer.mapState(BrisaRenTimerSelector), ViewStateCollector(0, b))
                observer.observe(observer.mapState(BrisaRenQuestionMapper), BrisaRenItemsCollector(f))
                // isFlowBlocked, when not null, sets the composed step state, the progress
                // fraction and the step message.
                observer.observe(observer.mapState(BrisaRenProgressSelector), BrisaRenStepCollector(0, f, b))
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<FilterItem>
                val binding = owner as FilterFormBinding
                // Existing chips are removed first, so each call shows exactly the given list, and
                // an empty list leaves the group empty.
                binding.chipGroupTwo.removeAllViews()
                for (data in items) {
                    val f = extra as CybeRoFilterFragment
                    val chip = Chip(f.requireContext(), null)
                    val nameResource = data.nameResource
                    // A chip whose item has no name resource is added without text.
                    if (nameResource != null) {
                        chip.text = f.getString(nameResource)
                    }
                    // Selected items get both a close icon and the selected state; unselected ones
                    // get neither.
                    chip.isCloseIconVisible = data.isSelected
                    chip.isSelected = data.isSelected
                    chip.tag = data.id
                    binding.chipGroupTwo.addView(chip)
                }
                return Unit
            }
            2 -> {
                val observer = value as StateObserverScope
                val b = owner as ComposeProgressBinding
                observer.observe(observer.mapState(IntroVisibilitySelector), PromoStateBinder(1, b))
                observer.observe(observer.mapState(IntroContentSelector), VisibilityConsumer(1, b))
                val f = extra as BrisaRenIntroFragment
                observer.observe(observer.mapState(IntroProgressSelector), ReportsStateCollector(1, b, f))
                observer.observe(observer.mapState(IntroClickSelector), IntroStateCollector(0, f, b))
                return Unit
            }
            3 -> {
                val selected = value as Long
                @Suppress("UNCHECKED_CAST")
                LeadStep1Fragment.onDateSelected(owner as LeadStep1Fragment, extra as x_2<Long>)
                return Unit
            }
            4 -> {
                val state = value as M_2
                val f = owner as Context
                val applicationContext = f.applicationContext
                val callbacks = extra as P_2
                // The callbacks are registered on the application context, not the given one, and
                // the returned object receives both the original context and the callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return O_2(f, callbacks)
            }
            5 -> {
                val entry = value as D_2
                @Suppress("UNCHECKED_CAST")
                (owner as m0_2<D_2>).value = entry
                @Suppress("UNCHECKED_CAST")
                (extra as (D_2) -> Any?)(entry)
                return Unit
            }
            else -> {
                val observer = value as StateObserverScope
                val f = owner as ChangeLeverageFragment
                val composeToolbarBinding = extra as ProgressTextBinding
                // All three leverage state slices feed collectors that write into the same
                // progress-text binding, which is passed as extra.
                observer.observe(
                    observer.mapState(LeverageStatePair),
                    CommonStateCollector(7, f, composeToolbarBinding)
                )
                observer.observe(
                    observer.mapState(SupportEmailSelector),
                    ReportsStateCollector(4, f, composeToolbarBinding)
                )
                observer.observe(
                    observer.mapState(InProgressSelector),
                    ReportsProgressCollector(9, composeToolbarBinding)
                )
                return Unit
            }
        }
    }
}
