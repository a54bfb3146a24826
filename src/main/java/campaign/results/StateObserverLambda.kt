/*
 * A single-method callback whose body is chosen by an integer kind. For kind 0 the argument must
 * be a StateObserverScope. It registers three observers: two put the campaign name and the
 * fragment's config text into the binding, and one hands paged results to the fragment.
 */
package campaign.results

import app.ui.binding2.RebateCampaignResultsBinding
import com.bravenor.ui.settings.campaigndashboard.results.RebateCampaignResultsFragment
import ui.util.StateObserverScope

internal class StateObserverLambda(
    private val captureSlot0: Int,
    private val captureSlot1: Any?,
    private val captureSlot2: Any?,
) : (Any?) -> Unit {

    // captureSlot0 selects which body runs; the other slots hold that body's captured values
    override fun invoke(value: Any?) {
        // Any kind other than 0 throws IllegalStateException, and the casts throw if the slots or
        // argument hold other types.
        when (captureSlot0) {
            0 -> {
                val binding = captureSlot1 as RebateCampaignResultsBinding
                val fragment = captureSlot2 as RebateCampaignResultsFragment
                (value as StateObserverScope).apply {
                    observe(mapState(StateCampaignNameGetter)) { binding.campaignNameView.text = it }
                    observe(mapState(fragment::config)) { binding.totalRebateView.text = it }
                    observe(mapState(StateResultsGetter), fragment::onViewState)
                }
            }
            else -> error("unknown kind")
        }
    }
}
