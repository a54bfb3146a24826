/*
 * Registers state observers on the StateObserverScope passed to invoke. Each call maps a slice of
 * state with a getter or mapper and hands it to a collector or binder built around receiver or
 * source. Case 0 wires six observers for the promo image screen, case 1 one for document upload,
 * case 2 three for the notification list and case 4 two for profile options; any other caseIndex
 * registers nothing. Receiver and source swap roles: in cases 0 and 2 receiver is the binding and
 * source the fragment, and in cases 1 and 4 it is the reverse.
 */
package app.ui.listeners

import app.ib.promo.IbStateCollector
import app.ib.promo.ViewStateCollector
import app.cybero.UiStateObserver
import app.cybero.ViewStateBinder
import app.notification.list.IsInProgressGetter
import app.notification.list.IsMarkAllReadEnabledGetter
import app.notification.list.ItemsGetter
import app.notification.list.NotificationListFragment
import app.settings.tab.NotificationPairMapper
import app.settings.tab.OptionsPairMapper
import app.settings.tab.ProfileFragment
import app.settings.tab.ProfileOptionsCollector
import app.ui.binding2.FilterListScreenBinding
import app.ui.binding2.RecyclerScreenBinding
import app.ui.binding2.RecyclerWithLayoutBinding
import app.ui.binding2.StatefulRecyclerBinding
import app.ui.state.ListStateBinder
import com.bravenor.ui.register.document.upload.DocumentUploadFragment
import com.bravenor.ui.register.document.upload.DocumentUploadStateCollector
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import document.upload.DocumentUploadIdentityLambda
import ui.util.StateObserverScope

/**
 * Cases 0, 1, 2 and 4 of StateObserverRegistrar (promo image, document upload, notification list
 * and profile options screens), moved here unchanged: nothing constructs these cases and they name
 * bindings, collectors and binders of another version of those screens that the tree lacks (or
 * lacks in the form used here), so this file stays out of the build.
 */
class StateObserverRegistrarLeftOut(
    val caseIndex: Int,
    val receiver: Any,
    val source: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val view = value as StateObserverScope
                val binding = receiver as FilterListScreenBinding
                val owner = source as FenteFenPromoImageFragment
                // The leading integers choose the kind of each collector or binder;
                // ViewStateCollector, IbStateCollector and VisibilityStateBinder get only the
                // binding.
                view.observe(view.mapState(StateGetterA), ViewStateCollector(1, binding))
                view.observe(view.mapState(StateGetterC), IbStateCollector(1, binding))
                // MultiStateBinder and StateCollector take both binding and fragment, while
                // PromoStateBinder kind 0 takes only the fragment.
                view.observe(view.mapState(StateGetterD), MultiStateBinder(0, binding, owner))
                view.observe(view.mapState(StateGetterE), StateCollector(0, binding, owner))
                view.observe(view.mapState(FieldSelector), PromoStateBinder(0, owner))
                view.observe(view.mapState(StateGetterG), VisibilityStateBinder(0, binding))
            }
            1 -> {
                val view = value as StateObserverScope
                val fragment = receiver as DocumentUploadFragment
                val recycler = source as RecyclerScreenBinding
                view.observe(
                    view.mapState(DocumentUploadIdentityLambda),
                    DocumentUploadStateCollector(fragment, recycler)
                )
            }
            2 -> {
                val view = value as StateObserverScope
                val binding = receiver as StatefulRecyclerBinding
                view.observe(view.mapState(IsInProgressGetter), UiStateObserver(3, binding))
                // source is cast only here, so a wrong source fails on this second registration
                // after the first observer has already been added.
                view.observe(view.mapState(ItemsGetter), ViewStateBinder(4, source as NotificationListFragment))
                view.observe(view.mapState(IsMarkAllReadEnabledGetter), ListStateBinder(2, binding))
            }
            4 -> {
                val view = value as StateObserverScope
                val binding = source as RecyclerWithLayoutBinding
                // ProfileOptionsCollector gets both fragment and binding, while the notification
                // pair goes to ListStateBinder kind 5 with the binding only.
                view.observe(view.mapState(OptionsPairMapper), ProfileOptionsCollector(0, receiver as ProfileFragment, binding))
                view.observe(view.mapState(NotificationPairMapper), ListStateBinder(5, binding))
            }
        }
    }
}
