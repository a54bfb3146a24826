/*
 * Shows a single loyalty card built from tierDetails, which must be assigned before the first bind
 * or the lateinit read throws. Each text gets a formatted label with one part handed to
 * setBoldParts, and its visibility follows the eligibility and enabled flags. The button's click
 * goes through the holder's callback to onFindOutMoreClicked.
 */
package app.rewards.tiers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ib.loyalty.SolvoViaHeaderItem
import app.ui.binding2.SixTextCardBinding
import com.bravenor.R
import ui.util.setBoldParts

class TierInfoAdapter : RecyclerView.Adapter<TierInfoAdapter.TierViewHolder>() {

    lateinit var tierDetails: SolvoViaHeaderItem

    var onFindOutMoreClicked: (() -> Unit)? = null

    /**
     * Always one card, whatever tierDetails holds.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: TierViewHolder, position: Int) {
        with(tierDetails) {
            holder.binding.apply {
                val context = root.context
                firstText.run {
                    val currentTierLabel = context.getString(R.string.ib_loyalty_current_tier, currentTier)
                    setBoldParts(currentTierLabel, currentTier)
                    isVisible = isLoyaltyProgramEligible && isLoyaltyProgramEnabled && currentTier.isNotEmpty()
                }
                // Visibility is never set for this text in the adapter, so it keeps what the
                // layout gives it.
                secondText.run {
                    val currentVolumeAmount = context.getString(R.string.ib_loyalty_current_volume, currentVolume)
                    // The amount is formatted first and placed inside the label, so the same
                    // string can be passed as the part to bold.
                    val currentVolumeLabel = context.getString(R.string.ib_loyalty_current_volume_prefix, currentVolumeAmount)
                    setBoldParts(currentVolumeLabel, currentVolumeAmount)
                }
                thirdText.run {
                    val nextTierAmount = context.getString(R.string.ib_loyalty_next_tier, nextTierPrize)
                    val nextTierLabel = context.getString(R.string.ib_loyalty_lots_needed, lotsNeededForNextTier, nextTierAmount)
                    setBoldParts(nextTierLabel, nextTierAmount)
                    isVisible = isLoyaltyProgramEligible && hasNextTier && isLoyaltyProgramEnabled
                }
                fourthText.run {
                    val program = context.getString(R.string.ib_loyalty_program_name)
                    val ineligibleMessage = context.getString(R.string.ib_loyalty_ineligible_account_message, program)
                    setBoldParts(ineligibleMessage, program)
                    // Shown exactly when eligibility or enablement is missing, so it never appears
                    // with firstText or thirdText, which need both.
                    isVisible = !isLoyaltyProgramEligible || !isLoyaltyProgramEnabled
                }
                actionButton.setOnClickListener { holder.onFindOutMoreClicked() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TierViewHolder(
        binding = SixTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) { onFindOutMoreClicked?.invoke() }

    class TierViewHolder(
        val binding: SixTextCardBinding,
        val onFindOutMoreClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)
}
