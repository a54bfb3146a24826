/*
 * Shows a list of PaymentMessage rows in a RecyclerView, using one of three layouts chosen by each
 * message's type. getItemViewType returns the layout resource id itself as the view type.
 * onCreateViewHolder switches on that id to inflate the layout and wrap it in the matching holder.
 * onBindViewHolder then fills the title according to the holder's class. List diffing goes through
 * the callback passed to the constructor, and the nested DiffCallback is one such callback.
 */
package app.contest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.details.PaymentDetailsState.PaymentMessage
import app.ui.binding2.MotionTitleBinding
import app.ui.binding2.TitledCardBinding
import app.ui.binding2.TitledLabelBinding
import com.bravenor.R
import androidx.core.text.HtmlCompat

class ContestCampaignAdapter(
    diffCallback: DiffUtil.ItemCallback<PaymentMessage>
) : ListAdapter<PaymentMessage, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate it directly. Any
     * type other than TITLE or WARNING falls back to the plain item layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.type) {
            PaymentMessage.Type.TITLE -> R.layout.item_contest_campaign_title
            PaymentMessage.Type.ITEM -> R.layout.item_contest_campaign_item
            PaymentMessage.Type.WARNING -> R.layout.item_contest_campaign_motion_title
            else -> R.layout.item_contest_campaign_item
        }
    }

    /**
     * The branch is chosen by holder class rather than by item type. This stays consistent because
     * the holder class follows from the layout, and the layout follows from the type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val item = getItem(position)
                holder.binding.title.text = item.message
            }
            is MotionViewHolder -> {
                val item = getItem(position)
                // The message is parsed as legacy HTML, and the parsed text fills the format
                // argument of the disqualification warning string.
                holder.binding.title.text = holder.context.getString(
                    R.string.msg_contest_disqualified_warning,
                    HtmlCompat.fromHtml(item.message, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                )
            }
            is ItemViewHolder -> {
                val item = getItem(position)
                holder.binding.title.text = item.message
            }
        }
    }

    /**
     * The else branch handles the item layout and also any other view type, so every view type
     * gets a TitledCardBinding holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_contest_campaign_title -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contest_campaign_title, parent, false)
                TitleViewHolder(TitledLabelBinding.bind(view))
            }
            R.layout.item_contest_campaign_motion_title -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contest_campaign_motion_title, parent, false)
                MotionViewHolder(MotionTitleBinding.bind(view))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contest_campaign_item, parent, false)
                ItemViewHolder(TitledCardBinding.bind(view))
            }
        }
    }

    inner class TitleViewHolder(val binding: TitledLabelBinding) : RecyclerView.ViewHolder(binding.root)

    inner class MotionViewHolder(val binding: MotionTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The holder keeps its view's context so that onBindViewHolder can resolve the warning
         * string resource.
         */
        val context: Context = binding.root.context
    }

    inner class ItemViewHolder(val binding: TitledCardBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<PaymentMessage>() {

        override fun areContentsTheSame(oldItem: PaymentMessage, newItem: PaymentMessage): Boolean {
            // Compares contents through PaymentMessage equality, so any changed field causes the
            // row to rebind.
            return oldItem == newItem
        }

        /**
         * A row's identity is its message text, so two messages with equal text count as the same
         * item during diffing.
         */
        override fun areItemsTheSame(oldItem: PaymentMessage, newItem: PaymentMessage): Boolean {
            return oldItem.message == newItem.message
        }
    }

}
