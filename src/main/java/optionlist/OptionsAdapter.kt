/*
 * Shows EntityRegulatorItem entries as selectable radio rows, each with a label, an info button
 * and an optional list of detail rows. onCreateViewHolder inflates the row and builds a
 * RadioOptionBinding only after finding every required child. onBindViewHolder fills that binding
 * and wires the listeners that call onItemClick or onInfoClick with the item id. When the diff
 * payload marks only a selection change, just the radio state and background are refreshed, and
 * the detail rows are not rebuilt.
 */
package optionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RadioOptionBinding
import lead.ClickHandler
import lead.EntityRegulatorItem
import widget.TitledRowLayout

class OptionsAdapter(
	diffCallback: DiffUtil.ItemCallback<EntityRegulatorItem>
) : ListAdapter<EntityRegulatorItem, OptionsAdapter.ViewHolder>(diffCallback) {

	/**
	 * These callbacks receive the id of the tapped row or info button, and while they are null,
	 * taps do nothing.
	 */
	var onItemClick: ((Int) -> Unit)? = null
	var onInfoClick: ((Int) -> Unit)? = null

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = getItem(position)
		val optionView = holder.binding
		// The listeners capture the item, so a recycled holder must get new ones on every bind.
		optionView.contentLayout.setOnClickListener(ItemClickListener(this, item))
		with(optionView.radioButton) {
			setOnClickListener(ClickHandler(1, this@OptionsAdapter, item))
			text = item.title
			// Item ids 1 to 3 each give the radio button its own view id, and any other id shares
			// one fallback id.
			id = when (val id = item.id) {
				1 -> 2131297026
				2 -> 2131297032
				3 -> 2131297030
				else -> 2131297024
			}
		}
		val id = item.id
		with(optionView) {
			holder.updateSelection(item)
			closeButton.setOnClickListener(InfoClickListener(this@OptionsAdapter, item))
			// The info button gets a matching per-id view id with the same split: ids 1 to 3 are
			// distinct and the rest share a fallback.
			closeButton.id = when {
				id == 1 -> 2131297027
				id == 2 -> 2131297033
				id == 3 -> 2131297031
				else -> 2131297025
			}
			labelText.text = item.description
			// The container is hidden when the item has no options.
			optionsContainer.visibility = if (item.options.isNotEmpty()) View.VISIBLE else View.GONE
			// Clears rows left from an earlier bind of this recycled holder. Without this, rows
			// would pile up across binds.
			optionsContainer.removeAllViews()
			item.options.forEachIndexed { index, option ->
				val context = holder.itemView.context
				TitledRowLayout(context).apply {
					title = option.text
					setHeader(option.header)
					setHeaderVisible(option.isHeaderVisible)
					// Success-type options get one icon resource and every other option gets
					// another.
					val drawable = if (option.isSuccessType) {
						2131230929
					} else {
						2131230946
					}
					setIcon(drawable)
					setIconVisible(option.isIconVisible)
				}.also { optionRow ->
					val margin = if (index > 0) {
						optionRow.resources.getDimensionPixelSize(2131165353)
					} else {
						0
					}
					with(optionRow) {
						layoutParams = LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
						).apply { setMargins(0, margin, 0, 0) }
					}
					// Inserting at the loop index keeps the rows in the item's option order.
					optionsContainer.addView(optionRow, index)
				}
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
		// With no payload, for example when getChangePayload returned null, the full bind runs.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
		} else {
			// A selection-only change rebinds just the selected state
			val bundle = payloads.firstOrNull()
			// A payload that is not a Bundle, or a bundle without the key, leaves the holder
			// unchanged.
			if (bundle is Bundle) {
				val keySet = bundle.keySet()
				if (keySet.contains("KEY_IS_SELECTED_CHANGED")) {
					val item = getItem(position)
					holder.updateSelection(item)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val root = inflater.inflate(2131493175, parent, false)
		// Id of the required child reported when it is missing
		var missingId = 2131296542
		// Children are checked in a fixed order, and missingId is advanced before each lookup so
		// the exception names the first absent child. The guidelines are only checked for presence
		// and are not kept in the binding.
		if (ViewBindings.findChildViewById<Guideline>(root, 2131296542) != null) {
			// The same root view is passed as the first two binding arguments.
			val contentLayout = root as ConstraintLayout
			missingId = 2131297018
			if (ViewBindings.findChildViewById<Guideline>(root, 2131297018) != null) {
				missingId = 2131297362
				val infoButton = ViewBindings.findChildViewById<ImageButton>(root, 2131297362)
				if (infoButton != null) {
					missingId = 2131297740
					val optionsLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131297740)
					if (optionsLayout != null) {
						missingId = 2131298025
						val labelText = ViewBindings.findChildViewById<TextView>(root, 2131298025)
						if (labelText != null) {
							missingId = 2131298148
							val radioButton = ViewBindings.findChildViewById<RadioButton>(root, 2131298148)
							if (radioButton != null) {
								missingId = 2131298149
								if (ViewBindings.findChildViewById<LinearLayout>(root, 2131298149) != null) {
									missingId = 2131298265
									if (ViewBindings.findChildViewById<Guideline>(root, 2131298265) != null) {
										missingId = 2131298408
										if (ViewBindings.findChildViewById<Guideline>(root, 2131298408) != null) {
											return ViewHolder(
												RadioOptionBinding(
													contentLayout,
													contentLayout,
													infoButton,
													optionsLayout,
													labelText,
													radioButton
												)
											)
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when any lookup fails, and the id is resolved to its resource name for the
		// message.
		throw NullPointerException(
			"Missing required view with ID: ".plus(
				root.resources.getResourceName(missingId)
			)
		)
	}

	inner class ViewHolder(val binding: RadioOptionBinding) : RecyclerView.ViewHolder(
		binding.rootLayout
	) {
		/**
		 * Full binds and selection payloads both set the check state and background here, so the
		 * two stay in step.
		 */
		fun updateSelection(item: EntityRegulatorItem) {
			with(binding) {
				radioButton.isChecked = item.isSelected
				with(contentLayout) {
					setBackgroundResource(
						if (item.isSelected) {
							2131231122
						} else {
							2131231121
						}
					)
				}
			}
		}
	}
}
