/*
 * Shows a list of CyreRelItem rows. ListAdapter diffs each new list with the given callback, and
 * onBindViewHolder copies the item's date and status name into the row's two text views.
 */
package historyadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import cyrerel.CyreRelItem

/**
 * Rows of the tax form history: the date the form was taken and its status.
 */
class W8BenHistoryAdapter(
    diffCallback: DiffUtil.ItemCallback<CyreRelItem>,
) : ListAdapter<CyreRelItem, W8BenHistoryAdapter.HistoryViewHolder>(diffCallback) {

    /**
     * Inflated with attachToParent false, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tax_form_history, parent, false)
        )

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.dateText.text = item.date
        holder.statusText.text = item.statusName
    }

    /**
     * Looks up both text views once per holder, so binding only has to set text.
     */
    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.history_date_text)
        val statusText: TextView = view.findViewById(R.id.history_status_text)
    }
}
