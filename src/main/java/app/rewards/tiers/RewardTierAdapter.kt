/*
 * Binds loyalty tier items into expandable cards in a RecyclerView list. onCreateViewHolder wires
 * each TierViewHolder's click lambdas to the adapter's nullable callback properties, which the
 * owner sets. onBindViewHolder then rebuilds every view state from the item's status and its
 * active, expanded and eligibility flags. It rounds only the outer corners of the first and last
 * cards, so the list reads as one block.
 */
package app.rewards.tiers

import com.bravenor.R
import app.ui.binding2.TierItemBinding
import svg.SvgRequestListener
import app.ib.loyalty.IbApplicationStatus
import app.ib.loyalty.SolvoViaTierItem
import ui.util.setBoldParts

import android.annotation.SuppressLint
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

class RewardTierAdapter(diffCallback: DiffUtil.ItemCallback<SolvoViaTierItem>) :
    ListAdapter<SolvoViaTierItem, RecyclerView.ViewHolder>(diffCallback) {

    class TierViewHolder(
        val binding: TierItemBinding,
        val onItemClicked: (position: Int) -> Unit,
        val onGetPrizeClicked: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder and reused on each bind: requests decode the image as a
         * PictureDrawable, cross-fade it in and report through SvgRequestListener.
         */
        val svgRequest: RequestBuilder<PictureDrawable> = Glide.with(binding.root)
            .`as`(PictureDrawable::class.java)
            .transition(withCrossFade())
            .listener(SvgRequestListener())
    }

    /**
     * Set by the adapter's owner and given the row's position when the tap area of a non-redeemed
     * row is pressed; while null, taps do nothing.
     */
    var onItemClicked: ((position: Int) -> Unit)? = null
    /**
     * Given the row's position on a get-prize press, which only reaches it while the button is
     * enabled.
     */
    var onGetPrizeClicked: ((position: Int) -> Unit)? = null

    companion object {}

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TierViewHolder; any other holder
        // type would throw ClassCastException here.
        holder as TierViewHolder
        val item = getItem(position)

        val listSize = itemCount
        // A tier counts as enabled only when both flags are true; otherwise its content is drawn
        // at 40% opacity and the get-prize button stays disabled.
        val isTierEnabled = item.isLoyaltyProgramEligible && item.isLoyaltyProgramEnabled
        holder.binding.content.alpha = if (isTierEnabled) 1f else 0.4f

        // Corners are chosen from this bind-time position against the item count; with three
        // items, position 0 gets rounded top corners, position 2 rounded bottom corners, and
        // position 1 stays square.
        val bindingAdapterPosition = holder.bindingAdapterPosition
        with(holder.binding.root) {
            val cornerRadius = resources.getDimension(R.dimen.card_corner_radius)
            val shapeAppearanceModel =
                holder.binding.card.shapeAppearanceModel.toBuilder()
            with(context) {
                // Corners start square on every bind; a single-item list is both first and last,
                // so all four corners are rounded.
                shapeAppearanceModel.setAllCornerSizes(0f)
                run {
                    if (bindingAdapterPosition == 0) {
                        shapeAppearanceModel.setTopLeftCornerSize(
                            TopLeftCornerSize(
                                cornerRadius
                            )
                        )
                        shapeAppearanceModel.setTopRightCornerSize(
                            TopRightCornerSize(
                                cornerRadius
                            )
                        )
                        holder.binding.card.shapeAppearanceModel = shapeAppearanceModel.build()
                    }

                    // A recycled holder drops the corners set by an earlier bind, because the
                    // shape is rebuilt from square corners each time.
                    if (bindingAdapterPosition == listSize - 1) {
                        shapeAppearanceModel.setBottomLeftCornerSize(
                            BottomLeftCornerSize(
                                cornerRadius
                            )
                        )
                        shapeAppearanceModel.setBottomRightCornerSize(
                            BottomRightCornerSize(
                                cornerRadius
                            )
                        )
                        holder.binding.card.shapeAppearanceModel = shapeAppearanceModel.build()
                    }

                    // This build runs for every position, so middle cards, which match neither
                    // check, still receive the all-square shape.
                    holder.binding.card.shapeAppearanceModel = shapeAppearanceModel.build()
                }

                holder.binding.card.apply {
                    setCardBackgroundColor(
                        ContextCompat.getColorStateList(
                            this@with,
                            if (item.isActive)
                                R.color.primaryColor
                            else
                                R.color.ib_off_white
                        )
                    )
                }
            }
        }

        // Redeemed tiers show a fixed check icon; clearing the Glide target first cancels any SVG
        // load from an earlier bind that could replace the icon when it completes.
        if (item.status == IbApplicationStatus.REDEEMED) {
            Glide.with(holder.binding.root).clear(holder.binding.tierImage)
            holder.binding.tierImage.setImageResource(R.drawable.ic_ib_earn_check)
        } else {
            val imageUri = item.imageUri.toUri()
            holder.svgRequest
                .load(imageUri)
                .into(holder.binding.tierImage)
        }

        holder.binding.tierLabel.text = item.label
        holder.binding.tierPrize.text =
            holder.binding.root.context.getString(
                R.string.ib_prize,
                item.prizeAmount
            )

        // The arrow, and with it the row's expand tap, is hidden for redeemed tiers.
        holder.binding.arrowButton.visibility =
            if (item.status != IbApplicationStatus.REDEEMED) View.VISIBLE else View.GONE

        holder.binding.clickArea.apply {
            if (holder.binding.arrowButton.visibility == View.VISIBLE) {
                // The position is read at tap time, so it follows later list changes; it may be
                // RecyclerView.NO_POSITION if the row was removed, and is passed on as is.
                setOnClickListener {
                    holder.onItemClicked(holder.bindingAdapterPosition)
                }
            } else {
                // Clears any listener left by an earlier bind of this recycled holder.
                setOnClickListener(null)
            }
        }

        if (item.isExpanded) {
            holder.binding.arrowButton.rotation = 180f
        } else {
            holder.binding.arrowButton.rotation = 0f
        }

        val fontColor = with(holder.binding) {
            with(root.context) {
                ContextCompat.getColor(
                    this,
                    if (item.status == IbApplicationStatus.REDEEMED)
                        R.color.ib_text_color_redeemed
                    else
                        R.color.ib_secondary_text_color
                )
            }
        }

        holder.binding.apply {
            tierLabel.setTextColor(fontColor)
            tierVolume.setTextColor(fontColor)
            tierPrize.setTextColor(fontColor)
        }

        holder.binding.expandedLayout.apply {
            visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        }

        holder.binding.getPrizeButton.apply {
            // Set on every bind, but it only delivers clicks while isEnabled is true: status
            // APPROVED and the tier enabled.
            setOnClickListener {
                holder.onGetPrizeClicked(holder.bindingAdapterPosition)
            }
            isEnabled =
                (item.status == IbApplicationStatus.APPROVED) && isTierEnabled
        }

        with(holder.binding) {
            // Visibility is set on every bind, so a recycled row never shows stale text, even
            // though the text itself is only refreshed when visible.
            ibCurrentTierLotsText.visibility =
                if (item.isActive) View.VISIBLE else View.GONE
            ibCurrentTierLevelText.visibility =
                if (item.isActive) View.VISIBLE else View.GONE

            ibUnlockNextTierText.visibility =
                if (item.status == IbApplicationStatus.LOCKED) View.VISIBLE else View.GONE

            ibRedeemRewardLabel.visibility =
                if (item.isActive) View.VISIBLE else View.GONE

            with(ibRedeemRewardLabel) {
                setText(
                    // the label is picked by the status's position in its enum
                    when (item.status.ordinal) {
                        1 -> R.string.ib_draft_another_draw
                        2 -> R.string.ib_you_have_not_drawn_a_lot
                        else -> R.string.ib_unlock_next_tier
                    }
                )
            }

            if (item.isActive) {
                with(root.context) {
                    val currTierLabel = item.currentTierLabel
                    // The label is inserted into the template and passed again to setBoldParts as
                    // the part to mark out.
                    val currTierText =
                        getString(
                            R.string.ib_current_tier_lots,
                            currTierLabel
                        )
                    ibCurrentTierLotsText.setBoldParts(currTierText, currTierLabel)
                }

                with(root.context) {
                    // currentTierVolume is formatted with its own template first, then that result
                    // is nested into the tier-volume sentence and passed to setBoldParts.
                    val nextTierVolume = getString(
                        R.string.ib_ibu_00,
                        item.currentTierVolume
                    )
                    val nextTierText = getString(
                        R.string.ib_current_tier_volume,
                        nextTierVolume
                    )
                    ibCurrentTierLevelText.setBoldParts(nextTierText, nextTierVolume)
                }
            }

            if (item.status == IbApplicationStatus.LOCKED) {
                with(root.context) {
                    // The hint inserts the lots needed and the tier label; both are passed to
                    // setBoldParts as separate parts.
                    val lotsNeeded = item.tierLots
                    val nextTierString =
                        getString(
                            R.string.ib_unlock_next_tier_hint,
                            lotsNeeded,
                            item.label
                        )
                    ibUnlockNextTierText.setBoldParts(nextTierString, lotsNeeded, item.label)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TierItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            TierViewHolder(
                this,
                onItemClicked = { position -> onItemClicked?.invoke(position) },
                onGetPrizeClicked = { position -> onGetPrizeClicked?.invoke(position) }
            )
        }
    }
}
