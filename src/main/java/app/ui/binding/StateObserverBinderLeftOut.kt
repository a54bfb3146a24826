/*
 * Dispatches on kind to wire one of three screens. Kinds 0 and 1 take a StateObserverScope and
 * register observers, each pairing a mapped slice of state with a consumer built from the
 * fragment, the binding or both, then return Unit. Kind 2 takes a ViewContext, removes the binding
 * from the fragment's registry items and returns a RegistrationHandle for the pair. The fragment
 * and binding are cast per kind, so a mismatched pair fails with ClassCastException at the first
 * cast, and any other kind throws IllegalArgumentException.
 */
package app.ui.binding

import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.ToolbarScreenBinding
import app.ui.bindings.FormViewCollector
import app.ui.bindings.ViewBinder
import app.ui.handlers.StateFieldAGetter
import app.ui.handlers.StateFieldBGetter
import app.ui.handlers.StateFieldCGetter
import app.ui.handlers.StateFieldDGetter
import app.ui.handlers.StateFieldEGetter
import app.ui.handlers.StateFieldFGetter
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import registry.ItemRegistry
import registry.RegistrationHandle
import ui.util.StateObserverScope
import effect.ViewContext

/**
 * Kinds 0, 1 and 2 of StateObserverBinder (document create, KYC upload address and item registry),
 * moved here unchanged: nothing constructs these kinds and they name selectors, consumers and
 * registry/effect classes of another version of those screens that the tree lacks, so this file
 * stays out of the build.
 */
class StateObserverBinderLeftOut(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as StateObserverScope
            val f = fragment as DocumentCreateFragment
            val b = binding as CameraScreenBinding
            // Every consumer in this branch gets 0 as its first argument except ViewBinder, which
            // gets 2. RiskWarningConsumer takes the binding before the fragment, the reverse of
            // FragmentStateConsumer and TryAgainConsumer, so check argument order per class.
            p1.observe(p1.mapState(FenteFenUiState), FragmentStateConsumer(0, f, b))
            p1.observe(p1.mapState(EFieldSelector), ViewPropertyConsumer(0, b))
            p1.observe(p1.mapState(FFieldSelector), ViewVisibilityConsumer(0, b))
            p1.observe(p1.mapState(GFieldSelector), ViewEnabledConsumer(0, b))
            p1.observe(p1.mapState(IFieldSelector), NextVisibilityConsumer(0, b))
            p1.observe(p1.mapState(DFieldSelector), AddOtherSideConsumer(0, b))
            p1.observe(p1.mapState(HFieldSelector), TryAgainConsumer(0, f, b))
            p1.observe(p1.mapState(JFieldSelector), RiskWarningConsumer(0, b, f))
            p1.observe(p1.mapState(LFieldSelector), ViewTextConsumer(0, b))
            p1.observe(p1.mapState(NFieldSelector), ViewBinder(2, f, b))
            Unit
        }
        1 -> {
            p1 as StateObserverScope
            val f = fragment as KycUploadAddressFragment
            val b = binding as ToolbarScreenBinding
            // The name FragmentStateConsumer appears here from this package with 1 and, two calls
            // down, fully qualified from app.ui.handlers with 0. Which class an unqualified name
            // resolves to depends on the imports.
            p1.observe(p1.mapState(StateFieldAGetter), FragmentStateConsumer(1, f, b))
            p1.observe(p1.mapState(StateFieldBGetter), ViewPropertyConsumer(1, b))
            p1.observe(p1.mapState(StateFieldCGetter), app.ui.handlers.FragmentStateConsumer(0, f, b))
            p1.observe(p1.mapState(StateFieldDGetter), app.ui.handlers.FragmentBindingConsumer(0, f, b))
            p1.observe(p1.mapState(StateFieldEGetter), ViewTextConsumer(1, b))
            p1.observe(p1.mapState(StateFieldFGetter), FormViewCollector(1, b))
            Unit
        }
        2 -> {
            p1 as ViewContext
            val f = fragment as ItemRegistry
            val b = binding as Any
            // The result of remove is ignored, so the handle is built whether or not the binding
            // was in items.
            f.items.remove(b)
            RegistrationHandle(f, b)
        }
        else -> throw IllegalArgumentException("Unsupported kind: $kind")
    }
}
