package app.ralnonor

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CheckboxRowBinding
import com.bravenor.R

/**
 * ViewHolder class for a single item with a checkbox.
 * Initializes the views from [CheckboxRowBinding] and sets up a listener
 * to track changes in the checkbox's checked state and notify listeners.
 *
 * @param binding View binding containing references to the views in the item layout.
 * @param onCheckedStateChanged Listener that will be invoked when the checkbox checked state changes.
 * It is passed the current position of the item in the adapter, as well as the new checked state.
 * @param onLinkClickedListener Listener invoked with the url of a clicked document link.
 * @param isRequired Selects which label pattern [buildLabel] uses.
 */
internal class CheckboxViewHolder(
    val binding: CheckboxRowBinding,
    onCheckedStateChanged: (position: Int, isChecked: Boolean) -> Unit,
    val onLinkClickedListener: (url: String) -> Unit,
    val isRequired: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set once per holder, and bindingAdapterPosition is read at click time, so it
     * stays correct after rebinding or moves.
     */
    init {
        // Report the adapter position together with the new checked state on every click.
        binding.checkbox.setOnClickListener { isChecked: Boolean ->
            onCheckedStateChanged(bindingAdapterPosition, isChecked)
        }
    }

    /**
     * The title is formatted into the required or optional string resource; callers look up the
     * title's position in the result to place the link span.
     */
    fun buildLabel(title: String): String {
        return if (isRequired) {
            itemView.context.getString(R.string.document_required_item_pattern, title)
        } else {
            itemView.context.getString(R.string.document_optional_item_pattern, title)
        }
    }
}
